package app.devicesync;

import com.yc.nadalsdk.log.LogUtils;

import io.reactivex.functions.Consumer;

/**
 * The result or error consumer of a watch command. Kinds 0 and 1 take a result (auto stress and
 * device parameters), which is only logged; kind 2 takes an error.
 */
public final class StatusConsumer implements Consumer {
    public final int kind;

    public StatusConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        if (kind == 2) {
            ((Throwable) obj).printStackTrace();
        } else {
            LogUtils.d("UteAtbSdkManager", "status " + kind + ": " + obj);
        }
    }
}
