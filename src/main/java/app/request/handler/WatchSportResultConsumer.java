/*
 * Stores one page of watch multi-sport records without duplicating what is already saved, then
 * continues paging. Incoming records are converted, every record stored for the current user and
 * device is loaded, and only records whose id is not among them are inserted. While the
 * requester's page counter is below the server's page count, it is incremented and the next page
 * is requested with the same pageIndex. On the last page, or when the count is 0, a nonzero update
 * time is saved.
 */
package app.request.handler;

import com.evnenex.datastore.data.bean.WatchSportBean;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.data.utils.CovertDataUtil;
import com.evnenex.datastore.database.dao.WatchSportDao;
import com.evnenex.datastore.database.entity.WatchSportEntity;
import com.evnenex.iot.fit.request.DataPageRequest;
import com.blankj.utilcode.util.LogUtils;
import com.mvvm.architecture.data.response.DataResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import storage.DatabaseHolder;

public final class WatchSportResultConsumer implements io.reactivex.functions.Consumer {
    public WatchSportResultConsumer(DataPageRequest requester, int pageIndex) {
        this.request = requester;
        this.pageIndex = pageIndex;
    }

    public final DataPageRequest request;
    public final int pageIndex;

    @Override
    public final void accept(Object obj) {
        final DataPageRequest requester = this.request;
        final int pageIndex = this.pageIndex;
        final DataResult<WatchSportBean> dataResult = (DataResult<WatchSportBean>)obj;
        // Throws NullPointerException if the request is null, before any database work.
        requester.getClass();
        if (dataResult.isSuccess()) {
            final WatchSportBean watchSportBean = (dataResult.getData());
            if (watchSportBean != null) {
                if (watchSportBean.getList() != null && watchSportBean.getList().size() > 0) {
                    DatabaseHolder databaseHolder = requester.sportRepository;
                    final List<WatchSportEntity> converseToWatchSportDayList  = CovertDataUtil.converseToWatchSportDayList(watchSportBean);
                    final WatchSportDao watchSportDao = databaseHolder.database.getWatchSportDao();
                    // Only rows of this user and the current device count as existing; a row with
                    // the same id stored under another device is not seen here.
                    final List<WatchSportEntity> all = watchSportDao.getAll(databaseHolder.userId, DatabaseHolder.currentDevice());
                    final ArrayList newList = new ArrayList<>();
                    // Used only for its keys, as a set of stored ids; each id maps to itself.
                    final HashMap hashMap = new HashMap<>();
                    final Iterator iterator = all.iterator();
                    while (iterator.hasNext()) {
                        final WatchSportEntity storedEntity = (WatchSportEntity) iterator.next();
                        hashMap.put(storedEntity.getId(), storedEntity.getId());
                    }
                    // 只要存在本地尚未保存的记录就写入
                    final Iterator iterator2 = converseToWatchSportDayList.iterator();
                    while (iterator2.hasNext()) {
                        final WatchSportEntity watchSportEntity = (WatchSportEntity) iterator2.next();
                        // Example: stored ids 1 and 2 with incoming ids 2 and 3 insert only 3. Ids
                        // repeated within the incoming page are not checked against each other.
                        if (!hashMap.containsKey(watchSportEntity.getId())) {
                            newList.add(watchSportEntity);
                        }
                    }
                    // Skips the DAO call when every record in the page is already stored.
                    if (!newList.isEmpty()) {
                        watchSportDao.insertList(newList);
                    }
                }
                if (watchSportBean.getPageInfo() != null) {
                    // Example: pageCount 3 with page 1 requests pages 2 and 3; a failed response
                    // in between stops the chain with page left where it was.
                    if (watchSportBean.getPageInfo().getPageCount() > requester.page) {
                        requester.page++;
                        requester.requestWatchSportData(pageIndex);
                    } else {
                        if (watchSportBean.getPageInfo().getPageCount() == requester.page || watchSportBean.getPageInfo().getPageCount() == 0) {
                            // A zero update time is not saved, so the previous multi-sport
                            // timestamp remains.
                            if (watchSportBean.getUpdateTime() != 0) {
                                requester.deviceConfig.saveDeviceConfig(DeviceConfigType.LastGetWatchSportDataTime, watchSportBean.getUpdateTime());
                                LogUtils.e("DataPageRequest", "保存下来的多运动时间戳：" + watchSportBean.getUpdateTime());
                            }
                        }
                    }
                }
            }
        }
    }
}
