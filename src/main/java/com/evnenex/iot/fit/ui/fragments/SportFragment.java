/*
 * Sport tab with three swipeable pages, walk, run and ride, each a RunningFragment. Its state and
 * SportRequest come from the activity scope, so they are shared with other fragments of the same
 * activity. onViewCreated builds the ViewPager and tab strip. It then has SportRequest upload
 * stored run and ride records and fetch new ones from the last saved fetch time.
 */
package com.evnenex.iot.fit.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.SportRequest;
import com.evnenex.iot.fit.ui.adapter.MainViewPagerAdapter;
import com.evnenex.iot.fit.ui.sport.RunningFragment;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.mvvm.architecture.ui.page.BaseFragment;
import com.mvvm.architecture.ui.page.StateHolder;

import java.util.ArrayList;

/**
 * 运动页面Fragment
 */
public class SportFragment extends BaseFragment {
    public SportRequest request;
    public SportPageState state;

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_sport, BR.vm, state);
    }

    @Override
    public final void initViewModel() {
        state = getActivityScopeViewModel(SportPageState.class);
        request = getActivityScopeViewModel(SportRequest.class);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SlidingTabLayout slidingTabLayout = view.findViewById(R.id.slidingTabLayout);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        // 构建标签页
        String[] tabTitles = new String[]{
                StringUtils.getString(R.string.share_data_walk, null),
                StringUtils.getString(R.string.run, null),
                StringUtils.getString(R.string.bike, null)
        };

        // Titles and fragments go to the adapter as parallel lists, so index i of each must
        // describe the same sport.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(RunningFragment.newInstance(3));  // 步行
        fragments.add(RunningFragment.newInstance(1));  // 跑步
        fragments.add(RunningFragment.newInstance(2));  // 骑行
        viewPager.setAdapter(new MainViewPagerAdapter(getChildFragmentManager(), tabTitles, fragments));
        // The tab strip reads its tabs from the pager's adapter, so the adapter is set first.
        slidingTabLayout.setViewPager(viewPager);
        // 上传数据
        request.uploadRuns();
        request.uploadRides();
        // 请求数据
        request.loadRun(request.deviceConfig.getDeviceConfigInt(DeviceConfigType.LastGetSportRunDataTime, 0));
        request.loadRide(request.deviceConfig.getDeviceConfigInt(DeviceConfigType.LastGetSportRideDataTime, 0));
    }

    /**
     * Holds no fields; it only supplies the vm object the layout binds to.
     */
    public static class SportPageState extends StateHolder {

    }
}
