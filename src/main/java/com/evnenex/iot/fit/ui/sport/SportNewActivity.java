/*
 * Hosts the new-sport screen, binding its layout to an empty, activity-scoped `SportState`.
 * `initViewModel` also obtains the activity-scoped `SportRequest`, so other code fetching that
 * scope gets the same instance.
 */
package com.evnenex.iot.fit.ui.sport;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexBaseActivity;
import com.evnenex.iot.fit.request.SportRequest;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.mvvm.architecture.ui.page.StateHolder;

public class SportNewActivity extends EvnenexBaseActivity {

    public static class SportState extends StateHolder {

    }

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_sport_new, BR.vm, state);
    }

    public SportState state;

    @Override
    public final void initViewModel() {
        state = getActivityScopeViewModel(SportState.class);
        SportRequest request = getActivityScopeViewModel(SportRequest.class);
    }

}
