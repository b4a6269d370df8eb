/*
 * Runs the startup splash screen. It loads startup configuration on a background thread through a
 * StartupConfigEmitter over AppConfigs and passes each result to a UserProfileSyncer tied to the
 * splash request. It also observes the request's configResult with a SwitchObserver that reacts on
 * the main thread.
 */
package com.evnenex.iot.fit.ui;

import android.graphics.Color;
import android.os.Bundle;

import androidx.activity.result.StartupConfigEmitter;
import androidx.annotation.Nullable;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.SplashRequest;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.domain.request.Requester;
import com.mvvm.architecture.ui.page.BaseActivity;
import com.mvvm.architecture.ui.page.StateHolder;

import app.devicesync.UserProfileSyncer;
import callback.SwitchObserver;
import com.evnenex.iot.fit.ui.sport.ErrorConsumer;
import com.kunminx.architecture.BR;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashActivity extends BaseActivity {

    public SplashActivityState splashState;

    public static final int INITIAL_VALUE = 0;


    public SplashRequest splashRequest;

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_splash, BR.vm, splashState);

    }


    @Override
    public final void initViewModel() {
        splashState = getActivityScopeViewModel(SplashActivityState.class);
        splashRequest = getActivityScopeViewModel(SplashRequest.class);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigation bar is tinted with a fixed colour to match the splash background.
        getWindow().setNavigationBarColor(Color.parseColor("#e3e2df"));
        // The observer is attached before the loading stream starts, and it is bound to this
        // activity's lifecycle.
        splashRequest.configResult.observe(this, new SwitchObserver(this, 2));
        Requester requester = splashRequest;
        AppConfigs appConfigs = AppConfigs.getInstance();
        // subscribeOn(io) runs the emitter off the main thread, while observeOn(main) delivers
        // results and errors on the UI thread. The subscription is handed to the requester with
        // addDisposable instead of being kept here.
        requester.addDisposable(Observable.create(new StartupConfigEmitter(appConfigs, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new UserProfileSyncer(requester, 2), new ErrorConsumer()));
    }

    public static class SplashActivityState extends StateHolder{
        public SplashActivityState() {
            new State<>(Boolean.TRUE);
            new State<>(Boolean.FALSE);
        }
    }
}
