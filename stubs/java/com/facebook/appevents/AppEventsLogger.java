// Stand-in for the Facebook SDK's AppEventsLogger (analytics service, not available here): it
// sends nothing.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {
    public static void activateApp(Context context) {
    }

    public static void deactivateApp(Context context) {
    }
}
