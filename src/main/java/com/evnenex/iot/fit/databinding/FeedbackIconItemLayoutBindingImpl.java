/*
 * Shows one feedback icon from a URL. setVariable or setIconUrl stores the string and sets bit
 * 0x1, and executeBindings loads the stored URL into the image view with Glide when that bit or
 * the initial bit 0x2 is set.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.kunminx.architecture.BR;

public class FeedbackIconItemLayoutBindingImpl extends FeedbackIconItemLayoutBinding {

    @NonNull
    public final ImageView iconView;

    public FeedbackIconItemLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 2 slots are the root frame and the icon image view, both found by their binding
        // tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private FeedbackIconItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((FrameLayout) bindings[0]).setTag(null);
        // The icon view is held here rather than in the abstract class, so only this
        // implementation can reach it.
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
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
        // The urlPath id routes to setIconUrl with an unchecked String cast; any other id returns
        // false.
        if (BR.urlPath == variableId) {
            setIconUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setIconUrl(@Nullable String IconUrl) {
        this.mIconUrl = IconUrl;
        synchronized (this) {
            // The new value is not compared with the old one, so setting the same URL again still
            // starts a new Glide load.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.urlPath);
        super.requestRebind();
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
        String iconUrl = mIconUrl;
        // 0x3 covers both a URL change and the first full bind, so the icon also loads once after
        // construction.
        if ((dirtyFlags & 0x3L) != 0) {
            Glide.with(iconView.getContext()).load(iconUrl).into(iconView);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iconUrl
        flag 1 (0x2L): null
    flag mapping end*/
}
