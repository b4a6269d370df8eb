/*
 * Shows the stress index explanation page, with only a title bar state filled in initViewModel and
 * bound together with a back handler.
 */
package com.evnenex.iot.fit.ui.devicepage.stress;

import android.view.View;
import handler.BackClickHandler;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.blankj.utilcode.util.StringUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.mvvm.architecture.ui.page.BaseActivity;

/**
 * @Description: 压力介绍界面
 */
public class StressTipActivity extends BaseActivity {
    public NavBarState navBarState;

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        // navBarState must be set by initViewModel first. The handler gets no extra listener here,
        // unlike on the settings page.
        return new DataBindingConfig(R.layout.activity_stress_tip, BR.navBarState, navBarState)
                .addBindingParam(BR.navBarClick, new BackClickHandler(this));
    }

    /**
     * @Description: 初始化ViewModel
     */
    @Override
    public final void initViewModel() {
        navBarState = getActivityScopeViewModel(NavBarState.class);
        navBarState.visibility.set(View.VISIBLE);
        navBarState.title.set(StringUtils.getString(R.string.illustrate,null));
    }
}
