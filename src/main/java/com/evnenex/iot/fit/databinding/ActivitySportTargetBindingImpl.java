/*
 * Binds the sport target screen: a tab strip, a view pager and a start button found by id, plus a
 * sport_title_view include whose binding fills slot 2. setVariable stores either a back-click
 * handler or a NavBarState, sets a dirty bit and requests a rebind. executeBindings copies both
 * fields and forwards each one to the title binding only when its own bit or 0x4 is set.
 * Invalidation, pending checks and the lifecycle owner are all passed through to the title
 * binding.
 */
package com.evnenex.iot.fit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.flyco.tablayout.SlidingTabLayout;
import com.kunminx.architecture.BR;

import handler.BackClickHandler;

public class ActivitySportTargetBindingImpl extends ActivitySportTargetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the include's container, 2 the title binding, and 3 to 5 are
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"sport_title_view"},
            new int[] {2},
            new int[] {R.layout.sport_title_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slidingTabLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.bt_start, 5);
    }
    @Nullable
    public final SportTitleViewBinding mboundView2;

    public ActivitySportTargetBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySportTargetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        Button startButton = (Button) bindings[5];
        SlidingTabLayout tabLayout = (SlidingTabLayout) bindings[3];
        ViewPager viewPager = (ViewPager) bindings[4];
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.mboundView2 = (SportTitleViewBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 and drops bits 0x1 and 0x2; both masks in executeBindings contain
                // 0x4, so the next pass pushes both variables.
                mDirtyFlags = 0x4L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The navBarClick id is stored in mSportTarget.
        if (BR.navBarClick == variableId) {
            this.mSportTarget = (BackClickHandler) variable;
            synchronized(this) {
                // ORed under the lock so that concurrent setters keep each other's bits.
                mDirtyFlags |= 0x1L;
            }
            // notifyPropertyChanged tells this binding's observers about the change, while
            // requestRebind schedules executeBindings.
            notifyPropertyChanged(BR.navBarClick);
            super.requestRebind();
        }
        else if (BR.navBarState == variableId) {
            this.mNavBarState = (NavBarState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.navBarState);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under one lock, so a setter running during this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BackClickHandler sportTarget = mSportTarget;
        NavBarState navBarState = mNavBarState;
        // 0x6 covers the nav bar state bit 0x2 and 0x4. After only setVariable(navBarState) the
        // flags are 0x2: 0x2 & 0x6 is nonzero, so the state is pushed, while 0x2 & 0x5 is zero, so
        // the listener is left unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            mboundView2.setNavBarState(navBarState);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            mboundView2.setListener(sportTarget);
        }
        // The title binding executes right away, so its views show the values just set.
        executeBindingsOn(mboundView2);
    }

    // bit 0: click handler, bit 1: nav bar state, bit 2: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
