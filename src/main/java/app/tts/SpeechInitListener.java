/*
 * Links TextToSpeech start-up to SportSettingActivity: once the engine reports success, the
 * listener sets English and reads the screen's current text aloud.
 */
package app.tts;

import android.speech.tts.TextToSpeech;

import com.evnenex.iot.fit.ui.sport.SportSettingActivity;

import java.util.Locale;

/** Speaks the broadcast setting shown on the voice settings screen once its engine is ready. */
public final class SpeechInitListener implements TextToSpeech.OnInitListener {
    public final SportSettingActivity activity;

    public SpeechInitListener(SportSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            activity.tts.setLanguage(Locale.ENGLISH);
            // QUEUE_FLUSH drops any speech still queued, so this sample plays at once; "try" is
            // its utterance id.
            activity.tts.speak(activity.showText.getText(), TextToSpeech.QUEUE_FLUSH, null, "try");
        }
    }
}
