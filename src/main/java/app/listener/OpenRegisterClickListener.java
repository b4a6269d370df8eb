/*
 * Click listener that starts RegisterActivity through ActivityUtils; the view clicked is ignored.
 */
package app.listener;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.evnenex.iot.fit.ui.account.RegisterActivity;

/** The login title's right-hand action: opens the register screen. */
public final class OpenRegisterClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        ActivityUtils.startActivity(RegisterActivity.class);
    }
}
