/*
 * Binds one row of a device scan list. setItem keeps the device, sets dirty bit 0x1 and asks for a
 * rebind, and invalidateAll sets 0x2 for a full rebind. executeBindings runs on either bit and
 * copies name, address and signal strength into the three texts.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.watch.settings.ScanDevice;
import com.kunminx.architecture.BR;

/**
 * Copies a ScanDevice's name, address and RSSI into text. These are plain field reads, so
 * changes to the item show only after setItem is called again.
 */
public class ItemScanWatchBindingImpl extends ItemScanWatchBinding  {

    public long dirtyFlags = -1L;

    public ItemScanWatchBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemScanWatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root layout in slot 0 is also the rootLayout field; slot 1 is the address text, 2
        // the name text and 3 the signal text.
        super(bindingComponent, root
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.nameTv.setTag(null);
        this.addressTv.setTag(null);
        this.signalTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The item is taken under the deviceVm id; any other id returns false and changes nothing.
        if (BR.deviceVm == variableId) {
            setItem((ScanDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable ScanDevice Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deviceVm);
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
            // Flags are taken and cleared under the lock, so a setItem during the pass sets new
            // bits and queues another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int ItemRssi = 0;
        String ItemName = null;
        String ItemRssiString = null;
        ScanDevice item = this.item;
        String ItemAddress = null;

        // The signal is converted with String.valueOf, so an rssi of -67 shows as -67 with no unit
        // added.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, name and address stay null and clear their views, but rssi
                // stays 0, so the signal text shows 0.
                if (item != null) {
                    // read item.rssi
                    ItemRssi = item.rssi;
                    // read item.deviceName
                    ItemName = item.deviceName;
                    // read item.address
                    ItemAddress = item.address;
                }


                // read String.valueOf(item.rssi)
                ItemRssiString = String.valueOf(ItemRssi);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.addressTv, ItemAddress);
            TextViewBindingAdapter.setText(this.nameTv, ItemName);
            TextViewBindingAdapter.setText(this.signalTv, ItemRssiString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
