/*
 * Binds a layout holding an included title bar, three SwitchButton views, row layouts and text
 * views to typed fields, and keeps the title bar's binding in step with this one. The static
 * tables tell mapBindings which slot of a 14-entry array each view fills. The private constructor
 * casts those slots into base class fields and then forces a first pass. executeBindings sets no
 * view of its own: it clears the flags and runs the title binding's pending work.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import com.kunminx.architecture.BR;

public class ActivityDisturbBindingImpl extends ActivityDisturbBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 14 to match the slot count given to mapBindings: slot 0 is the outer LinearLayout,
        // 1 the layout that contains the include, 2 the title binding, and 3 to 13 the id-tagged
        // views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The include lives inside the view in slot 1, and its binding is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"no_bind_vm_title_view"},
            new int[] {2},
            new int[] {com.evnenex.iot.fit.R.layout.no_bind_vm_title_view});
        // Each id maps to a fixed slot, for example tv_end_time to 9, which the constructor reads
        // back by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evnenex.iot.fit.R.id.sw_disturb, 3);
        sViewsWithIds.put(com.evnenex.iot.fit.R.id.ll_start_time, 4);
        sViewsWithIds.put(com.evnenex.iot.fit.R.id.tv_start_time_hint, 5);
        sViewsWithIds.put(com.evnenex.iot.fit.R.id.tv_start_time, 6);
        sViewsWithIds.put(com.evnenex.iot.fit.R.id.ll_end_time, 7);
        sViewsWithIds.put(com.evnenex.iot.fit.R.id.tv_end_time_hint, 8);
        sViewsWithIds.put(com.evnenex.iot.fit.R.id.tv_end_time, 9);
        sViewsWithIds.put(com.evnenex.iot.fit.R.id.ll_close_zhendong, 10);
        sViewsWithIds.put(com.evnenex.iot.fit.R.id.sw_vibration, 11);
        sViewsWithIds.put(com.evnenex.iot.fit.R.id.ll_close_msg, 12);
        sViewsWithIds.put(com.evnenex.iot.fit.R.id.sw_info, 13);
    }

    public ActivityDisturbBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityDisturbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so each slot index must match the base constructor parameter
        // it fills; a wrong index hands a field the wrong view or fails the cast.
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[3]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[13]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[11]
            , (com.evnenex.iot.fit.databinding.NoBindVmTitleViewBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        setContainedBinding(this.includedTitle);
        setRootTag(root);
        // This must come after super returns, because invalidateAll dereferences includedTitle,
        // which is only assigned by then.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x2; any nonzero value makes
                // hasPendingBindings report work.
                mDirtyFlags = 0x2L;
        }
        includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding counts as pending here, even when this
        // binding's own flags are zero.
        if (includedTitle.hasPendingBindings()) {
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBnTitleView((com.evnenex.iot.fit.databinding.NoBindVmTitleViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBnTitleView(com.evnenex.iot.fit.databinding.NoBindVmTitleViewBinding BnTitleView, int fieldId) {
        // field id 0 means "all properties changed"
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedTitle);
    }
    // dirty flags: 0x1 title view, 0x2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
