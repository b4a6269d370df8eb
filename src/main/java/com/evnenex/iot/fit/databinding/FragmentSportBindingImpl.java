/*
 * Implements the sport page binding, whose layout has a root, a sliding tab layout and a view
 * pager but no binding expressions. The constructor only maps and type-checks those views,
 * setVariable accepts the page state without keeping it, and executeBindings just clears the dirty
 * flags, so binding never changes a view.
 */
package com.evnenex.iot.fit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.fragments.SportFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.kunminx.architecture.BR;

public class FragmentSportBindingImpl extends FragmentSportBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The two id-only views take slots 1 and 2 of a 3-slot array, slot 0 being the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slidingTabLayout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    public long mDirtyFlags = -1L;

    public FragmentSportBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentSportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        // views with ids but without bindings are only type-checked
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) bindings[1];
        ViewPager viewPager = (ViewPager) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit set here; hasPendingBindings reports it until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for BR.vm although nothing is stored and no rebind is requested, so the
        // caller sees the variable as accepted.
        if (BR.vm == variableId) {
            // the layout does not use the state, it is only type-checked
            SportFragment.SportPageState state = (SportFragment.SportPageState) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are ever registered, so no slot can report a change.
        return false;
    }

    @Override
    public final void executeBindings() {
        // With nothing to write, the pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
