/*
 * Observable source that reads the first-use and login flags from AppConfigs on each subscription
 * and copies them into a new EvnenexConfig. It wraps that config in a DataResult and emits it once
 * before completing. Because the read happens inside subscribe, each subscriber sees the flags as
 * they stand at that moment.
 */
package androidx.activity.result;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.bean.EvnenexConfig;
import com.mvvm.architecture.data.response.DataResult;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits the stored start-up config (first use, logged in) for the splash screen to route by.
 */
public final class StartupConfigEmitter implements ObservableOnSubscribe<DataResult<EvnenexConfig>> {
    public final AppConfigs appConfigs;
    public final int kind;

    public StartupConfigEmitter(AppConfigs appConfigs, int kind) {
        this.appConfigs = appConfigs;
        this.kind = kind;
    }

    @Override
    public void subscribe(ObservableEmitter<DataResult<EvnenexConfig>> emitter) {
        EvnenexConfig config = new EvnenexConfig();
        config.setFirstUserApp(appConfigs.isFirstUserApp());
        config.setLogin(appConfigs.isLogin());
        // Only data is set on the result, so its code and message keep their defaults.
        DataResult<EvnenexConfig> result = new DataResult<>();
        result.setData(config);
        emitter.onNext(result);
        emitter.onComplete();
    }
}
