/*
 * Binds the sport settings screen and owns a nested binding for an included title bar. The static
 * tables give 11 slots: slot 2 comes from the no_bind_vm_title_view include inside container slot
 * 1, and slots 3 to 10 are found by view id. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each act on mboundView2 after handling this binding's own flag, so the title
 * bar follows the parent through every refresh.
 */
package com.evnenex.iot.fit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnenex.iot.fit.R;
import com.kyleduo.switchbutton.SwitchButton;

public class ActivitySportSettingBindingImpl extends ActivitySportSettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 11 matches the slot count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include sits inside container slot 1, and its binding is placed in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"no_bind_vm_title_view"},
            new int[] {2},
            new int[] {R.layout.no_bind_vm_title_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sw_ttsopen, 3);
        sViewsWithIds.put(R.id.ll_time_start, 4);
        sViewsWithIds.put(R.id.tv_start_time_txt, 5);
        sViewsWithIds.put(R.id.tv_show, 6);
        sViewsWithIds.put(R.id.sw_distance, 7);
        sViewsWithIds.put(R.id.sw_time, 8);
        sViewsWithIds.put(R.id.sw_speed, 9);
        sViewsWithIds.put(R.id.bt_try, 10);
    }
    @Nullable
    public final NoBindVmTitleViewBinding mboundView2;

    public ActivitySportSettingBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySportSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        Button tryButton = (Button) bindings[10];
        LinearLayout startTimeLayout = (LinearLayout) bindings[4];
        SwitchButton distanceSwitch = (SwitchButton) bindings[7];
        SwitchButton speedSwitch = (SwitchButton) bindings[9];
        SwitchButton timeSwitch = (SwitchButton) bindings[8];
        SwitchButton ttsSwitch = (SwitchButton) bindings[3];
        TextView showText = (TextView) bindings[6];
        TextView startTimeText = (TextView) bindings[5];
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Slot 2 holds the include's binding rather than a view, and setContainedBinding registers
        // it as a child of this binding.
        this.mboundView2 = (NoBindVmTitleViewBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding sets.
                mDirtyFlags = 0x1L;
        }
        // The title bar is invalidated too, so a full refresh covers the included views.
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
        // Pending if either this binding or the title bar has unexecuted changes.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title bar observing the same lifecycle owner as this binding.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings after this binding's flags are cleared.
        executeBindingsOn(mboundView2);
    }

    public  long mDirtyFlags = 0xffffffffffffffffL;
}
