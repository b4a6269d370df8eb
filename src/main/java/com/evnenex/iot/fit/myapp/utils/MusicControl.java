/*
 * A lazily created singleton that holds the AudioManager taken from the application context, so
 * the first caller's Activity is not kept alive. musicControl sends a press-and-release pair of
 * media key events. controlVolumeUpDown steps the music stream and reads back the level.
 */
package com.evnenex.iot.fit.myapp.utils;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;

/**
 * The band's music keys: play/pause (7), next (8), previous (9), and music volume up (0) or down (1).
 */
public class MusicControl {
    private static MusicControl instance;
    private final AudioManager mAudioManager;

    private MusicControl(Context context) {
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public static synchronized MusicControl getInstance(Context context) {
        // Synchronized so that only one instance is ever made; the context argument of later calls
        // is ignored.
        if (instance == null) instance = new MusicControl(context);
        return instance;
    }

    public void musicControl(int key) {
        // Any key other than 8 or 9, including 7, becomes play/pause.
        int keyCode = key == 8 ? KeyEvent.KEYCODE_MEDIA_NEXT
                : key == 9 ? KeyEvent.KEYCODE_MEDIA_PREVIOUS : KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE;
        // Media sessions treat a key as one press only when they get both the DOWN and the UP
        // event.
        mAudioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        mAudioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /** Returns the music volume after the step. */
    public int controlVolumeUpDown(int direction) {
        mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                direction == 0 ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, 0);
        // The level is in the stream's own steps, from 0 to getStreamMaxVolume.
        return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }
}
