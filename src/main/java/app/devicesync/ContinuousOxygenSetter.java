/*
 * Sends two blood-oxygen settings to the watch in order: first the continuous-measurement switch,
 * then the automatic measurement interval. Only the second response goes to the emitter, through
 * the shared logging helper.
 */
package app.devicesync;

import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.log.LogUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;

public final class ContinuousOxygenSetter implements ObservableOnSubscribe {
    public final UteAtbSdkManager manager;
    public final boolean enabled;
    public final int oxygenInterval;

    public ContinuousOxygenSetter(UteAtbSdkManager managerparam, boolean continuousparam, int intervalparam)
    {
        manager = managerparam;
        enabled = continuousparam;
        oxygenInterval = intervalparam;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter)
    {
        // The first response is logged but not checked, so the interval is still sent when the
        // switch command fails.
        Response response = manager.uteBleConnection.setContinuousBloodOxygen(enabled);
        LogUtils.e("UteAtbSdkManager", (new StringBuilder("setContinuousBloodOxygen  response = ")).append(com.blankj.utilcode.util.GsonUtils.toJson(response)).toString());
        // The response, a log prefix, the tag and the emitter are passed to the helper, which
        // handles logging and emission for this call.
        androidx.activity.result.WatchResponseLogger.logAndEmit(manager.uteBleConnection.setAutoOxygenInterval(oxygenInterval), new StringBuilder("setAutoOxygenInterval  response = "), "UteAtbSdkManager", emitter, "UteAtbSdkManager");
    }
}
