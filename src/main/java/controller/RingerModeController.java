/*
 * A lazily made singleton owns the AudioManager and the state of one mute. Callers set
 * savedRingerMode and muted when they silence the ringer, and restore acts only while muted is
 * set, then clears it, so a second call does nothing.
 */
package controller;

import android.content.Context;
import android.media.AudioManager;

/** Silences the phone's ringer while the watch handles a call, and puts the saved mode back. */
public final class RingerModeController {
    private static RingerModeController instance;

    public final AudioManager audioManager;
    public int savedRingerMode;
    public boolean muted;

    private RingerModeController(Context context) {
        // The application context is used so the singleton does not keep an activity alive.
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * This is synchronized so two threads cannot both build an instance; the context of later
     * calls is ignored.
     */
    public static synchronized RingerModeController getInstance(Context context) {
        if (instance == null) instance = new RingerModeController(context);
        return instance;
    }

    public void restore() {
        if (muted) {
            audioManager.setRingerMode(savedRingerMode);
            muted = false;
        }
    }
}
