/*
 * Routes a click by its action code. Code 0 closes the address book, code 1 switches the settings
 * page to metric distance and saves, and any other code rebuilds the sport settings text-to-speech
 * engine. The stored activity is cast to the type each branch expects, so a code paired with the
 * wrong activity throws ClassCastException.
 */
package listeners;

import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.tts.SpeechInitListener;

import com.evnenex.datastore.data.enums.DistanceUnit;
import com.evnenex.iot.fit.ui.devicepage.call.AddressBookActivity;
import com.evnenex.iot.fit.ui.devicepage.more.MoreSettingActivity;
import com.evnenex.iot.fit.ui.sport.SportSettingActivity;
import com.evnenex.iot.fit.ui.sport.SpeechProgressListener;

public final class ActivityClickListener implements View.OnClickListener {

    public final int action;
    public final AppCompatActivity activity;

    public ActivityClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                ((AddressBookActivity) activity).finish();
                break;
            case 1: {
                MoreSettingActivity settingActivity = (MoreSettingActivity) activity;
                // The tabs are redrawn first; the unit field is then set to metric before
                // saveSettings runs, so the saved value is the metric unit.
                settingActivity.updateDistanceTabs(true);
                settingActivity.distanceUnit = DistanceUnit.METRICE.getUnit();
                settingActivity.saveSettings();
                break;
            }
            default: {
                // A new engine is built on every click, after the previous one is shut down. The
                // field is assigned before the progress listener is attached, and initialization
                // finishes asynchronously through SpeechInitListener.
                SportSettingActivity sportSettingActivity = (SportSettingActivity) activity;
                // A null field means no engine exists yet; otherwise the old engine is shut down
                // before the field is overwritten.
                if (sportSettingActivity.tts != null) {
                    sportSettingActivity.tts.shutdown();
                }
                (sportSettingActivity.tts = new TextToSpeech(sportSettingActivity,
                        new SpeechInitListener(sportSettingActivity)))
                        .setOnUtteranceProgressListener(new SpeechProgressListener());
                break;
            }
        }

    }

}
