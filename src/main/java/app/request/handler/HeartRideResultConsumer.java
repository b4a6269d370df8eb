/*
 * Handles one page of a paged download and chains the next request. Type 0 means daily heart-rate
 * data for a DataPageRequest; any other type means riding data for a SportRequest. A successful
 * page is converted and written to its DAO. The requester's page counter is then compared with the
 * server's page count: while pages remain, the counter is incremented and the requester fetches
 * again with the same pageIndex. Once the last page is reached, a nonzero update time is stored as
 * the last-fetch time in device config.
 */
package app.request.handler;

import com.evnenex.datastore.data.bean.HeartDayBean;
import com.evnenex.datastore.data.bean.SportBean;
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
 * 分页数据获取结果处理：type 为 0 时处理 DataPageRequest 的心率数据，否则处理 SportRequest 的骑行数据
 */
public final class HeartRideResultConsumer implements io.reactivex.functions.Consumer {
    public HeartRideResultConsumer(Requester requester, int pageIndex, int type) {
        this.type = type;
        this.requester = requester;
        this.pageIndex = pageIndex;
    }


    /**
     * 0 selects the heart-rate branch and anything else the riding branch; the requester must be
     * of the matching class, or the cast throws ClassCastException.
     */
    public final int type;
    public final Requester requester;
    /**
     * Not used here except to be passed unchanged into the next page request.
     */
    public final int pageIndex;

    @Override
    public final void accept(Object obj) {

        switch (this.type) {
            case 0: {
                final DataPageRequest requester = (DataPageRequest) this.requester;
                final int pageIndex = this.pageIndex;
                final DataResult<HeartDayBean> dataResult = (DataResult<HeartDayBean>)obj;
                // Calling getClass on a null requester throws NullPointerException, so nothing
                // runs without one.
                requester.getClass();
                // An unsuccessful result stops the chain silently: the counter, stored rows and
                // saved time are all left unchanged.
                if (dataResult.isSuccess()) {
                    final HeartDayBean heartDayBean = (dataResult.getData());
                    if (heartDayBean != null) {
                        if (heartDayBean.getList() != null && heartDayBean.getList().size() > 0) {
                            DatabaseHolder databaseHolder = requester.sportRepository;
                            // Insertion happens before paging, so earlier pages stay stored if a
                            // later request fails.
                            databaseHolder.database.getHeartDayDao().insertList(CovertDataUtil.converseToHeartDayList(heartDayBean));
                        }
                        if (heartDayBean.getPageInfo() != null) {
                            // Example: pageCount 4 and heartPage 2 make heartPage 3 and request
                            // again; at 4 the counts are equal and the time is saved.
                            if (heartDayBean.getPageInfo().getPageCount() > requester.heartPage) {
                                requester.heartPage++;
                                requester.requestHeartData(pageIndex);
                            } else {
                                // A pageCount of 0 is treated like a finished chain and still
                                // saves; a heartPage above a nonzero count saves nothing.
                                if (heartDayBean.getPageInfo().getPageCount() == requester.heartPage || heartDayBean.getPageInfo().getPageCount() == 0) {
                                    // A zero update time never overwrites the stored heart-rate
                                    // timestamp.
                                    if (heartDayBean.getUpdateTime() != 0) {
                                        requester.deviceConfig.saveDeviceConfig(DeviceConfigType.LastGetHeartDataTime, heartDayBean.getUpdateTime());
                                        LogUtils.e("DataPageRequest", "保存下来的心率时间戳：" + heartDayBean.getUpdateTime());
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
                // The full result is logged as JSON before it is checked.
                LogUtils.d("SportRequest", "getSportRideData : " + GsonUtils.toJson(dataResult2));
                if (dataResult2.isSuccess()) {
                    final SportBean sportBean = (dataResult2.getData());
                    if (sportBean != null) {
                        if (sportBean.getList() != null && sportBean.getList().size() > 0) {
                            DatabaseHolder databaseHolder = requester2.repository;
                            databaseHolder.database.getSportDao().insertList(CovertDataUtil.converseToSportList(sportBean));
                        }
                        if (sportBean.getPageInfo() != null) {
                            // Uses the separate ridePage counter and loadRide; riding rows go into
                            // the same SportDao as running rows.
                            if (sportBean.getPageInfo().getPageCount() > requester2.ridePage) {
                                requester2.ridePage++;
                                requester2.loadRide(pageIndex2);
                            } else {
                                if (sportBean.getPageInfo().getPageCount() == requester2.ridePage || sportBean.getPageInfo().getPageCount() == 0) {
                                    if (sportBean.getUpdateTime() != 0) {
                                        requester2.deviceConfig.saveDeviceConfig(DeviceConfigType.LastGetSportRideDataTime, sportBean.getUpdateTime());
                                        LogUtils.e("SportRequest", "保存下来的骑行时间戳：" + sportBean.getUpdateTime());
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
