/*
 * Handles one page of oxygen-day data for a DataPageRequest. A successful page is converted and
 * inserted through the oxygen-day DAO. Then either the next page is requested or, on the last
 * page, the update time is saved to device config. Each reply thus triggers the next request, with
 * the request's oxygenPage as the shared page counter. notifyProgress is separate and reports type
 * as the progress value to an RcspEventListener.
 */
package app.request.handler;

import com.evnenex.datastore.data.bean.OxygenDayBean;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.data.utils.CovertDataUtil;
import com.evnenex.datastore.database.entity.OxygenDayEntity;
import com.evnenex.iot.fit.request.DataPageRequest;
import com.mvvm.architecture.data.response.DataResult;

import java.util.List;

import io.reactivex.functions.Consumer;
import params.ParamsHost;
import rcsp.RcspEventListener;

/**
 * 通用回调处理类
 */
public final class OxygenDataCallback implements Consumer, ParamsHost.Listener {
    public final Object request;
    public final int type;

    public OxygenDataCallback(Object request, int type) {
        this.request = request;
        this.type = type;
    }

    @Override
    public void accept(Object o) {
        DataPageRequest request = (DataPageRequest) this.request;
        int type = this.type;
        // A failed result or null data ends here: nothing is stored and no further page is
        // requested.
        DataResult<OxygenDayBean> dataResult = (DataResult) o;
        if(dataResult.isSuccess()){
            OxygenDayBean oxygenDayBean = dataResult.getData();
            if(oxygenDayBean != null){
                if(oxygenDayBean.getList() != null && oxygenDayBean.getList().size() > 0) {
                    //存储数据
                    List<OxygenDayEntity> list = CovertDataUtil.converseToOxygenDayList(oxygenDayBean);
                    request.sportRepository.database.getOxygenDayDao().insertList(list);
                }
                if(oxygenDayBean.getPageInfo() != null){
                    int pageCount = oxygenDayBean.getPageInfo().getPageCount();
                    // Example: pageCount 3 with oxygenPage 1 moves to page 2 and requests it. At
                    // oxygenPage 3 the time is saved, and pageCount 0 also saves it. An oxygenPage
                    // above a non-zero pageCount does nothing.
                    if(pageCount > request.oxygenPage){
                        request.oxygenPage = request.oxygenPage+1;
                        // Passing type on keeps every following page on the same request type.
                        request.requestOxygenData(type);
                    }else if(pageCount == request.oxygenPage || pageCount == 0){
                        // An update time of 0 leaves the stored value as it was.
                        if(oxygenDayBean.getUpdateTime() != 0){
                            request.deviceConfig.saveDeviceConfig(DeviceConfigType.LastGetOxygenDataTime,oxygenDayBean.getUpdateTime());
                            com.blankj.utilcode.util.LogUtils.e("DataPageRequest","保存下来的血氧时间戳："+oxygenDayBean.getUpdateTime());
                        }
                    }
                }
            }
        }
    }

    public void notifyProgress(Object notification) {
        RcspEventListener source = (RcspEventListener) notification;
        int value = type;
        source.onProgress(value);
    }
}
