/*
 * Serves two unrelated roles depending on how it was built. As an Rx consumer, target is a
 * DataPageRequest and flag is the value passed to requestSleepData. A successful sleep page is
 * stored, and further pages are requested while sleepPage is below the server's page count. On the
 * last page the update time is saved. As an A2dp callback, target is a BluetoothDevice and flag is
 * its connection state, and both are forwarded to the listener.
 */
package app.request.handler;

import android.bluetooth.BluetoothDevice;

import com.evnenex.datastore.data.bean.SleepDayBean;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.data.utils.CovertDataUtil;
import com.evnenex.iot.fit.request.DataPageRequest;
import com.blankj.utilcode.util.LogUtils;
import com.mvvm.architecture.data.response.DataResult;

import app.bluetooth.events.A2dpCallback;
import callbacks.A2dpProfileListener;
import storage.DatabaseHolder;

/**
 * 睡眠数据获取结果处理（DataPageRequest），以及蓝牙连接状态的分发
 */
public final class SleepDataConsumer implements io.reactivex.functions.Consumer, A2dpCallback {

    public SleepDataConsumer(Object target, int flag) {
        this.target = target;
        this.flag = flag;
    }

    /**
     * Its type must match the role used; a DataPageRequest passed to invoke, or a device passed to
     * accept, fails with ClassCastException.
     */
    public final Object target;
    public final int flag;

    @Override
    public final void accept(Object obj) {
        final DataPageRequest requester = (DataPageRequest) this.target;
        final int flag = this.flag;
        final DataResult<SleepDayBean> dataResult = (DataResult<SleepDayBean>)obj;
        requester.getClass();
        final SleepDayBean sleepDayBean;
        if (dataResult.isSuccess()) {
            sleepDayBean = (dataResult.getData());
            if (sleepDayBean != null) {
                if (sleepDayBean.getList() != null && sleepDayBean.getList().size() > 0) {
                    DatabaseHolder databaseHolder = requester.sportRepository;
                    databaseHolder.database.getSleepDayDao().insertList(CovertDataUtil.converseToSleepDayList(sleepDayBean));
                }
                if (sleepDayBean.getPageInfo() != null) {
                    // Example: with pageCount 2 and sleepPage 1, sleepPage becomes 2 and the next
                    // page is requested; on that response the counts match and the time is saved.
                    if (sleepDayBean.getPageInfo().getPageCount() > requester.sleepPage) {
                        ++requester.sleepPage;
                        requester.requestSleepData(flag);
                    } else {
                        // A pageCount of 0 also saves the time; a zero update time never
                        // overwrites the stored sleep timestamp.
                        if (sleepDayBean.getPageInfo().getPageCount() == requester.sleepPage || sleepDayBean.getPageInfo().getPageCount() == 0) {
                            if (sleepDayBean.getUpdateTime() != 0) {
                                requester.deviceConfig.saveDeviceConfig(DeviceConfigType.LastGetSleepDataTime, sleepDayBean.getUpdateTime());
                                LogUtils.e("DataPageRequest", "保存下来的睡眠时间戳：" + sleepDayBean.getUpdateTime());
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void invoke(Object callback) {
        final BluetoothDevice device = (BluetoothDevice)this.target;
        // Here flag is the connection state and is handed to onConnection unchanged.
        final int state = this.flag;
        ((A2dpProfileListener)callback).onConnection(device, state);
    }
}
