/*
 * Builds the watch-face screen as a ViewPager of fragments with a SlidingTabLayout over it. The
 * market page comes first, then a custom page chosen by the connected device model, and a third AI
 * page only for models that isSpecialModel accepts. The titles array is cut to match the number of
 * pages. Activity results are passed on to every attached fragment.
 */
package com.evnenex.iot.fit.ui.devicepage.dial;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.devices.enums.DeviceModelEnum;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.adapter.MainViewPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;

import app.ui.dial.DialPageChangeListener;
import app.ui.dial.OnlineDialCloseListener;

/**
 * Watch-face screen opened from the Device tab: the market and the other kinds of face as tabs
 * (for the nadal-stack models also the AI watch face).
 */
public class OnlineDialActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_dial);
        // The back button closes the screen through OnlineDialCloseListener, which is given this
        // activity.
        findViewById(R.id.iv_back).setOnClickListener(new OnlineDialCloseListener(this));
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new WatchCenterFragment());
        // The custom page of the nadal-stack models (M200, Lark 3) is their photo watch-face list.
        DeviceModelEnum model = DeviceModelEnum.fromDeviceName(DeviceConfig.getInstance().getDeviceName());
        fragments.add(DeviceModelEnum.isSpecialModel(model) ? new M200CustomWatchFragment() : new CustomWatchFragment());
        // Titles are matched to fragments by index, so their order must stay the same as the
        // fragments list.
        String[] titles = {getString(R.string.online_dial), getString(R.string.custom_dial), getString(R.string.ai_dial)};
        // their AI watch face is the third page
        if (DeviceModelEnum.isSpecialModel(model)) fragments.add(new AIWatchFaceFragment());
        else titles = Arrays.copyOf(titles, 2);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new MainViewPagerAdapter(getSupportFragmentManager(), titles, fragments));
        viewPager.addOnPageChangeListener(new DialPageChangeListener());
        ((SlidingTabLayout) findViewById(R.id.slidingTabLayout)).setViewPager(viewPager);
    }

    /** The pages start the picker and camera from this activity; their results go on to the pages. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Every fragment receives every result, so each must check requestCode itself.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
