/*
 * Handles one page of a paged download and decides whether to fetch the next one. With type 0 the
 * result holds daily temperature data for a DataPageRequest; with any other type it holds running
 * data for a SportRequest. A successful page is converted and inserted into the local database.
 * The page counter kept on the requester is then compared with the server's page count: if more
 * pages remain, the counter is bumped and the requester is asked again, so each page gets a new
 * consumer. The server's update time is saved to device config only after the last page.
 */
package app.request.handler;

import com.evnenex.datastore.data.bean.SportBean;
import com.evnenex.datastore.data.bean.TemperatureDayBean;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.data.utils.CovertDataUtil;
import com.evnenex.iot.fit.request.DataPageRequest;
import com.evnenex.iot.fit.request.SportRequest;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.mvvm.architecture.data.response.DataResult;
import com.mvvm.architecture.domain.request.Requester;

import storage.DatabaseHolder;

/**
 * 分页数据获取结果处理：type 为 0 时处理 DataPageRequest 的体温数据，否则处理 SportRequest 的跑步数据
 */
public final class DataResultConsumer implements io.reactivex.functions.Consumer {
    public DataResultConsumer(Requester requester, int pageIndex, int type) {
        this.type = type;
        this.requester = requester;
        this.pageIndex = pageIndex;
    }


    /**
     * Selects the branch: 0 treats requester as a DataPageRequest, any other value as a
     * SportRequest; a mismatched requester fails with ClassCastException in accept.
     */
    public final int type;
    public final Requester requester;
    /**
     * Passed back unchanged to every follow-up page request, so the whole chain uses the same
     * value.
     */
    public final int pageIndex;

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: {
                final DataPageRequest requester = (DataPageRequest) this.requester;
                final int pageIndex = this.pageIndex;
                final DataResult<TemperatureDayBean> dataResult = (DataResult<TemperatureDayBean>)obj;
                // Throws NullPointerException here if the requester is null, before anything is
                // stored or requested.
                requester.getClass();
                // A failed result does nothing: no insert, no further page, and the saved time
                // stays as it was, which ends the chain.
                if (dataResult.isSuccess()) {
                    final TemperatureDayBean temperatureDayBean = (dataResult.getData());
                    if (temperatureDayBean != null) {
                        if (temperatureDayBean.getList() != null && temperatureDayBean.getList().size() > 0) {
                            DatabaseHolder databaseHolder = requester.sportRepository;
                            // Rows are inserted before the next page is requested, so each page is
                            // stored even if a later page fails.
                            databaseHolder.database.getTemperatureDayDao().insertList(CovertDataUtil.converseToTempDayList(temperatureDayBean));
                        }
                        if (temperatureDayBean.getPageInfo() != null) {
                            // Example: with pageCount 3 and temperaturePage 1, page 2 and then
                            // page 3 are requested; at 3 the counts match and the else branch
                            // saves the time.
                            if (temperatureDayBean.getPageInfo().getPageCount() > requester.temperaturePage) {
                                requester.temperaturePage++;
                                requester.requestTemperatureData(pageIndex);
                            } else {
                                // A pageCount of 0 means there is nothing to page through, yet the
                                // time is still saved; a counter above a nonzero pageCount saves
                                // nothing.
                                if (temperatureDayBean.getPageInfo().getPageCount() == requester.temperaturePage || temperatureDayBean.getPageInfo().getPageCount() == 0) {
                                    // An update time of 0 is never stored, so the previously saved
                                    // value remains.
                                    if (temperatureDayBean.getUpdateTime() != 0) {
                                        requester.deviceConfig.saveDeviceConfig(DeviceConfigType.LastGetTemperatureDataTime, temperatureDayBean.getUpdateTime());
                                        LogUtils.e("DataPageRequest", "保存下来的体温时间戳：" + temperatureDayBean.getUpdateTime());
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            default: {
                final SportRequest requester2 = (SportRequest) this.requester;
                final int pageIndex2 = this.pageIndex;
                final DataResult<SportBean> dataResult2 = (DataResult<SportBean>)obj;
                requester2.getClass();
                // The whole result is serialised to JSON for the debug log before success is
                // checked.
                LogUtils.d("SportRequest", "getSportRunData : " + GsonUtils.toJson(dataResult2));
                if (dataResult2.isSuccess()) {
                    final SportBean sportBean = (dataResult2.getData());
                    if (sportBean != null) {
                        if (sportBean.getList() != null && sportBean.getList().size() > 0) {
                            LogUtils.d("SportRequest", "insertSportData : " + GsonUtils.toJson(sportBean));
                            requester2.repository.database.getSportDao().insertList(CovertDataUtil.converseToSportList(sportBean));
                        }
                        if (sportBean.getPageInfo() != null) {
                            // Same paging as the temperature branch, but driven by the runPage
                            // counter, with loadRun fetching the next page.
                            if (sportBean.getPageInfo().getPageCount() > requester2.runPage) {
                                requester2.runPage++;
                                requester2.loadRun(pageIndex2);
                            } else {
                                if (sportBean.getPageInfo().getPageCount() == requester2.runPage || sportBean.getPageInfo().getPageCount() == 0) {
                                    if (sportBean.getUpdateTime() != 0) {
                                        requester2.deviceConfig.saveDeviceConfig(DeviceConfigType.LastGetSportRunDataTime, sportBean.getUpdateTime());
                                        LogUtils.e("SportRequest", "保存下来的跑步时间戳：" + sportBean.getUpdateTime());
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
