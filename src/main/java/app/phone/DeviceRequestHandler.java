/*
 * Process-wide singleton that ends the current call through TelecomManager when handle is called.
 */
package app.phone;

import android.content.Context;
import android.telecom.TelecomManager;

/** Rejects the ringing call when the watch asks for it. */
public final class DeviceRequestHandler {
    private static DeviceRequestHandler instance;

    private final Context context;

    private DeviceRequestHandler(Context context) {
        // Keeps the application context, so the singleton never holds an activity; contexts passed
        // by later callers are ignored.
        this.context = context.getApplicationContext();
    }

    public static synchronized DeviceRequestHandler getInstance(Context context) {
        if (instance == null) instance = new DeviceRequestHandler(context);
        return instance;
    }

    public void handle() {
        TelecomManager telecom = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        try {
            if (telecom != null) telecom.endCall();
        } catch (SecurityException e) {
            // ANSWER_PHONE_CALLS was not granted: the call keeps ringing.
            e.printStackTrace();
        }
    }
}
