/*
 * Code 0 opens contact selection from the watch call screen with a limit of one contact; any other
 * code stops the running sport session. The activity is cast separately in each branch, so the
 * code and the activity type must match.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.iot.fit.ui.devicepage.call.SelectContactsActivity;
import com.evnenex.iot.fit.ui.devicepage.call.WatchPhoneCallActivity;
import com.evnenex.iot.fit.ui.sport.SportActivity;

public final class CallClickListener implements View.OnClickListener {

    public final int action;
    public final AppCompatActivity activity;

    public CallClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                WatchPhoneCallActivity callActivity = (WatchPhoneCallActivity) activity;
                Intent intent = new Intent(callActivity, SelectContactsActivity.class);
                // This extra carries the same name as the adapter's maxSelectCount field. A limit
                // of 1 there leads ActionClickListener code 0 to the SOS sync branch.
                intent.putExtra("maxSelectCount", 1);
                callActivity.startActivity(intent);
                break;
            }
            default:
                ((SportActivity) activity).stopSport();
                break;
        }
    }

}
