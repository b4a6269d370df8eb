/*
 * Groups small callbacks whose kind, fixed at construction, selects the behavior. On click it
 * opens the sleep or temperature settings screen, and it also handles error items from an RxJava
 * stream. It reports the app's target SDK level as text.
 */
package app.devicesync;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.evnenex.iot.fit.ui.datapage.sleep.SleepActivity;
import com.evnenex.iot.fit.ui.devicepage.dial.AIWatchFaceFragment;
import com.evnenex.iot.fit.ui.devicepage.temperature.TemperatureSetActivity;
import com.evnenex.iot.fit.widgets.WatchTransferDialog;

import io.reactivex.functions.Consumer;
import app.watch.settings.DataItem;
import app.watch.settings.SettingItem;
import version.VersionComponent;

public final class TargetSdkHelper implements Consumer, DataItem.OnDataClickListener, SettingItem.OnFunctionClickListener, VersionComponent.Extractor {
    public final int kind;

    public TargetSdkHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick() {
        // Kind 5 opens the sleep screen; every other kind opens the temperature settings screen.
        switch (this.kind) {
            case 5:
                com.blankj.utilcode.util.ActivityUtils.startActivity(SleepActivity.class);
                return;
            default:
                com.blankj.utilcode.util.ActivityUtils.startActivity(TemperatureSetActivity.class);
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        // Kinds 0, 1 and 3, and any kind outside 0 through 4, print the Throwable's stack trace;
        // kinds 2 and 4 print nothing.
        switch (this.kind) {
            case 0:
                ((Throwable) obj).printStackTrace();
                return;
            case 1:
                ((Throwable) obj).printStackTrace();
                return;
            case 2: {
                boolean debug = UteAtbSdkManager.isDisabled;
                return;
            }
            case 3:
                ((Throwable) obj).printStackTrace();
                return;
            case 4: {
                Throwable th = (Throwable) obj;
                int state = AIWatchFaceFragment.STATE;
                return;
            }
            default: {
                // Any kind not matched above must deliver a Throwable, or the cast throws
                // ClassCastException before anything is printed.
                Throwable th = (Throwable) obj;
                int state = WatchTransferDialog.STATE;
                th.printStackTrace();
                return;
            }
        }
    }

    @Override
    public String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A null ApplicationInfo yields an empty string; otherwise a targetSdkVersion of N is
        // returned as the decimal text of N.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }
}
