package app.devicesync;

import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.yc.nadalsdk.log.LogUtils;

import io.reactivex.functions.Consumer;

/**
 * The result or error consumer of a watch command. Kinds 0 and 1 take an error, kinds 2 and 3 a
 * result (the user profile sync and the auto stress interval), which is only logged.
 */
public final class ReplyConsumer implements Consumer {
    public final int kind;

    public ReplyConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 2:
            case 3:
                LogUtils.d("UteAtbSdkManager", "reply " + kind + ": " + obj + ", disabled " + UteAtbSdkManager.isDisabled);
                return;
            default:
                ((Throwable) obj).printStackTrace();
        }
    }
}
