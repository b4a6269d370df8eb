/*
 * Writes the skin type of the checked radio button into owner.gender, where
 * SkinConfirmClickListener reads it on confirm.
 */
package app.util;

import android.widget.RadioGroup;

import com.evnenex.datastore.data.enums.SkinType;
import com.evnenex.iot.fit.R;

/**
 * 皮肤类型点击监听器
 */
public final class SkinTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final ProfileState owner;

    public SkinTypeCheckListener(ProfileState profileState) {
        this.owner = profileState;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        ProfileState profileState = owner;
        // The four ids each map to one SkinType; any other id leaves the previous value in place.
        if (checkedId == R.id.blackRg) {
            profileState.gender = SkinType.BLACK.getType();
        } else if (checkedId == R.id.brownRg) {
            profileState.gender = SkinType.BROWN.getType();
        } else if (checkedId == R.id.whiteRg) {
            profileState.gender = SkinType.WHITE.getType();
        } else if (checkedId == R.id.yellowRg) {
            profileState.gender = SkinType.YELLOW.getType();
        }
    }
}
