/*
 * Keeps the shared online-dial status in step with the pager: page 0 selects regular dial mode,
 * and any other page selects custom dial mode.
 */
package app.ui.dial;

import androidx.viewpager.widget.ViewPager;

import com.yc.pedometer.dial.OnlineDialUtil;

public final class DialPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Only page selection matters here; both scroll callbacks are empty.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        if (position == 0) {
            OnlineDialUtil.getInstance().setDialStatus(OnlineDialUtil.DialStatus.RegularDial);

        } else {
            OnlineDialUtil.getInstance().setDialStatus(OnlineDialUtil.DialStatus.CustomDial);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
