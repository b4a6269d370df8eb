/*
 * Process-wide singleton holding one Ringtone for the default ringtone URI; startRing and stopRing
 * act on that same instance.
 */
package app.phone;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;

/** Rings the phone while the watch is looking for it. */
public final class FindPhoneRinger {
    private static FindPhoneRinger instance;

    private final Context context;
    private Ringtone ringtone;

    private FindPhoneRinger(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized FindPhoneRinger getInstance(Context context) {
        if (instance == null) instance = new FindPhoneRinger(context);
        return instance;
    }

    public void startRing() {
        if (ringtone == null) {
            // Built once and reused; getRingtone can return null, hence the check below.
            ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        }
        // Calling startRing while it already plays does nothing, so the ring never restarts.
        if (ringtone != null && !ringtone.isPlaying()) ringtone.play();
    }

    public void stopRing() {
        // Before any startRing this does nothing.
        if (ringtone != null) ringtone.stop();
    }
}
