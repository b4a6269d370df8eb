/*
 * Handles one page of step-day data for a DataPageRequest. A successful page is inserted through
 * the step-day DAO. Then the next page is requested or, once the last page is reached, the update
 * time is saved to device config, with stepPage as the shared counter. invoke uses the same two
 * fields differently: it passes request as a BluetoothDevice and type as a status to an
 * A2dpProfileListener.
 */
package app.request.handler;

import android.bluetooth.BluetoothDevice;

import com.evnenex.datastore.data.bean.StepBean;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.data.utils.CovertDataUtil;
import com.evnenex.datastore.database.entity.StepDayEntity;
import com.evnenex.iot.fit.request.DataPageRequest;
import com.mvvm.architecture.data.response.DataResult;

import java.util.List;

import app.bluetooth.events.A2dpCallback;
import io.reactivex.functions.Consumer;
import callbacks.A2dpProfileListener;

/**
 * 通用回调处理类
 */
public final class StepDataCallback implements Consumer, A2dpCallback {
    /**
     * Must be a DataPageRequest for accept and a BluetoothDevice for invoke, so an instance serves
     * only one of the two roles.
     */
    public final Object request;
    public final int type;
    public StepDataCallback(Object request, int type) {
        this.request = request;
        this.type = type;
    }

    @Override
    public void accept(Object o) {
        DataPageRequest request = (DataPageRequest) this.request;
        int type = this.type;
        // A failed result or null data ends here, with nothing stored and no further page
        // requested.
        DataResult<StepBean> dataResult = (DataResult) o;
        if(dataResult.isSuccess()){
            StepBean stepBean = dataResult.getData();
            if(stepBean != null){
                if(stepBean.getList() != null && stepBean.getList().size() > 0){
                    //存储数据
                    List<StepDayEntity> list = CovertDataUtil.converseToStepDayList(stepBean);
                    request.sportRepository.database.getStepDayDao().insertList(list);
                }
                if(stepBean.getPageInfo() != null){
                    int pageCount = stepBean.getPageInfo().getPageCount();
                    // While the server reports more pages than stepPage, increment it and fetch
                    // again; with pageCount 3 starting at 1, pages 2 and 3 are requested.
                    if(pageCount > request.stepPage){
                        request.stepPage = request.stepPage+1;
                        // Passing type on keeps every following page on the same request type.
                        request.requestStepData(type);
                    }else if(pageCount == request.stepPage || pageCount == 0){
                        // Reached when stepPage equals pageCount or pageCount is 0. A zero update
                        // time is not saved.
                        if(stepBean.getUpdateTime() != 0){
                            request.deviceConfig.saveDeviceConfig(DeviceConfigType.LastGetStepDataTime,stepBean.getUpdateTime());
                            com.blankj.utilcode.util.LogUtils.e("DataPageRequest","保存下来的步数时间戳："+stepBean.getUpdateTime());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void invoke(Object notification) {
        BluetoothDevice device = (BluetoothDevice) request;
        int status = type;
        ((A2dpProfileListener) notification).onA2dpStatus(device,status);
    }
}
