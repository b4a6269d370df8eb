/*
 * Queries the band for its sport modes as a BleTask, and passes the result to an RxJava emitter as
 * a WorkOutManageInfo. The listener given to the constructor carries both the UteSdkManager (its
 * target) and the ObservableEmitter (its payload). Only a status 210 result is handled: it ends
 * the wait, splits the returned items by display state, adds the minimum and maximum counts saved
 * in SPUtil, and posts a WorkOutEmitTask to the manager's handler. Any other status is logged and
 * otherwise ignored.
 */
package app.devicesdk;

import app.bean.ResponseData;
import sports.SportModeItem;
import io.reactivex.ObservableEmitter;
import com.yc.nadalsdk.bean.WorkOutManageInfo;
import com.yc.pedometer.utils.LogUtils;
import com.yc.pedometer.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public final class QueryBandDisplaySportsTask extends BleTask {
    /**
     * Declared as Listener, but it holds the SportsQueryCallbacks from the constructor, and
     * onResult casts it back to reach target and payload.
     */
    public Listener listener;

    public interface Listener {
    }

    public QueryBandDisplaySportsTask(String key, Runnable bleTaskContext, androidx.health.platform.client.impl.SportsQueryCallbacks listener) {
        super(key, true, "QueryBandCurrentDisplaySportsTask", bleTaskContext);
        this.listener = listener;
    }

    @Override
    public final void onResult(int status, int translationStatus, ResponseData responseJson) {
        LogUtils.d("BleTask", "OnResultSportsModes:QueryBandCurrentDisplaySportsTask Status is " + status);
        // Any other status leaves waiting unchanged and nothing is emitted.
        if (status == 210) {
            this.waiting = false;
            // listener is cast to SportsQueryCallbacks. Its target field is taken as the UteSdkManager and payload as the
            // ObservableEmitter.
            androidx.health.platform.client.impl.SportsQueryCallbacks operation = (androidx.health.platform.client.impl.SportsQueryCallbacks) this.listener;
            UteSdkManager uteSdkManager = (UteSdkManager) operation.target;
            ObservableEmitter emitter = (ObservableEmitter) operation.payload;
            List<SportModeItem> sportsItems = responseJson.sportsListInfos;
            LogUtils.i("BleTask", "sportsListInfos=" + new com.google.gson.Gson().toJson(sportsItems));
            ArrayList supportedSports = new ArrayList();
            ArrayList displayedSports = new ArrayList();
            ArrayList hiddenSports = new ArrayList();
            // Every returned mode counts as supported. displayState 1 marks it as displayed, and
            // any other value puts it in hiddenSports.
            for (int i = 0; i < sportsItems.size(); i++) {
                SportModeItem sportModeItem = sportsItems.get(i);
                int modeId = sportModeItem.sportMode;
                int displayFlag = sportModeItem.displayState;
                supportedSports.add(Integer.valueOf(modeId));
                if (displayFlag == 1) {
                    displayedSports.add(Integer.valueOf(modeId));
                } else {
                    hiddenSports.add(Integer.valueOf(modeId));
                }
            }
            LogUtils.i("BleTask", "手环支持的运动列表=" + supportedSports);
            LogUtils.i("BleTask", "手环当前显示的运动列表=" + displayedSports);
            // The limits come from SPUtil preferences, not from this response, so they reflect
            // whatever was last saved.
            int sportManagementShowMinSports = SPUtil.getInstance(uteSdkManager.app).getSportManagementShowMinSports();
            int sportManagementShowMaxSports = SPUtil.getInstance(uteSdkManager.app).getSportManagementShowMaxSports();
            WorkOutManageInfo workOutManageInfo = new WorkOutManageInfo();
            workOutManageInfo.setMaxCount(sportManagementShowMaxSports);
            workOutManageInfo.setMinCount(sportManagementShowMinSports);
            workOutManageInfo.setSupportsSportsList(supportedSports);
            workOutManageInfo.setAddedSportsList(displayedSports);
            // The emission goes through the manager's handler, so the emitter is called on the
            // handler's thread, not on this callback's thread.
            uteSdkManager.handler.post(new WorkOutEmitTask(workOutManageInfo, emitter));
        }
    }
}
