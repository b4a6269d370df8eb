/*
 * Gathers several callbacks under one kind code: a settings click that opens an activity, an
 * RxJava Consumer for results and errors, a classifier of the host device type, and an empty
 * BleDataResponse. Kind decides which branch of onClick and accept runs, while extract and
 * onDataResponse never read it.
 */
package app.devicesync;

import android.content.Context;

import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.evnenex.devices.ycbtsdk.YcbtSdkManager;
import com.evnenex.iot.fit.ui.datapage.temperature.TemperatureActivity;
import com.evnenex.iot.fit.ui.devicepage.disturb.DisturbActivity;
import com.yucheng.ycbtsdk.response.BleDataResponse;
import version.VersionComponent;
import io.reactivex.functions.Consumer;
import app.watch.settings.DataItem;
import app.watch.settings.SettingItem;

import java.util.HashMap;

public final class DeviceTypeHandler implements Consumer, BleDataResponse, DataItem.OnDataClickListener, SettingItem.OnFunctionClickListener, VersionComponent.Extractor {

    public final int kind;

    public DeviceTypeHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick() {
        // Kind 6 opens the temperature screen, and every other kind opens the do-not-disturb
        // screen.
        switch (kind) {
            case 6:
                com.blankj.utilcode.util.ActivityUtils.startActivity(TemperatureActivity.class);
                break;
            default:
                com.blankj.utilcode.util.ActivityUtils.startActivity(DisturbActivity.class);
                break;
        }
    }

    @Override // Consumer
    public void accept(Object o) {
        // Kind 2 and any kind outside 0 to 3 print the Throwable's stack trace, kind 3 logs only
        // its message, and kinds 0 and 1 leave the value untouched; a non-Throwable reaching a
        // printing branch throws ClassCastException.
        switch (kind) {
            case 0: {
                boolean flag = UteAtbSdkManager.isDisabled;
                break;
            }
            case 1: {
                boolean flag = UteAtbSdkManager.isDisabled;
                break;
            }
            case 2:
                ((Throwable) o).printStackTrace();
                break;
            case 3:
                com.blankj.utilcode.util.LogUtils.e("UteAtbSdkManager", ((Throwable) o).getMessage());
                break;
            default:
                ((Throwable) o).printStackTrace();
                break;
        }
    }

    @Override
    public String extract(Context info) {
        // The checks run in this order and the first feature found wins, so a device reporting
        // both television and watch gives "tv"; if none of the four features is present, the
        // result is an empty string.
        if (info.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if (info.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        if (info.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }
        return info.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
    }

    // com.yucheng.ycbtsdk.response.BleDataResponse
    @Override
    public void onDataResponse(int code, float ratio, HashMap map) {
        // The find-watch reply is not used, as in YcbtSdkManager.findWatch's own callback.
    }
}
