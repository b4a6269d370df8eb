/*
 * Pages a list of fragments with FragmentPagerAdapter; the page count and each page come straight
 * from the list passed in.
 */
package com.evnenex.iot.fit.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SportFragmentAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;

    /**
     * The list is stored as given, not copied, so changes to it alter the page count the next time
     * getCount is read.
     */
    public SportFragmentAdapter(FragmentManager fragmentManager, List<Fragment> arrayList) {
        super(fragmentManager);
        new ArrayList<>();
        fragments = arrayList;
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }
}
