package app.binding;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Forwards a tab selection to the pager as its current item; a reselection does nothing.
 */
public final class ViewPagerSelectionSync implements OnTabSelectListener {
    public final ViewPager pager;

    public ViewPagerSelectionSync(ViewPager viewPager) {
        pager = viewPager;
    }

    @Override
    public void onTabReselect() {

    }

    @Override
    public void onTabSelect(int position) {
        pager.setCurrentItem(position);
    }
}
