// Stand-in for Play services' GoogleApiAvailability: Play services are absent on this host, and that is not for the user to fix.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
    }

    /**
     * Always false; the real one counts SERVICE_MISSING as user-resolvable.
     */
    public boolean isUserResolvableError(int result) {
        return false;
    }

    public Dialog getErrorDialog(Activity activity, int result, int requestCode) {
        return new Dialog(activity);
    }
}
