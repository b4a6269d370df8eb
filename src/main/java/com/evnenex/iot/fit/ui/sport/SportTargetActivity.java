/*
 * Lets the user pick a distance, duration or calorie target for a sport type and then start that
 * sport. The three target pages sit in a `ViewPager` with a `SlidingTabLayout`. The navigation bar
 * is bound through data binding with a back-click handler. The start button opens `SportActivity`
 * with the sport type and a target flag, then closes this screen.
 */
package com.evnenex.iot.fit.ui.sport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexBaseActivity;
import com.evnenex.iot.fit.ui.adapter.MainViewPagerAdapter;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import handler.BackClickHandler;

import java.util.ArrayList;

public class SportTargetActivity extends EvnenexBaseActivity {
    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;

    public NavBarState navState;

    public int sportType;

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        // `navState` is read here, so `initViewModel` must have set it before the binding config
        // is built.
        return new DataBindingConfig(R.layout.activity_sport_target, BR.navBarState, navState)
                .addBindingParam(BR.navBarClick, new BackClickHandler(this));
    }

    @Override
    public final void initViewModel() {
        navState = getActivityScopeViewModel(NavBarState.class);
        navState.title.set(StringUtils.getString(R.string.mine_set_target, null));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sport type 3 is used when the intent carries no `SportType` extra.
        sportType = getIntent().getIntExtra("SportType", 3);

        tabLayout = findViewById(R.id.slidingTabLayout);
        viewPager = findViewById(R.id.viewPager);

        // Titles are matched to pages by index, so their order must follow the fragment list
        // below: distance, duration, calories.
        String[] mTitles = {StringUtils.getString(R.string.sport_distance_android, null), StringUtils.getString(R.string.duration, null), StringUtils.getString(R.string.sport_calories_android, null)};
        ArrayList fragments = new ArrayList<>();
        fragments.add(new JourneyFragment());
        fragments.add(new TimeFragment());
        fragments.add(new ConsumptionFragment());

        MainViewPagerAdapter mainViewPagerAdapter = new MainViewPagerAdapter(getSupportFragmentManager(),mTitles,fragments);
        viewPager.setAdapter(mainViewPagerAdapter);

        // The tab layout reads its tabs from the pager's adapter, so the adapter has to be set
        // first.
        tabLayout.setViewPager(viewPager);

        findViewById(R.id.bt_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SportTargetActivity.this, SportActivity.class);
                intent.putExtra("SportType", sportType);
                // `targetState` true tells the sport screen it was started from the target screen.
                intent.putExtra("targetState", true);
                startActivity(intent);
                // Finishing here removes the target screen from the back stack, so leaving the
                // sport screen does not return to it.
                finish();
            }
        });
    }
}
