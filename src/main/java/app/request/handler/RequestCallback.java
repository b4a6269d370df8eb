/*
 * Consumer whose type picks the target and the value. Type 0 publishes a password-change
 * DataResult to ChangePwdRequest, and type 1 logs a Throwable for DataPageRequest. Any other type
 * reports a Throwable to UserInfoRequest as a failed result. onItemSelected instead treats target
 * as an AlarmEditActivity and shows the selected value as the hour.
 */
package app.request.handler;

import com.evnenex.datastore.data.bean.BaseBean;
import com.evnenex.datastore.data.enums.NetWorkCode;
import com.evnenex.iot.fit.request.ChangePwdRequest;
import com.evnenex.iot.fit.request.DataPageRequest;
import com.evnenex.iot.fit.request.UserInfoRequest;
import com.evnenex.iot.fit.ui.devicepage.alarms.AlarmEditActivity;
import com.mvvm.architecture.data.response.DataResult;

import java.util.Locale;

import io.reactivex.functions.Consumer;
import listener.MinuteListener;

/**
 * 通用回调处理类
 */
public final class RequestCallback implements Consumer,MinuteListener {
    public final int type;
    public final Object target;

    public RequestCallback(Object target,int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void accept(Object o) {
        switch (type) {
            case 0: {
                ChangePwdRequest request = (ChangePwdRequest) target;
                DataResult result = (DataResult) o;
                request.changePwdResult.setValue(result);
            }break;
            case 1: {
                DataPageRequest request = (DataPageRequest) target;
                Throwable error = (Throwable) o;
                com.blankj.utilcode.util.LogUtils.e("DataPageRequest",error.getMessage());
            }break;
            default: {
                UserInfoRequest request = (UserInfoRequest) target;
                Throwable error = (Throwable) o;
                // Wraps the error in a new DataResult with the FAIL code and the error message, so
                // infoResult receives a failure result rather than an exception.
                DataResult<BaseBean> infoResult = new DataResult<>();
                infoResult.setCode(NetWorkCode.FAIL.getCode());
                infoResult.setMessage(error.getMessage());
                request.infoResult.setValue(infoResult);
            }break;
        }
    }

    @Override
    public void onItemSelected(int deg) {
        AlarmEditActivity alarmEditActivity = (AlarmEditActivity) target;
        // Zero-padded to two digits: 7 shows as "07", while 123 stays "123".
        alarmEditActivity.hourView.setText(String.format(Locale.CHINA, "%02d", Integer.valueOf(deg)));
    }
}
