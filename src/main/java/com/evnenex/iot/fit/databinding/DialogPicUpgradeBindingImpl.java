/*
 * Builds the picture upgrade dialog binding from view ids alone. It has no bound variables or
 * expressions, so its binding methods only keep the dirty-flag bookkeeping.
 */
package com.evnenex.iot.fit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DialogPicUpgradeBindingImpl extends DialogPicUpgradeBinding {

    /**
     * Maps each view id to its index in the bindings array that mapBindings fills. Index 0 is the
     * root, and index 2 (rlBottom) is found but not passed on to the holder.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPic, 1);
        sViewsWithIds.put(R.id.rlBottom, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.txtSync, 4);
    }

    public DialogPicUpgradeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 5 slots are the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogPicUpgradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RoundedImageView) bindings[1]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[4]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single bit only marks that a bind is pending; executeBindings has nothing to
                // evaluate and just clears it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change ever requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
