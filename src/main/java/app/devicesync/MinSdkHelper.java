/*
 * Groups several small callbacks in one class, with a kind fixed at construction that selects the
 * behavior. On click it opens the calorie or alarm screen, and it also handles items from an
 * RxJava stream. It reports the app's minimum SDK level as text.
 */
package app.devicesync;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.evnenex.iot.fit.ui.datapage.calorie.CalorieActivity;
import com.evnenex.iot.fit.ui.devicepage.alarms.AlarmActivity;

import io.reactivex.functions.Consumer;
import app.watch.settings.DataItem;
import app.watch.settings.SettingItem;
import version.VersionComponent;

public final class MinSdkHelper implements Consumer, DataItem.OnDataClickListener, SettingItem.OnFunctionClickListener, VersionComponent.Extractor {
    public final int kind;

    public MinSdkHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick() {
        // Kind 3 opens the calorie screen; every other kind opens the alarm screen.
        switch (this.kind) {
            case 3:
                com.blankj.utilcode.util.ActivityUtils.startActivity(CalorieActivity.class);
                return;
            default:
                com.blankj.utilcode.util.ActivityUtils.startActivity(AlarmActivity.class);
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                boolean debug = UteAtbSdkManager.isDisabled;
                return;
            }
            case 1: {
                boolean debug = UteAtbSdkManager.isDisabled;
                return;
            }
            // Kinds other than 0 and 1 expect a Throwable and print its stack trace; any other
            // item type throws ClassCastException.
            default:
                ((Throwable) obj).printStackTrace();
                return;
        }
    }

    @Override
    public String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // An ApplicationInfo whose minSdkVersion is N yields the decimal text of N; a null info
        // yields an empty string.
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }
}
