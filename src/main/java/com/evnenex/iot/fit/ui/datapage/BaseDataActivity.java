/*
 * Provides the shared data page with day, week, month and year tabs: a sliding tab bar bound to a
 * ViewPager whose fragments come from the subclass, and a header whose date text follows the
 * chosen tab. onCreate computes the week, month and year ranges ending today. Every tab or page
 * change then runs updateTitle, which formats selectedTime or one of those ranges into
 * state.dateText. Subclasses supply the fragments and the calendar scheme map, and may override
 * setSelectedTime and initViewModel. The state holder is created in initViewModel and must exist
 * before updateTitle or the date listeners use it.
 */
package com.evnenex.iot.fit.ui.datapage;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexBaseActivity;
import com.evnenex.iot.fit.ui.adapter.MainViewPagerAdapter;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ResourceUtils; import com.blankj.utilcode.util.LogUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.haibin.calendarview.Calendar;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.StateHolder;

import java.util.ArrayList;
import java.util.HashMap;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kunminx.architecture.BR;
import app.util.DateFormatUtils;

public abstract class BaseDataActivity extends EvnenexBaseActivity {

    /**
     * Created in initViewModel; the calendar and today listeners write the header date into it.
     */
    public BaseDataState state;
    public static final int DEFAULT_INDEX = 0;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;


    /**
     * The day shown by the day tab, in milliseconds. It starts as the moment the activity object
     * is built and changes through setSelectedTime.
     */
    public long selectedTime = System.currentTimeMillis();

    public void setSelectedTime(long selectedTime) {
        this.selectedTime = selectedTime;
    }


    /**
     * Range bounds in milliseconds, filled in onCreate and read by updateTitle.
     */
    public long weekStart = 0;
    public long weekEnd = 0;
    public long monthStart = 0;
    public long monthEnd = 0;
    public long yearStart = 0;
    public long yearEnd = 0;

    /**
     * Builds a marked calendar day in the given color, with a single-space scheme text so the day
     * carries a non-empty scheme.
     */
    public static Calendar createCalendar(int year, int month, int day, int color) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(" ");
        return calendar;
    }

    public abstract HashMap createSchemeMap();

    /**
     * Passed to the layout as the click binding, so the layout's expressions can reach this
     * activity.
     */
    public final class BindingHandler {
        public final BaseDataActivity activity = BaseDataActivity.this;
    }


    @Override
    public final DataBindingConfig getDataBindingConfig() {
        // 13 and 3 are the binding variable ids of the state and the click handler
        return new DataBindingConfig(R.layout.activity_base_data, BR.vm, state)
                .addBindingParam(BR.click, new BindingHandler());
    }

    public abstract ArrayList<Fragment> createFragments();

    @Override
    public void initViewModel() {
        state = getActivityScopeViewModel(BaseDataState.class);
        state.dateText.set(DateFormatUtils.formatMonthDay(selectedTime));
    }

    /**
     * Chooses the header format by comparing the selected tab's title with the localized day, week
     * and month strings. Any other title, such as the year tab, shows the year range by year and
     * month. Only position 0 counts as the day tab.
     */
    public void updateTitle(String[] mTitles, int position) {
        boolean isDayTab = mTitles[position].equals(StringUtils.getString(R.string.pickerview_day1, null));
        if (isDayTab) {
            state.dateText.set(DateFormatUtils.formatMonthDay(selectedTime));
        } else if (mTitles[position].equals(StringUtils.getString(R.string.pickerview_week1, null))) {
            state.dateText.set(DateFormatUtils.formatMonthDay(weekStart) + "-" + DateFormatUtils.formatMonthDay(weekEnd));
        } else if (mTitles[position].equals(StringUtils.getString(R.string.pickerview_month1, null))) {
            state.dateText.set(DateFormatUtils.formatMonthDay(monthStart) + "-" + DateFormatUtils.formatMonthDay(monthEnd));
        } else {
            state.dateText.set(DateFormatUtils.formatYearMonth(yearStart) + "-" + DateFormatUtils.formatYearMonth(yearEnd));
        }
        state.isDayTab.set(position == 0);


    }


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Midnight today is the end of every range, so each formatted range ends with today's
        // date.
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.set(java.util.Calendar.HOUR_OF_DAY, 0);
        cal.set(java.util.Calendar.SECOND, 0);
        cal.set(java.util.Calendar.MINUTE, 0);
        cal.set(java.util.Calendar.MILLISECOND, 0);

        weekEnd = cal.getTimeInMillis();
        monthEnd = cal.getTimeInMillis();
        yearEnd = cal.getTimeInMillis();

        // The week covers today and the six days before it; the month covers today and the 29
        // before it. The long cast matters: 29 * 86,400,000 = 2,505,600,000 is above the int
        // limit, and multiplying by a long keeps it exact.
        weekStart = weekEnd - (long) 6 * (24 * 3600 * 1000);
        monthStart = monthEnd - (long) 29 * (24 * 3600 * 1000);
        // The year start uses a fresh calendar that keeps the current time of day, moved one year
        // back and one month forward, so it falls eleven months before now.
        cal = java.util.Calendar.getInstance();
        cal.add(java.util.Calendar.YEAR, -1);
        cal.add(java.util.Calendar.MONTH, 1);
        yearStart = cal.getTimeInMillis();

        tabLayout = findViewById(R.id.slidingTabLayout);
        viewPager = findViewById(R.id.viewPager);
        // The title order day, week, month, year must match the fragment order from
        // createFragments, because the adapter pairs titles and fragments by position and
        // updateTitle reads the title at the selected position.
        final String[] titles = {StringUtils.getString(R.string.pickerview_day1, null), StringUtils.getString(R.string.pickerview_week1, null), StringUtils.getString(R.string.pickerview_month1, null), StringUtils.getString(R.string.pickerview_year1, null)};
        ArrayList<Fragment> fragments = createFragments();
        MainViewPagerAdapter adapter = new MainViewPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);

        tabLayout.setViewPager(viewPager);
        // Tab taps and page swipes both refresh the header, so it follows either way of changing
        // page.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect() {

            }

            @Override
            public void onTabSelect(final int position) {
                updateTitle(titles, position);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTitle(titles, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Defaults use the sleep header and color; subclasses replace them in initViewModel.
     */
    public static class BaseDataState extends StateHolder {
        public final State<Drawable> headBackground = new State<>(ResourceUtils.getDrawable(R.drawable.sleep_head_bg));
        public final State<String> title = new State<>("");
        public final State<String> dateText=new State<>("");
        public final State<Integer> accentColor = new State<>(ColorUtils.getColor(R.color.sleep_color));
        public final State<Boolean> isDayTab = new State<>(true);
    }
}
