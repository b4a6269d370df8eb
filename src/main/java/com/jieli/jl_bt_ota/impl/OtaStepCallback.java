/*
 * Forwards a successful command step to OtaImpl.handleCommandSuccess with the outer OtaImpl
 * instance, ignoring the Boolean it receives; an error leads to no action.
 */
package com.jieli.jl_bt_ota.impl;

import callback.DataCallback;
import app.protocol.BaseError;

public final class OtaStepCallback implements DataCallback {
    public final OtaImpl.CommandCallback parent;

    public OtaStepCallback(OtaImpl.CommandCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(Object o) {
        Boolean isSuccess = (Boolean) o;
        OtaImpl.handleCommandSuccess(this.parent.this$0);
    }

    @Override
    public final void onError(BaseError error) {
    }
}
