/*
 * Sets up the main screen on each full rebind. It moves the pager below the status bar, fills the
 * tab bar with four titled tabs, gives the pager four fragment pages, and links tabs and pages in
 * both directions. Only invalidateAll sets the single dirty bit 0x2, because setVariable sets no
 * bits and onFieldChange reports no change, so executeBindings does this work only when that bit
 * is present.
 */
package com.evnenex.iot.fit.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.MainActivity;
import com.evnenex.iot.fit.ui.adapter.MainViewPagerAdapter;
import com.evnenex.iot.fit.ui.fragments.DataPageFragment;
import com.evnenex.iot.fit.ui.fragments.DevicePageFragment;
import com.evnenex.iot.fit.ui.fragments.MinePageFragment;
import com.evnenex.iot.fit.ui.fragments.SportFragment;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.CommonTabLayout;

import java.util.ArrayList;

import binding.MainTabEntity;
import app.binding.ViewPagerTabSelector;
import app.binding.CommonTabSyncListener;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.kunminx.architecture.BR;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // statusImg and tabLayout are recorded in slots 2 and 3. Neither becomes a field, so
        // executeBindings looks the tab layout up again by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusImg, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
    }

    /**
     * 0x2 requests the full setup; the initial -1 is replaced when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: 0 is the ConstraintLayout root, 1 the ViewPager, and 2 and 3 the id-mapped
        // views; there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ViewPager) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the vm id is reported as handled; any other id returns false.
        if (BR.vm == variableId) {
            MainActivity.MainState state = (MainActivity.MainState) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            ViewPager viewPager = this.viewPager;
            // keep the pager below the status bar
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewPager.getLayoutParams();
            Resources system = Resources.getSystem();
            layoutParams.topMargin = system.getDimensionPixelSize(system.getIdentifier("status_bar_height", "dimen",
                    "android"));
            viewPager.setLayoutParams(layoutParams);
            CommonTabLayout tabLayout = (CommonTabLayout) viewPager.getRootView().findViewById(R.id.tabLayout);
            String[] titles = new String[4];
            titles[0] = StringUtils.getString(R.string.data_page, null);
            titles[1] = StringUtils.getString(R.string.sport_title, null);
            titles[2] = StringUtils.getString(R.string.device_page, null);
            titles[3] = StringUtils.getString(R.string.mine_page, null);
            // The icon arrays line up with titles by index: entry i pairs titles[i] with its
            // selected and unselected icons, so index 1 is the sport tab.
            int[] unselectedIcons = {R.drawable.icon_data_tab_nor, R.drawable.icon_sport_tab_nor, R.drawable.icon_device_tab_nor,
                    R.drawable.icon_user_tab_nor};
            int[] selectedIcons = {R.drawable.icon_data_tab_sel, R.drawable.icon_sport_tab_sel, R.drawable.icon_device_tab_sel,
                    R.drawable.icon_user_tab_sel};
            ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                tabEntities.add(new MainTabEntity(titles[i], selectedIcons[i], unselectedIcons[i]));
            }
            tabLayout.setTabData(tabEntities);
            // Tab taps move the pager through ViewPagerTabSelector. Together with the
            // CommonTabSyncListener added at the end, tab selection and page swipes keep each
            // other in step.
            tabLayout.setOnTabSelectListener(new ViewPagerTabSelector(viewPager));
            // The pager's context must resolve to a FragmentActivity, because its support
            // FragmentManager hosts the pages.
            FragmentManager supportFragmentManager = ((FragmentActivity) ActivityUtils.getActivityByContext(viewPager.getContext()))
                    .getSupportFragmentManager();
            // The fragment order must match the titles order, so that page i appears under tab i.
            ArrayList fragments = new ArrayList<>();
            fragments.add(new DataPageFragment());
            fragments.add(new SportFragment());
            fragments.add(new DevicePageFragment());
            fragments.add(new MinePageFragment());
            // With four pages, a limit of 4 keeps every page alive off screen, so switching tabs
            // does not recreate the fragments.
            viewPager.setOffscreenPageLimit(4);
            viewPager.setAdapter(new MainViewPagerAdapter(supportFragmentManager, titles, fragments));
            viewPager.addOnPageChangeListener(new CommonTabSyncListener(tabLayout));
        }
    }
}
