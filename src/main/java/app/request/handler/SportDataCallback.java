/*
 * Stores three untyped values whose meaning depends on which interface method runs. As an RxJava
 * consumer they are a sport request, the posted map and a sport entity: a successful result logs
 * the map as JSON and saves the entity with its post flag set to 1. As a data callback they are a
 * FAT directory sync, a sync callback and a path: a null listing reports failure, and otherwise a
 * ResponseSink thread starts for the path.
 */
package app.request.handler;

import app.ble.bond.ResponseSink;
import app.callback2.DataCallback;
import bt.util.PrefixedLog;
import app.sync.FatDirSync;
import app.sync.SyncCallback;
import app.sync.SyncListener;
import app.util.Utils;

import com.evnenex.datastore.database.entity.SportEntity;
import com.evnenex.iot.fit.request.SportRequest;
import com.mvvm.architecture.data.response.DataResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.SortedMap;

public final class SportDataCallback implements io.reactivex.functions.Consumer, DataCallback {

    public final Object pointer;
    public final Object left;
    public final Object item;

    public SportDataCallback(Object pointer, Object left, Object item) {
        this.pointer = pointer;
        this.left = left;
        this.item = item;
    }

    @Override
    public void accept(Object o) {
        SportRequest request = (SportRequest) pointer;
        SortedMap<?, ?> map = (SortedMap<?, ?>) left;
        SportEntity sportEntity = (SportEntity) item;
        DataResult<?> result = (DataResult<?>) o;
        // A failed result leaves the entity and the database untouched.
        if (result.isSuccess()) {
            com.blankj.utilcode.util.LogUtils.e("SportRequest",
                    "postSportRunData success post data is " + com.blankj.utilcode.util.GsonUtils.toJson(map));
            sportEntity.setPost(1);
            request.repository.database.getSportDao().update(sportEntity);
        }
    }

    @Override
    public void onData(Serializable s) {
        FatDirSync sync = (FatDirSync) pointer;
        SyncCallback callback = (SyncCallback) left;
        String path = (String) item;
        ArrayList<?> list = (ArrayList<?>) s;
        // A null listing with no callback is dropped silently.
        if (list == null) {
            if (callback != null) {
                Utils.createError(24);
                callback.onFailed();
            }
        } else {
            PrefixedLog.error(sync.tag, "listFatDir >> " + list.size());
            // A thread already stored in syncThread prevents a second start, so a later listing is
            // only logged.
            if (sync.syncThread == null) {
                (sync.syncThread = new ResponseSink(sync, path, callback, new SyncListener(sync))).start();
            }
        }
    }

}
