/*
 * Data binding for the AI dial screen: it maps a four-view layout, links clicks on an image to
 * finishing the activity, and on full invalidation fills the view pager with a create page and a
 * history page, kept in step with a sliding tab bar. The constructor maps the views, creates the
 * click callback and calls invalidateAll, which sets flag 0x4 and requests a rebind.
 * executeBindings takes and clears the dirty flags under a lock, and only flag 0x4 leads to view
 * work. The click proxy is read when a click happens, in select, not during binding.
 */
package com.evnenex.iot.fit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.binding.SlidingTabSyncListener;
import app.binding.ViewPagerSelectionSync;
import app.click.IndexClickListener;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.adapter.MainViewPagerAdapter;
import com.evnenex.iot.fit.ui.aidial.AIWatichDialActivity;
import com.evnenex.iot.fit.ui.aidial.CreateAiDialFragment;
import com.evnenex.iot.fit.ui.aidial.CreateAiDialHistoryFragment;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.kunminx.architecture.BR;
import com.mvvm.architecture.ui.page.StateHolder;

import java.util.ArrayList;

/**
 * The type Activity aiwatich dial binding.
 */
public class ActivityAiwatichDialBindingImpl extends ActivityAiwatichDialBinding implements IndexClickListener.IndexCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the tab layout gets an id-based slot (3); the other three slots come from the
        // layout's binding tags, giving four entries: root, image, pager, tabs.
        sViewsWithIds.put(R.id.slidingTabLayout, 3);
    }
    @NonNull
    public final ImageView mboundView1;

    @Nullable
    public final IndexClickListener mCallback1;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x4 before any
     * binding pass runs.
     */
    public long mDirtyFlags = -1L;
    /**
     * Instantiates a new Activity aiwatich dial binding.
     *
     * @param root the root
     * @param bindingComponent the binding component
     */
    public ActivityAiwatichDialBindingImpl(@NonNull View root,
            @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityAiwatichDialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the ViewPager that the base class stores as viewPager.
        super(bindingComponent, root, (ViewPager) bindings[2]);
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) bindings[3];
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView)bindings[1];
        this.mboundView1.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Index 1 is the value IndexClickListener hands back to select when the image is clicked.
        mCallback1 = new IndexClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            StateHolder state = (StateHolder) variable;
        }
        else if (BR.click == variableId) {
            this.clickProxy = (AIWatichDialActivity.BindingClickProxy) variable;
            synchronized(this) {
                // Bit 0x2 marks the click proxy; executeBindings tests only 0x4, so this rebind
                // does no view work, and the new proxy is used on the next click through select.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.click);
            super.requestRebind();
        }
        else {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only while bit 0x4 from invalidateAll is set; for example, flags of 0x6 after
        // setting the proxy still enter this block, because 0x6 & 0x4 = 4.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            SlidingTabLayout mboundView3 = (SlidingTabLayout) viewPager.getRootView().findViewById(R.id.slidingTabLayout);
            // Titles follow the order of the fragments added below, so tab 0 is the create page
            // and tab 1 the history page.
            String[] titles = new String[]{StringUtils.getString(R.string.create_dial, null), StringUtils.getString(R.string.create_history, null)};
            // The pager's context must resolve to a FragmentActivity, because that activity's
            // support fragment manager hosts both pages.
            FragmentManager mFragmentManager = ((FragmentActivity) ActivityUtils.getActivityByContext(viewPager.getContext())).getSupportFragmentManager();
            ArrayList<Fragment> mFragments = new ArrayList<>();
            mFragments.add(new CreateAiDialFragment());
            mFragments.add(new CreateAiDialHistoryFragment());
            MainViewPagerAdapter mMainViewPagerAdapter = new MainViewPagerAdapter(mFragmentManager, titles, mFragments);
            viewPager.setAdapter(mMainViewPagerAdapter);
            mboundView3.setViewPager(viewPager);
            // Listeners run in both directions: a tab tap moves the pager, and a swipe updates the
            // selected tab.
            mboundView3.setOnTabSelectListener(new ViewPagerSelectionSync(viewPager));
            viewPager.addOnPageChangeListener(new SlidingTabSyncListener(mboundView3));
        }
    }
    @Override
    public final void select(int position) {
        AIWatichDialActivity.BindingClickProxy clickProxy = this.clickProxy;
        boolean clickProxyInt = false;
        // clickProxy != null
        clickProxyInt = (clickProxy) != (null);
        if (clickProxyInt) {
                // With no proxy set the click is ignored; otherwise the proxy's activity is
                // finished, which closes the screen.
                clickProxy.activity.finish();
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than combining bits, so a pending 0x2 is dropped; that bit
                // triggers no view work anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
