/*
 * Serves as an RxJava Consumer whose behaviour depends on kind, and as a setting click listener
 * whose onClick does nothing.
 */
package app.devicesync;

import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.evnenex.iot.fit.ui.devicepage.dial.CustomWatchFragment;
import io.reactivex.functions.Consumer;
import app.watch.settings.SettingItem;

public final class CustomWatchHandler implements Consumer, SettingItem.OnFunctionClickListener {

    public final int kind;

    public CustomWatchHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick() {
    }

    @Override
    public void accept(Object o) {
        // Kinds 0, 1 and 4, and any kind outside 0 to 4, cast the value to Throwable and print its
        // stack trace; kinds 2 and 3 leave the value untouched.
        switch (kind) {
            case 0:
            case 1:
            case 4:
                ((Throwable) o).printStackTrace();
                break;
            case 2:
                boolean flag = UteAtbSdkManager.isDisabled;
                break;
            case 3:
                break;
            default:
                Throwable e = (Throwable) o;
                int selectedIndex = CustomWatchFragment.selectedIndex;
                e.printStackTrace();
                break;
        }
    }
}
