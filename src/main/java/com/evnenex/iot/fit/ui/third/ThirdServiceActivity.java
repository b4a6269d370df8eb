/*
 * Third-party services screen built on the data binding base activity. initViewModel obtains an
 * activity-scoped NavBarState and sets its title, and getDataBindingConfig binds that state, a
 * back-click handler and an empty click handler into the layout.
 */
package com.evnenex.iot.fit.ui.third;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexBaseActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.blankj.utilcode.util.StringUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;

import handler.BackClickHandler;

/**
 * 第三方服务界面
 */
public class ThirdServiceActivity extends EvnenexBaseActivity {


    public NavBarState navBarState;


    // 数字为布局中绑定变量的 BR id
    @Override
    public final DataBindingConfig getDataBindingConfig() {
        // navBarState is assigned only in initViewModel, so the binding receives a non-null state
        // only if initViewModel has already run.
        return new DataBindingConfig(R.layout.activity_third_service, BR.navBarState, navBarState)
                .addBindingParam(BR.navBarClick, new BackClickHandler(this))
                .addBindingParam(BR.click, new ThirdServiceHandler())
        ;
    }


    @Override
    public final void initViewModel() {
        navBarState = getActivityScopeViewModel(NavBarState.class);
        navBarState.title.set(StringUtils.getString(R.string.mine_other_service, null));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Bound to the layout as its click variable; it has no methods.
     */
    public final class ThirdServiceHandler {

    }
}
