/*
 * Shows one FAQ entry. It reads the FaqVm passed in the launching Intent and copies its answer and
 * type into the title and content observed by the layout, under a nav bar with the common-problems
 * title.
 */
package com.evnenex.iot.fit.ui.account;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexBaseActivity;
import com.evnenex.iot.fit.request.FaqRequest;
import com.evnenex.iot.fit.ui.models.FaqVm;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.blankj.utilcode.util.StringUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.StateHolder;

import handler.BackClickHandler;

public class FAQOneActivity extends EvnenexBaseActivity {

    public DataState dataState;
    public NavBarState navBarState;
    public static final int INITIAL_VALUE = 0;
    @Override
    public final DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_faqone, BR.navBarState, navBarState)
                .addBindingParam(BR.vm, dataState)
                .addBindingParam(BR.navBarClick, new BackClickHandler(this));
    }


    @Override
    public final void initViewModel() {
        navBarState = getActivityScopeViewModel(NavBarState.class);
        dataState = getActivityScopeViewModel(DataState.class);
        FaqRequest faqRequest = getActivityScopeViewModel(FaqRequest.class);
        navBarState.title.set(StringUtils.getString(R.string.watch_comm_problem,null));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the Intent to carry a serialized FaqVm under the key "FaqVm". If the extra is
        // absent, faqVm is null and the next line throws.
        FaqVm faqVm = (FaqVm) getIntent().getSerializableExtra("FaqVm");
        // answer holds the question title and type holds its body, matching how FAQActivity fills
        // them.
        dataState.title.set(faqVm.answer);
        dataState.content.set(faqVm.type);
    }

    /**
     * Both strings start empty until onCreate copies in the passed entry.
     */
    public static class DataState extends StateHolder {
        public final State<String> title = new State<>("");
        public final State<String> content = new State<>("");

    }
}
