package app.binding;

import androidx.viewpager.widget.ViewPager;

import z2.b_2;

/**
 * Forwards b(i) to the pager as its current item; a() does nothing.
 */
public final class ViewPagerSelectionSync implements b_2 {
    public final ViewPager pager;

    public ViewPagerSelectionSync(ViewPager viewPager) {
        pager = viewPager;
    }

    @Override
    public void a() {

    }

    @Override
    public void b(int i) {
        pager.setCurrentItem(i);
    }
}
