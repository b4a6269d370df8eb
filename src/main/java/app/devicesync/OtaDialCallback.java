package app.devicesync;

import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.evnenex.iot.fit.ui.devicepage.dial.OnlineDialActivity;
import app.bluetooth.events.A2dpCallback;
import app.watch.settings.SettingItem;
import ota.OtaListener;
import io.reactivex.functions.Consumer;

public final class OtaDialCallback implements Consumer, SettingItem.OnFunctionClickListener, A2dpCallback {
    public final int kind;

    public OtaDialCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick() {
        com.blankj.utilcode.util.ActivityUtils.startActivity(OnlineDialActivity.class);
    }

    @Override
    public final void accept(Object obj) {
        // kind chooses the behaviour. Kinds 0 and 3 print a Throwable's stack trace, and any other
        // object throws ClassCastException. Kinds 1 and 2 only read isDisabled and drop the
        // value. Any other kind ignores it.
        switch (this.kind) {
            case 0:
                ((Throwable)obj).printStackTrace();
                return;
            case 1: {
                boolean disabled = UteAtbSdkManager.isDisabled;
                return;
            }
            case 2: {
                boolean disabled = UteAtbSdkManager.isDisabled;
                return;
            }
            case 3:
                ((Throwable)obj).printStackTrace();
                return;
            default:
                // the error is ignored
                return;
        }
    }

    /**
     * Always starts OTA, whatever kind is.
     */
    @Override
    public final void invoke(Object object) {
        ((OtaListener)object).onStartOTA();
    }
}
