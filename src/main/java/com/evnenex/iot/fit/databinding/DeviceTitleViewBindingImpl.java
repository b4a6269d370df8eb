/*
 * Binds a device page state object to a title header made of firmware text, name text, address
 * text, a battery progress view and a status icon. Replacing the state, or a change in one of its
 * five observable fields, sets bits in mDirtyFlags and asks for a rebind. executeBindings takes
 * and clears those bits under the lock, re-reads only the dirty fields, moves its listeners onto
 * the current field objects and writes the values into the views. The state bit (0x20) and the
 * full-invalidation bit (0x40) are part of every view's mask, so either one refreshes all five
 * views. The listener slots in onFieldChange match the indices passed to updateRegistration in
 * executeBindings.
 */
package com.evnenex.iot.fit.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnenex.iot.fit.ui.fragments.DevicePageFragment;
import com.evnenex.iot.fit.widgets.BatteryView;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.state.State;

public class DeviceTitleViewBindingImpl extends DeviceTitleViewBinding {

    public DeviceTitleViewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings collects 6 tagged views, the root plus five children, into an array indexed
        // by their tag numbers; this layout has no include layouts and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }
    private DeviceTitleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (BatteryView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // Clearing the tags that mapBindings used to find each view leaves the views' tag slots
        // free for other use.
        this.batteryView.setTag(null);
        this.statusIconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.addressView.setTag(null);
        this.nameView.setTag(null);
        this.firmwareView.setTag(null);
        // The root is linked to this binding and a full bind is requested only after all view
        // fields are assigned, because executeBindings writes to them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This overwrites the all-ones field initializer with only the full-invalidation
                // bit; every mask tested in executeBindings (0x61, 0x62, 0x64, 0x68, 0x70)
                // contains 0x40, so the next pass rewrites all five views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is pending; the flags are read under the same lock their
            // writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm id is accepted, and it is cast unchecked to the page state, so any other
        // object sent with that id throws ClassCastException; other ids return false to say the
        // variable is not part of this layout.
        if (BR.vm == variableId) {
            setPageState((DevicePageFragment.DevicePageState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPageState(@Nullable DevicePageFragment.DevicePageState PageState) {
        // Bit 0x20 is in every view's mask, so a new state makes the next pass re-read and
        // re-register all five fields; requestRebind then schedules that pass.
        this.mPageState = PageState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 firmware, 1 name, 2 address, 3
        // battery, 4 status icon; an unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePageStateFirmwareVersion((State) object, fieldId);
            case 1 :
                return onChangePageStateDeviceName((State) object, fieldId);
            case 2 :
                return onChangePageStateDeviceAddress((State) object, fieldId);
            case 3 :
                return onChangePageStateBatteryLevel((State) object, fieldId);
            case 4 :
                return onChangePageStateStatusIcon((State) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageStateFirmwareVersion(State PageStateFirmwareVersion, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; other property ids return
        // false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageStateDeviceName(State PageStateDeviceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageStateDeviceAddress(State PageStateDeviceAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageStateBatteryLevel(State PageStateBatteryLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageStateStatusIcon(State PageStateStatusIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mPageState once keeps the whole pass on one state even if setPageState runs
        // meanwhile.
        DevicePageFragment.DevicePageState pageState = mPageState;
        String javaLangStringPageStateDeviceNameGet = null;
        Drawable pageStateStatusIconGet = null;
        ObservableField pageStateFirmwareVersion = null;
        String javaLangStringPageStateDeviceAddressGet = null;
        int pageStateBatteryLevelGetJavaLangObjectNullInt0 = 0;
        ObservableField pageStateDeviceName = null;
        ObservableField pageStateStatusIcon = null;
        String javaLangStringPageStateFirmwareVersionGet = null;
        ObservableField pageStateDeviceAddress = null;
        Integer pageStateBatteryLevelGet = null;
        ObservableField pageStateBatteryLevel = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is firmware (0x1), state (0x20) and invalidate (0x40). For example, a
            // firmware-only change sets just 0x1, so this block and the firmwareView write run
            // while the other four blocks are skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (pageState != null) {
                        // read pageState.firmwareVersion
                        pageStateFirmwareVersion = pageState.firmwareVersion;
                    }
                    // With no state the field is null and slot 0 loses its listener; with a new
                    // field object the listener moves over from the old one, so a replaced state's
                    // fields no longer reach this binding.
                    updateRegistration(0, pageStateFirmwareVersion);


                    if (pageStateFirmwareVersion != null) {
                        // read pageState.firmwareVersion.get()
                        javaLangStringPageStateFirmwareVersionGet = (String) pageStateFirmwareVersion.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (pageState != null) {
                        // read pageState.deviceName
                        pageStateDeviceName = pageState.deviceName;
                    }
                    updateRegistration(1, pageStateDeviceName);


                    if (pageStateDeviceName != null) {
                        // read pageState.deviceName.get()
                        javaLangStringPageStateDeviceNameGet = (String) pageStateDeviceName.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (pageState != null) {
                        // read pageState.deviceAddress
                        pageStateDeviceAddress = pageState.deviceAddress;
                    }
                    updateRegistration(2, pageStateDeviceAddress);


                    if (pageStateDeviceAddress != null) {
                        // read pageState.deviceAddress.get()
                        javaLangStringPageStateDeviceAddressGet = (String) pageStateDeviceAddress.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (pageState != null) {
                        // read pageState.batteryLevel
                        pageStateBatteryLevel = pageState.batteryLevel;
                    }
                    updateRegistration(3, pageStateBatteryLevel);


                    if (pageStateBatteryLevel != null) {
                        // read pageState.batteryLevel.get()
                        pageStateBatteryLevelGet = (Integer) pageStateBatteryLevel.get();
                    }


                    // safeUnbox turns a null Integer into 0, so a missing state or null battery
                    // value sets the progress to 0 rather than throwing.
                    pageStateBatteryLevelGetJavaLangObjectNullInt0 = ViewDataBinding.safeUnbox(pageStateBatteryLevelGet);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (pageState != null) {
                        // read pageState.statusIcon
                        pageStateStatusIcon = pageState.statusIcon;
                    }
                    updateRegistration(4, pageStateStatusIcon);


                    if (pageStateStatusIcon != null) {
                        // read pageState.statusIcon.get()
                        pageStateStatusIconGet = (Drawable) pageStateStatusIcon.get();
                    }
            }
        }
        // The view writes use the same masks as the reads above, so a view is written only when
        // its value was re-read in this same pass.
        if ((dirtyFlags & 0x68L) != 0) {

            this.batteryView.setProgress(pageStateBatteryLevelGetJavaLangObjectNullInt0);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // A missing state or icon leaves the drawable null, which clears the image.
            ImageViewBindingAdapter.setImageDrawable(this.statusIconView, pageStateStatusIconGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.addressView, javaLangStringPageStateDeviceAddressGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, javaLangStringPageStateDeviceNameGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.firmwareView, javaLangStringPageStateFirmwareVersionGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pageState.firmwareVersion
        flag 1 (0x2L): pageState.deviceName
        flag 2 (0x4L): pageState.deviceAddress
        flag 3 (0x8L): pageState.batteryLevel
        flag 4 (0x10L): pageState.statusIcon
        flag 5 (0x20L): pageState
        flag 6 (0x40L): null
    flag mapping end*/
}
