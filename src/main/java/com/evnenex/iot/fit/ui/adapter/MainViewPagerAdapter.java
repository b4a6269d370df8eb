/*
 * Pages a fixed set of prebuilt fragments in a ViewPager, with page titles taken from a parallel
 * array.
 */
package com.evnenex.iot.fit.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainViewPagerAdapter extends FragmentStatePagerAdapter {
    public final boolean removeOnDestroy;
    public final String[] titles;
    public final List<Fragment> fragments;

    /**
     * The fragments list is stored as given, not copied, so later changes to it show through this
     * adapter.
     */
    public MainViewPagerAdapter(@NonNull FragmentManager fragmentManager, String[] titles, ArrayList fragments) {
        super(fragmentManager);
        this.removeOnDestroy = false;
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup viewGroup, int position, @NonNull Object object) {
        if (this.removeOnDestroy) {
            viewGroup.removeView((View) object);
        }
    }

    @Override
    public final int getCount() {
        // The page count comes from titles, and getItem and getPageTitle index both with the same
        // position, so fragments needs at least titles.length entries; with three titles and two
        // fragments, page 2 fails in getItem.
        return this.titles.length;
    }

    @Override
    @NonNull
    public final Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    @Nullable
    public final CharSequence getPageTitle(int position) {
        return this.titles[position];
    }
}
