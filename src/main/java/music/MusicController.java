/*
 * Lazily created singleton around the system AudioManager. init() must run once before any other
 * method, because they all use audioManager. Key commands become media key presses, and
 * requestState() reports the play state and volume to the watch through ControlBleTools.
 */
package music;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.zaldevel.ble.ControlBleTools;
import com.zaldevel.ble.bean.MusicInfoBean;

/**
 * Plays, pauses and skips the phone's music and changes its volume for the watch's music keys.
 * Commands: 7 play/pause, 8 previous, 9 next; volume: 0 up, 1 down.
 */
public final class MusicController {
    private static MusicController instance;
    public final Context context;
    public AudioManager audioManager;

    private MusicController(Context context) {
        // Keeps the application context, so the singleton holds no reference to an activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized MusicController getInstance(Context context) {
        // Only the first caller's context is used. Contexts passed in later calls are ignored.
        if (instance == null) {
            instance = new MusicController(context);
        }
        return instance;
    }

    public static void init(Context context) {
        getInstance(context).init();
    }

    public void init() {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void sendCommand(int command) {
        // Any value other than 7 or 8 counts as next, so 9 and also 0 both skip forward.
        int keyCode = command == 7 ? KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                : command == 8 ? KeyEvent.KEYCODE_MEDIA_PREVIOUS : KeyEvent.KEYCODE_MEDIA_NEXT;
        long now = SystemClock.uptimeMillis();
        // A full key press needs a down event and then an up event with the same key code and
        // time.
        audioManager.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
        audioManager.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
    }

    /** Tells the watch whether music plays (2) or is paused (3), and the volume. */
    public void requestState() {
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The volume goes as the raw stream level together with its maximum, for example 7 of 15.
        // null is passed as the callback.
        ControlBleTools.getInstance().syncMusicInfo(new MusicInfoBean(audioManager.isMusicActive() ? 2 : 3, "", volume, max), null);
    }

    public void adjustVolume(int direction) {
        // Any direction other than 0 lowers the volume. FLAG_SHOW_UI shows the system volume bar.
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                direction == 0 ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
    }
}
