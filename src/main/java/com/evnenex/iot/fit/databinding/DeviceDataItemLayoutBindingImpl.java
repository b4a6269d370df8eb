/*
 * Shows one DataItem in a row and forwards a row click to the item's listener. setItem stores the
 * item, sets bit 0x1 and schedules a rebind; invalidateAll sets 0x2. When either bit is set,
 * executeBindings copies the item's title, icon, unit, value and placeholder into five views, and
 * it attaches the click listener only on a full rebind. No observable fields are registered, so
 * changes made inside an existing item show only after setItem or invalidateAll.
 */
package com.evnenex.iot.fit.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnenex.iot.fit.R;
import com.kunminx.architecture.BR;

import app.click.IndexClickListener;

import app.watch.settings.DataItem;

public class DeviceDataItemLayoutBindingImpl extends DeviceDataItemLayoutBinding implements IndexClickListener.IndexCallback {

    /**
     * Gives the view with id cd_heart slot 6, so mapBindings collects it even though it has no
     * binding tag; there are 7 slots in all.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cd_heart, 6);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final IndexClickListener mCallback16;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final ImageView mboundView3;
    @NonNull
    public final TextView mboundView5;

    /**
     * The bits are 0x1 for item set and 0x2 for a full rebind; the field is guarded by this
     * instance's lock.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public DeviceDataItemLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DeviceDataItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are 0 root, 1 mboundView2, 2 titleText, 3 mboundView3, 4 valueText, 5
        // mboundView5 and 6 the card.
        super(bindingComponent, root, (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        CardView heartCard = (CardView) bindings[6];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Index 1; select ignores the index.
        mCallback16 = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        if (BR.deviceData == variableId) {
            setItem((DataItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable DataItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deviceData);
        super.requestRebind();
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
            // Taking and clearing the flags under the lock means a setItem during this pass leaves
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        String itemValue = null;
        String itemPlaceholder = null;
        String itemUnit = null;
        Drawable itemIcon = null;
        DataItem item = this.item;
        String itemTitle = null;

        // 0x3 covers item set or a full rebind. A null item leaves every value null, which empties
        // the texts and the image.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.value
                    itemValue = item.value;
                    // read item.title
                    itemTitle = item.title;
                    // read item.placeholder
                    itemPlaceholder = item.placeholder;
                    // read item.unit
                    itemUnit = item.unit;
                    // read item.icon
                    itemIcon = item.icon;
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is attached once. select reads the current item on each click, so a
            // later setItem needs no new listener.
            this.mboundView0.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, itemIcon);
            TextViewBindingAdapter.setText(this.mboundView5, itemUnit);
            // titleText shows item.value and valueText shows item.placeholder.
            TextViewBindingAdapter.setText(this.titleText, itemValue);
            TextViewBindingAdapter.setText(this.valueText, itemPlaceholder);
        }
    }

    @Override
    public final void select(int index) {
        DataItem item1 = this.item;
        // A null item or listener makes the click a no-op.
        if (item1 != null) {
            DataItem.OnDataClickListener clickCallback = item1.listener;
            if (clickCallback != null) {
                clickCallback.onClick();
            }
        }
    }
}
