package com.evnenex.iot.fit.ui.account;

import com.blankj.utilcode.util.StringUtils;
import com.evnenex.iot.fit.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

/**
 * Writes each countdown tick into the shared forget-password state as the code button's text, and
 * keeps the subscription there so it can be disposed. When the countdown ends the button gets back
 * its get-code label and can be tapped again.
 */
public final class ForgetPasswordCountdownObserver implements Observer {
    public final ForgetPasswordActivity.ForgetPasswordState state;

    public ForgetPasswordCountdownObserver(ForgetPasswordActivity.ForgetPasswordState state) {
        this.state = state;
    }

    // Each tick carries the remaining seconds of the countdown
    @Override
    public final void onNext(Object obj) {
        Long l = (Long) obj;
        ForgetPasswordActivity.ForgetPasswordState state = this.state;
        state.codeButtonText.set(l + "s");
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // The subscription is kept on the shared state. onComplete below disposes it through this
        // field.
        this.state.countDownTimer = disposable;
    }

    @Override
    public final void onError(Throwable th) {
        System.currentTimeMillis();
    }

    @Override
    public final void onComplete() {
        System.currentTimeMillis();
        this.state.codeButtonText.set(StringUtils.getString(R.string.get_code, null));
        this.state.submitEnabled.set(Boolean.TRUE);
        this.state.alpha.set(1.0f);
        // Depends on onSubscribe having run first, because countDownTimer is only set there.
        this.state.countDownTimer.dispose();
    }
}
