/*
 * Click listener that launches SelectContactsActivity from the held activity, using a plain intent
 * that carries no extras.
 */
package actions;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evnenex.iot.fit.ui.devicepage.call.SelectContactsActivity;

/**
 * Open action of the address book page: starts the contact picker with its default selection limit.
 */
public final class OpenClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final int action;

    public OpenClickListener(AppCompatActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // The held activity is both the Intent's context and the caller of startActivity, so it
        // must still be alive when the click arrives.
        activity.startActivity(new Intent(activity, SelectContactsActivity.class));
    }
}
