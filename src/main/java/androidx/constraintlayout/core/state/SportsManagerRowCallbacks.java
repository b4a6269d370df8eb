/*
 * Row callback whose click opens the sports manager screen through ActivityUtils. Its Consumer
 * side debug-logs every value it receives under the UteAtbSdkManager tag.
 */
package androidx.constraintlayout.core.state;

import app.watch.settings.DataItem;
import app.watch.settings.SettingItem;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import io.reactivex.functions.Consumer;

/** Shared callback: a settings or data row that opens its screen, or the result or error consumer of a watch command (kind selects which). */
public final class SportsManagerRowCallbacks implements Consumer, DataItem.OnDataClickListener, SettingItem.OnFunctionClickListener {
    public final int kind;

    public SportsManagerRowCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick() {
        ActivityUtils.startActivity(com.evnenex.iot.fit.ui.sport.SportsManagerActivity.class);
    }

    /**
     * No cast is made, so any value type is accepted and logged as it arrives.
     */
    @Override
    public void accept(Object obj) {
        LogUtils.d("UteAtbSdkManager", obj);
    }
}
