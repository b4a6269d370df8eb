/*
 * Keeps a SlidingTabLayout in step with a ViewPager. When the pager settles on a page, the tab
 * with the same index becomes current; scroll events are ignored.
 */
package app.binding;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public final class SlidingTabSyncListener implements ViewPager.OnPageChangeListener {
    public final SlidingTabLayout tabLayout;

    public SlidingTabSyncListener(SlidingTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Tab index and page index must match one to one.
        tabLayout.setCurrentTab(position);
    }
}
