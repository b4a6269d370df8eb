/*
 * Consumer for posting phone device info. Type 0 takes a DataResult and logs a fixed success line;
 * any other type takes a Throwable and logs its message. Neither branch changes the request.
 */
package app.request.handler;

import com.evnenex.iot.fit.request.DataPageRequest;
import com.mvvm.architecture.data.response.DataResult;

import io.reactivex.functions.Consumer;

/**
 * 通用回调处理类
 */
public final class PhoneInfoCallback implements Consumer {
    public final int type;
    public final DataPageRequest request;

    public PhoneInfoCallback(DataPageRequest request,int type) {
        this.type = type;
        this.request = request;
    }

    @Override
    public void accept(Object o) {
        switch (type) {
            case 0: {
                DataPageRequest request = this.request;
                DataResult result = (DataResult) o;
                com.blankj.utilcode.util.LogUtils.e("DataPageRequest","postPhoneDeviceInfo success");
            }break;
            // Every non-zero type, negative ones included, lands here, so o must then be a
            // Throwable.
            default: {
                DataPageRequest request = this.request;
                Throwable error = (Throwable) o;
                com.blankj.utilcode.util.LogUtils.e("DataPageRequest",error.getMessage());
            }break;
        }
    }
}
