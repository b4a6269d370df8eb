/*
 * Builds a music playback snapshot from a title, a play state and volume levels, and sends it to
 * the watch when an RxJava subscriber subscribes. The response and the emitter are then handed to
 * WatchResponseLogger.logAndEmit. All values are captured at construction, so each subscription
 * sends the same snapshot.
 */
package app.devicesync;

import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.yc.nadalsdk.bean.MusicAppPlayInfo;

import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

public final class MusicInfoUpdater implements ObservableOnSubscribe {
    public final UteAtbSdkManager sdkManager;
    public final String songTitle;
    public final boolean playing;
    public final int maxVolume;
    public final int currentVolume;

    public MusicInfoUpdater(UteAtbSdkManager sdkManager, String songTitle, boolean playing, int maxVolume, int currentVolume) {
        this.sdkManager = sdkManager;
        this.songTitle = songTitle;
        this.playing = playing;
        this.maxVolume = maxVolume;
        this.currentVolume = currentVolume;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        UteAtbSdkManager manager = this.sdkManager;
        String title = this.songTitle;
        boolean isPlaying = this.playing;
        int max = this.maxVolume;
        int current = this.currentVolume;
        MusicAppPlayInfo info = new MusicAppPlayInfo();
        // The singer starts empty and only gets a value when the title splits into two or more
        // parts.
        info.setSingerName("");
        // "song singer" titles are split on the first space
        if (title.contains(" ")) {
            // split breaks on every space and only the first two parts are kept, so "Song Artist
            // Name" gives song "Song" and singer "Artist". "Song " splits into one part and falls
            // back to the whole title. The title must not be null, since contains is called on it.
            String[] parts = title.split(" ");
            if (parts != null && parts.length > 1) {
                info.setSongName(parts[0]);
                info.setSingerName(parts[1]);
            } else {
                info.setSongName(title);
                info.setSingerName("");
            }
        } else {
            info.setSongName(title);
            info.setSingerName("");
        }
        info.setPlayState(isPlaying ? 3 : 2);
        info.setMaxVolume(max);
        info.setCurrentVolume(current);
        androidx.activity.result.WatchResponseLogger.logAndEmit(manager.uteBleConnection.setMusicAppPlayInfo(info),
                new StringBuilder("setMusicAppPlayInfo response ="), "UteAtbSdkManager", emitter,
                "UteAtbSdkManager");
    }
}
