/*
 * Reacts to a send-code request result on the forgot-password screen. Success disables the submit
 * control, dims it to half alpha and starts a one-second countdown fed to
 * ForgetPasswordCountdownObserver; failure shows the server message.
 */
package com.evnenex.iot.fit.ui.account;

import androidx.lifecycle.Observer;

import com.evnenex.datastore.data.bean.BaseBean;
import com.mvvm.architecture.data.response.DataResult;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.util.CustomToast;

public final class SendCodeObserver implements Observer<DataResult<BaseBean>> {

        public final ForgetPasswordActivity.ForgetPasswordClickProxy holder;

        public SendCodeObserver(ForgetPasswordActivity.ForgetPasswordClickProxy holder) {
            this.holder = holder;
        }

        @Override
        public final void onChanged(DataResult<BaseBean> result) {
            if (result.isSuccess()) {
                ForgetPasswordActivity.ForgetPasswordState state = holder.activity.forgetPasswordState;
                state.submitEnabled.set(Boolean.FALSE);
                state.alpha.set(0.5f);
                // interval emits 0, 1, 2, … starting at once, and take(61) with 60 - n turns that
                // into 60 down to 0, which is 61 ticks over 60 seconds. The ticks are produced off
                // the io scheduler but delivered on the main thread to the observer holding the
                // bound state.
                io.reactivex.Observable.interval(0L, 1L, TimeUnit.SECONDS).take(61).map(aLong -> 60 - aLong).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ForgetPasswordCountdownObserver(state));
            } else {
                CustomToast.show(holder.activity, result.getMessage());
            }
        }
    }
