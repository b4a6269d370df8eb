/*
 * Holds the views of a custom dial screen, located by id. The layout declares no variables or
 * expressions, so the binding only supplies view references. The constructor maps 11 slots,
 * setVariable ignores what it is given, and executeBindings only clears the dirty flags.
 */
package com.evnenex.iot.fit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.widgets.CustomDialGridView;
import com.makeramen.roundedimageview.RoundedImageView;

public class ActivityCustomDialBindingImpl extends ActivityCustomDialBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root layout, which is
        // found by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.mergeBitmap, 3);
        sViewsWithIds.put(R.id.ivEffect, 4);
        sViewsWithIds.put(R.id.choose_ai_img, 5);
        sViewsWithIds.put(R.id.dial_select_pic, 6);
        sViewsWithIds.put(R.id.dial_reset, 7);
        sViewsWithIds.put(R.id.xxListView, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
        sViewsWithIds.put(R.id.syncWathch, 10);
    }

    public ActivityCustomDialBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 11 slots: the root plus the ten ids above. The layout has no included layouts.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityCustomDialBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (ImageView) bindings[4]
            , (RoundedImageView) bindings[3]
            , (ProgressBar) bindings[9]
            , (TextView) bindings[10]
            , (CustomDialGridView) bindings[8]
            );
        // Clears the root's mapping tag once the view has been located.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
}
