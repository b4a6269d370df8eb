/*
 * One click listener shared by several screens: kind picks both the action and the type that
 * target is cast to, so a kind paired with the wrong target fails with ClassCastException on
 * click.
 */
package app.ui.dial;

import android.content.Intent;
import android.view.View;

import com.evnenex.iot.fit.ui.devicepage.dial.CustomDialOneActivity;
import com.evnenex.iot.fit.ui.devicepage.more.MoreSettingActivity;
import com.evnenex.iot.fit.ui.devicepage.more.OtaActivity;
import com.evnenex.iot.fit.ui.profile.SexAndBirthdayActivity;

import app.util.ProfileState;

public final class DelegatingClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public DelegatingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            // Kind 0 starts the dial sync on CustomDialOneActivity.
            case 0:
                int defaultIndex = CustomDialOneActivity.DEFAULT_INDEX;
                ((CustomDialOneActivity) target).startSync();
                return;
            // Kind 1 starts OtaActivity from the settings activity.
            case 1:
                MoreSettingActivity moreSetting = (MoreSettingActivity) target;

                int defaultFlag = MoreSettingActivity.DEFAULT_FLAG;

                moreSetting.getClass();

                Intent it = new Intent(moreSetting, OtaActivity.class);

                moreSetting.startActivity(it);

                return;
            case 2:

                int defaultSex = SexAndBirthdayActivity.DEFAULT_SEX;

                ((SexAndBirthdayActivity) target).finish();

                return;
            // Any kind other than 0, 1 or 2 expects a ProfileState and resets, then dismisses, its
            // userInfo.
            default:
                ProfileState state = (ProfileState) target;

                state.userInfo.reset();
                state.userInfo.dismiss();
        }
    }
}
