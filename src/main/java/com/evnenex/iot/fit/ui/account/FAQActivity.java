/*
 * Lists frequently asked questions. onCreate builds thirteen FaqVm items from two parallel arrays
 * of string resources and stores them in the state holder's list. FAQAdapter and the layout
 * display that list.
 */
package com.evnenex.iot.fit.ui.account;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexBaseActivity;
import com.evnenex.iot.fit.request.FaqRequest;
import com.evnenex.iot.fit.ui.adapter.FAQAdapter;
import com.evnenex.iot.fit.ui.models.FaqVm;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.blankj.utilcode.util.StringUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.StateHolder;

import java.util.ArrayList;
import java.util.List;

import handler.BackClickHandler;

public class FAQActivity extends EvnenexBaseActivity {


    public DataState dataState;
    public FaqRequest faqRequest;
    public FAQAdapter faqAdapter;
    public NavBarState navBarState;

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        // A new adapter is created each time the binding config is requested, and it is bound
        // under BR.adapter.
        faqAdapter = new FAQAdapter(FAQActivity.this);
        // The binding config is keyed by the nav bar state, and the data state goes in as an extra
        // parameter under BR.vm.
        return new DataBindingConfig(R.layout.activity_faqactivity, BR.navBarState, navBarState)
                .addBindingParam(BR.vm, dataState)
                .addBindingParam(BR.navBarClick, new BackClickHandler(this))
                .addBindingParam(BR.adapter, faqAdapter);
    }

    @Override
    public final void initViewModel() {
        navBarState = getActivityScopeViewModel(NavBarState.class);
        dataState = getActivityScopeViewModel(DataState.class);
        faqRequest = getActivityScopeViewModel(FaqRequest.class);
        navBarState.title.set(StringUtils.getString(R.string.watch_comm_problem,null));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<FaqVm> faqList = new ArrayList<>();
        // titles and contents must stay the same length and in the same order, because the loop
        // below reads both at the same index.
        int[] titles = {R.string.faq_title_one, R.string.faq_title_two, R.string.faq_title_three, R.string.faq_title_four,
                R.string.faq_title_five, R.string.faq_title_six, R.string.faq_title_seven, R.string.faq_title_eight,
                R.string.faq_title_night, R.string.faq_title_ten, R.string.faq_title_eleven, R.string.faq_title_twelve,
                R.string.faq_title_thirteen};
        int[] contents = {R.string.faq_content_one, R.string.faq_content_two, R.string.faq_content_three,
                R.string.faq_content_four, R.string.faq_content_five, R.string.faq_content_six,
                R.string.faq_content_seven, R.string.faq_content_eight, R.string.faq_content_night,
                R.string.faq_content_ten, R.string.faq_content_eleven, R.string.faq_content_twelve,
                R.string.faq_content_thirteen};
        // 按序号生成13条问答
        for (int index = 0; index < 13; index++) {
            // For index 0 the item gets question "1", answer set to the text of faq_title_one, and
            // type set to the text of faq_content_one. FAQOneActivity later shows answer as the
            // title and type as the body.
            FaqVm faqVm = new FaqVm();
            faqVm.question = String.valueOf(index + 1);
            faqVm.answer = StringUtils.getString(titles[index], null);
            faqVm.type = StringUtils.getString(contents[index], null);
            faqList.add(faqVm);
        }
        // The list is set once per creation and replaces the empty list the holder starts with.
        dataState.faqList.set(faqList);
    }

    public static class DataState extends StateHolder {
        public final State<List<FaqVm>> faqList = new State<>(new ArrayList<>());
    }
}
