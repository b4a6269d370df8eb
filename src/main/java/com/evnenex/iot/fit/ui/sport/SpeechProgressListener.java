/*
 * Logs each utterance start, completion and error from the text-to-speech engine at error level
 * under the SportActivity tag, ignoring the utterance id it is given.
 */
package com.evnenex.iot.fit.ui.sport;

import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

public final class SpeechProgressListener extends UtteranceProgressListener {
    @Override
    public void onDone(String s) {
        Log.e("SportActivity", "onDone");
    }

    @Override
    public void onError(String s) {
        Log.e("SportActivity", "onError");
    }

    @Override
    public void onStart(String s) {
        Log.e("SportActivity", "onStart");
    }
}
