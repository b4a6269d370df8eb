/*
 * Holds a Context and asks the system TelecomManager to end the call. The result is false when the
 * service is missing, when the system declines, or when the permission is absent.
 */
package com.evnenex.iot.fit.myapp.utils;

import android.content.Context;
import android.telecom.TelecomManager;
import android.util.Log;

/**
 * Ends the ringing or current call when the band asks to.
 */
public class EndCallUtil {
    private final Context mContext;

    public EndCallUtil(Context context) {
        mContext = context;
    }

    public boolean endCall() {
        TelecomManager telecomManager = (TelecomManager) mContext.getSystemService(Context.TELECOM_SERVICE);
        try {
            // The && short-circuits, so a null manager never reaches endCall.
            return telecomManager != null && telecomManager.endCall();
        } catch (SecurityException e) {
            Log.e("EndCallUtil", "no ANSWER_PHONE_CALLS permission", e);
            return false;
        }
    }
}
