// Stand-in for the Facebook SDK's FacebookSdk (sign-in service, not available here): it only
// notes that the app started it.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    private static boolean initialized;

    public static void sdkInitialize(Context context) { initialized = true; }

    public static boolean isInitialized() { return initialized; }
}
