/*
 * Binds a permission-management screen: nine text views show whether each permission is open, and
 * all eleven text views open a settings screen when clicked. An included title bar receives the
 * navigation state and back handler. Setting a variable, or changing one of eight
 * ObservableField<Boolean> values in the data state, ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits, recomputes only the affected rows, and
 * pushes text, color and listeners to the views. Each listener carries a fixed id that comes back
 * through select(int), which reads the click proxy's activity at click time and launches the
 * matching settings screen.
 */
package com.evnenex.iot.fit.databinding;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.account.PermissionManagerActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.evnenex.iot.fit.utils.PermissionJumpUtil;
import com.kunminx.architecture.BR;

import app.click.IndexClickListener;
import handler.BackClickHandler;

import java.util.List;
import java.util.Map;

/**
 * Implements IndexCallback so the listeners it builds can report their clicks back to select(int).
 */
public class ActivityPermissionManagerBindingImpl extends ActivityPermissionManagerBinding implements IndexClickListener.IndexCallback {

    /**
     * The tree has fifteen binding slots. The title layout is included inside the view at slot 1
     * and stored in slot 13, which is why the constructor can cast bindings[13] to
     * BnTitleViewBinding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"bn_title_view"},
            new int[] {13},
            new int[] {R.layout.bn_title_view});
        // Views found by id rather than by binding tag; the recycler view lands in slot 14 of the
        // array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 14);
    }
    /**
     * Pending-change bits: 0x1 through 0x80 are the eight observed fields by local id (phone
     * state, contacts, nlService, location, bluetooth, call log, overlay, notification). 0x100 is
     * the data state, 0x200 the nav bar state, 0x400 the back handler, 0x800 the click proxy, and
     * 0x1000 a full rebind. Methods read and write it only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final BnTitleViewBinding titleBinding;
    @NonNull
    public final TextView txtBatteryOptimization;
    @NonNull
    public final TextView txtManufacturerSettings;
    /**
     * Each callback is built in the constructor with this binding and a fixed id from 1 to 11;
     * that id reaches select(int) when its view is clicked.
     */
    @Nullable
    public final IndexClickListener mCallback4;
    @Nullable
    public final IndexClickListener mCallback5;
    @Nullable
    public final IndexClickListener mCallback2;
    @Nullable
    public final IndexClickListener mCallback3;
    @Nullable
    public final IndexClickListener mCallback8;
    @Nullable
    public final IndexClickListener mCallback1;
    @Nullable
    public final IndexClickListener mCallback6;
    @Nullable
    public final IndexClickListener mCallback10;
    @Nullable
    public final IndexClickListener mCallback9;
    @Nullable
    public final IndexClickListener mCallback11;
    @Nullable
    public final IndexClickListener mCallback7;

    /**
     * mapBindings walks the inflated tree once and fills a 15-slot array of views plus the
     * included title binding; the private constructor then unpacks that array by index.
     */
    public ActivityPermissionManagerBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPermissionManagerBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The nine TextViews passed up are kept by the parent and read back below as txt fields,
        // so their slot indices must follow the parent constructor's parameter order.
        super(bindingComponent, root
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // Clearing each tag removes the binding marker that mapBindings used to find the view, so
        // no stale marker is left on it.
        this.txtOverlay.setTag(null);
        this.txtContacts.setTag(null);
        this.txtNlService.setTag(null);
        this.txtBluetooth.setTag(null);
        this.txtPhoneState.setTag(null);
        this.txtCallLog.setTag(null);
        this.txtContactsSecondary.setTag(null);
        this.txtNotification.setTag(null);
        this.txtLocation.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.titleBinding = (BnTitleViewBinding) bindings[13];
        // Registers the included title as a child binding, so it takes part in this binding's
        // rebinds (see executeBindingsOn and setLifecycleOwner below).
        setContainedBinding(this.titleBinding);
        this.txtBatteryOptimization = (TextView) bindings[2];
        this.txtBatteryOptimization.setTag(null);
        this.txtManufacturerSettings = (TextView) bindings[3];
        this.txtManufacturerSettings.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new IndexClickListener(this, 4);
        mCallback5 = new IndexClickListener(this, 5);
        mCallback2 = new IndexClickListener(this, 2);
        mCallback3 = new IndexClickListener(this, 3);
        mCallback8 = new IndexClickListener(this, 8);
        mCallback1 = new IndexClickListener(this, 1);
        mCallback6 = new IndexClickListener(this, 6);
        mCallback10 = new IndexClickListener(this, 10);
        mCallback9 = new IndexClickListener(this, 9);
        mCallback11 = new IndexClickListener(this, 11);
        mCallback7 = new IndexClickListener(this, 7);
        // Last constructor step, after every field is assigned: it sets the full-rebind bit and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flags are replaced with 0x1000 rather than ORed. Every mask tested in
                // executeBindings includes 0x1000, so the next pass refreshes all rows, all
                // listeners and both title properties.
                mDirtyFlags = 4096L;
        }
        // Invalidates the included title too, so the full rebind also reaches its views.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any bit set or the included title still has
            // work; either case needs an executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // The data-state bit 0x100 is in every row mask, so a new state recomputes all eight
            // permission rows and moves each field registration onto the new state's fields.
            this.mDataState = (PermissionManagerActivity.DataState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else if (BR.navBarState == variableId) {
            this.mNavBarState = (NavBarState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(BR.navBarState);
            super.requestRebind();
        }
        else if (BR.navBarClick == variableId) {
            this.mPresenter = (BackClickHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(BR.navBarClick);
            super.requestRebind();
        }
        else if (BR.click == variableId) {
            // The click proxy bit 0x800 is in no mask in executeBindings. select(int) reads
            // mClickProxy at click time, so a new proxy takes effect without touching any view.
            this.mClickProxy = (PermissionManagerActivity.PermissionClickProxy) variable;
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            notifyPropertyChanged(BR.click);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, and the rows below use these snapshots for the
        // whole pass.
        PermissionManagerActivity.DataState dataState = mDataState;
        NavBarState navBarState = mNavBarState;
        BackClickHandler presenter = mPresenter;
        String phoneStateText = null;
        int phoneStateColor = 0;
        String contactsText = null;
        int contactsColor = 0;
        String contactsSecondaryText = null;
        int contactsSecondaryColor = 0;
        String nlServiceText = null;
        int nlServiceColor = 0;
        String locationText = null;
        int locationColor = 0;
        String bluetoothText = null;
        int bluetoothColor = 0;
        String callLogText = null;
        int callLogColor = 0;
        String overlayText = null;
        int overlayColor = 0;
        String notificationText = null;
        int notificationColor = 0;

        // 0x11ff covers the eight field bits, the data-state bit and the full-rebind bit. A change
        // to the nav state (0x200), back handler (0x400) or click proxy (0x800) alone skips all
        // row work.
        if ((dirtyFlags & 0x11ffL) != 0) {


            // Each row runs when its field bit, the data-state bit 0x100 or 0x1000 is set.
            // Example: the phone-state field changes, onFieldChange(0) sets 0x1, and dirtyFlags is
            // 0x1. Then only this row and the txtPhoneState setters under the matching 0x1101
            // check run.
            if ((dirtyFlags & 0x1101L) != 0) {
                    ObservableField<Boolean> phoneStateOpen = null;
                    if (dataState != null) {
                        phoneStateOpen = dataState.phoneStatePermission;
                    }
                    // Moves the slot-0 listener onto the current field. A null field, meaning
                    // there is no data state, just drops the old registration, so the previous
                    // state no longer triggers rebinds.
                    updateRegistration(0, phoneStateOpen);

                    // safeUnbox turns a null value or a missing field into false, so an absent
                    // data state shows the go_to_setting text and color.
                    boolean open = ViewDataBinding.safeUnbox(phoneStateOpen != null ? phoneStateOpen.get() : null);
                if((dirtyFlags & 0x1101L) != 0) {
                    if(open) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }

                    // An open row shows already_open in the color_13bc69 resource, and a closed
                    // row shows go_to_setting in color_0083ff; every row below repeats this pair.
                    phoneStateText = open ? txtPhoneState.getResources().getString(R.string.already_open) : txtPhoneState.getResources().getString(R.string.go_to_setting);
                    phoneStateColor = open ? getColorFromResource(txtPhoneState, R.color.color_13bc69) : getColorFromResource(txtPhoneState, R.color.color_0083ff);
            }


            if ((dirtyFlags & 0x1102L) != 0) {
                    // One field drives two views here: txtContacts and txtContactsSecondary both
                    // take their text and color from contactsPermission.
                    ObservableField<Boolean> contactsOpen = null;
                    if (dataState != null) {
                        contactsOpen = dataState.contactsPermission;
                    }
                    updateRegistration(1, contactsOpen);

                    boolean open = ViewDataBinding.safeUnbox(contactsOpen != null ? contactsOpen.get() : null);
                if((dirtyFlags & 0x1102L) != 0) {
                    if(open) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }

                    contactsSecondaryText = open ? txtContactsSecondary.getResources().getString(R.string.already_open) : txtContactsSecondary.getResources().getString(R.string.go_to_setting);
                    contactsColor = open ? getColorFromResource(txtContacts, R.color.color_13bc69) : getColorFromResource(txtContacts, R.color.color_0083ff);
                    contactsSecondaryColor = open ? getColorFromResource(txtContactsSecondary, R.color.color_13bc69) : getColorFromResource(txtContactsSecondary, R.color.color_0083ff);
                    contactsText = open ? txtContacts.getResources().getString(R.string.already_open) : txtContacts.getResources().getString(R.string.go_to_setting);
            }


            if ((dirtyFlags & 0x1104L) != 0) {
                    ObservableField<Boolean> nlServiceOpen = null;
                    if (dataState != null) {
                        nlServiceOpen = dataState.nlServiceEnabled;
                    }
                    updateRegistration(2, nlServiceOpen);

                    boolean open = ViewDataBinding.safeUnbox(nlServiceOpen != null ? nlServiceOpen.get() : null);
                if((dirtyFlags & 0x1104L) != 0) {
                    if(open) {
                            dirtyFlags |= 0x4000000000L;
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                }

                    nlServiceColor = open ? getColorFromResource(txtNlService, R.color.color_13bc69) : getColorFromResource(txtNlService, R.color.color_0083ff);
                    nlServiceText = open ? txtNlService.getResources().getString(R.string.already_open) : txtNlService.getResources().getString(R.string.go_to_setting);
            }


            if ((dirtyFlags & 0x1108L) != 0) {
                    ObservableField<Boolean> locationOpen = null;
                    if (dataState != null) {
                        locationOpen = dataState.locationPermission;
                    }
                    updateRegistration(3, locationOpen);

                    boolean open = ViewDataBinding.safeUnbox(locationOpen != null ? locationOpen.get() : null);
                if((dirtyFlags & 0x1108L) != 0) {
                    if(open) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                }

                    locationColor = open ? getColorFromResource(txtLocation, R.color.color_13bc69) : getColorFromResource(txtLocation, R.color.color_0083ff);
                    locationText = open ? txtLocation.getResources().getString(R.string.already_open) : txtLocation.getResources().getString(R.string.go_to_setting);
            }


            if ((dirtyFlags & 0x1110L) != 0) {
                    ObservableField<Boolean> bluetoothOpen = null;
                    if (dataState != null) {
                        bluetoothOpen = dataState.bluetoothPermission;
                    }
                    updateRegistration(4, bluetoothOpen);

                    boolean open = ViewDataBinding.safeUnbox(bluetoothOpen != null ? bluetoothOpen.get() : null);
                if((dirtyFlags & 0x1110L) != 0) {
                    if(open) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000000000L;
                    }
                }

                    bluetoothColor = open ? getColorFromResource(txtBluetooth, R.color.color_13bc69) : getColorFromResource(txtBluetooth, R.color.color_0083ff);
                    bluetoothText = open ? txtBluetooth.getResources().getString(R.string.already_open) : txtBluetooth.getResources().getString(R.string.go_to_setting);
            }


            if ((dirtyFlags & 0x1120L) != 0) {
                    ObservableField<Boolean> callLogOpen = null;
                    if (dataState != null) {
                        callLogOpen = dataState.callLogPermission;
                    }
                    updateRegistration(5, callLogOpen);

                    boolean open = ViewDataBinding.safeUnbox(callLogOpen != null ? callLogOpen.get() : null);
                if((dirtyFlags & 0x1120L) != 0) {
                    if(open) {
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x200000000000L;
                    }
                }

                    callLogText = open ? txtCallLog.getResources().getString(R.string.already_open) : txtCallLog.getResources().getString(R.string.go_to_setting);
                    callLogColor = open ? getColorFromResource(txtCallLog, R.color.color_13bc69) : getColorFromResource(txtCallLog, R.color.color_0083ff);
            }


            if ((dirtyFlags & 0x1140L) != 0) {
                    ObservableField<Boolean> overlayOpen = null;
                    if (dataState != null) {
                        overlayOpen = dataState.overlayEnabled;
                    }
                    updateRegistration(6, overlayOpen);

                    boolean open = ViewDataBinding.safeUnbox(overlayOpen != null ? overlayOpen.get() : null);
                if((dirtyFlags & 0x1140L) != 0) {
                    if(open) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }

                    overlayText = open ? txtOverlay.getResources().getString(R.string.already_open) : txtOverlay.getResources().getString(R.string.go_to_setting);
                    overlayColor = open ? getColorFromResource(txtOverlay, R.color.color_13bc69) : getColorFromResource(txtOverlay, R.color.color_0083ff);
            }


            if ((dirtyFlags & 0x1180L) != 0) {
                    ObservableField<Boolean> notificationOpen = null;
                    if (dataState != null) {
                        notificationOpen = dataState.notificationEnabled;
                    }
                    updateRegistration(7, notificationOpen);

                    boolean open = ViewDataBinding.safeUnbox(notificationOpen != null ? notificationOpen.get() : null);
                if((dirtyFlags & 0x1180L) != 0) {
                    if(open) {
                            dirtyFlags |= 0x1000000000L;
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x800000000000L;
                    }
                }

                    notificationColor = open ? getColorFromResource(txtNotification, R.color.color_13bc69) : getColorFromResource(txtNotification, R.color.color_0083ff);
                    notificationText = open ? txtNotification.getResources().getString(R.string.already_open) : txtNotification.getResources().getString(R.string.go_to_setting);
            }
        }
        // Listeners are attached only when 0x1000 is set, which the constructor's invalidateAll
        // ensures once. The listener objects never change, so later passes leave them in place.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.txtOverlay.setOnClickListener(mCallback7);
            this.txtContacts.setOnClickListener(mCallback9);
            this.txtNlService.setOnClickListener(mCallback8);
            this.txtBluetooth.setOnClickListener(mCallback3);
            this.txtPhoneState.setOnClickListener(mCallback10);
            this.txtCallLog.setOnClickListener(mCallback11);
            this.txtContactsSecondary.setOnClickListener(mCallback6);
            this.txtNotification.setOnClickListener(mCallback5);
            this.txtLocation.setOnClickListener(mCallback4);
            this.txtBatteryOptimization.setOnClickListener(mCallback1);
            this.txtManufacturerSettings.setOnClickListener(mCallback2);
        }
        // Each setter block is gated by the same mask as the row that filled its locals. A view is
        // therefore written only in a pass that computed its values; otherwise the null and 0
        // defaults would blank its text and color.
        if ((dirtyFlags & 0x1140L) != 0) {
            TextViewBindingAdapter.setText(this.txtOverlay, overlayText);
            this.txtOverlay.setTextColor(overlayColor);
        }
        if ((dirtyFlags & 0x1102L) != 0) {
            TextViewBindingAdapter.setText(this.txtContacts, contactsText);
            this.txtContacts.setTextColor(contactsColor);
            TextViewBindingAdapter.setText(this.txtContactsSecondary, contactsSecondaryText);
            this.txtContactsSecondary.setTextColor(contactsSecondaryColor);
        }
        if ((dirtyFlags & 0x1104L) != 0) {
            TextViewBindingAdapter.setText(this.txtNlService, nlServiceText);
            this.txtNlService.setTextColor(nlServiceColor);
        }
        if ((dirtyFlags & 0x1110L) != 0) {
            TextViewBindingAdapter.setText(this.txtBluetooth, bluetoothText);
            this.txtBluetooth.setTextColor(bluetoothColor);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            TextViewBindingAdapter.setText(this.txtPhoneState, phoneStateText);
            this.txtPhoneState.setTextColor(phoneStateColor);
        }
        if ((dirtyFlags & 0x1120L) != 0) {
            TextViewBindingAdapter.setText(this.txtCallLog, callLogText);
            this.txtCallLog.setTextColor(callLogColor);
        }
        if ((dirtyFlags & 0x1180L) != 0) {
            TextViewBindingAdapter.setText(this.txtNotification, notificationText);
            this.txtNotification.setTextColor(notificationColor);
        }
        if ((dirtyFlags & 0x1108L) != 0) {
            TextViewBindingAdapter.setText(this.txtLocation, locationText);
            this.txtLocation.setTextColor(locationColor);
        }
        // Title properties go through the included binding's setters, gated by the back-handler
        // bit 0x400 and the nav-state bit 0x200 respectively.
        if ((dirtyFlags & 0x1400L) != 0) {
            this.titleBinding.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            this.titleBinding.setNavBarState(navBarState);
        }
        // Runs the included title's pending bindings in this same pass, after its variables were
        // set just above.
        executeBindingsOn(titleBinding);
    }

    @Override
    public final void select(int id) {
        PermissionManagerActivity.PermissionClickProxy clickProxy = mClickProxy;
        boolean clickProxyNotNull = false;



        clickProxyNotNull = (clickProxy) != (null);
        if (clickProxyNotNull) {




            switch(id) {
                // Id 1 (battery optimization) opens the system battery optimization settings
                // screen through its action string.
                case 1: {
                    Intent intent = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                    clickProxy.activity.startActivity(intent);
                    break;
                }
                // Id 10 (phone state) and id 11 (call log) go to the app's permission settings
                // through PermissionJumpUtil, as do ids 3, 4, 6 and 9.
                case 10: {
                    PermissionJumpUtil.gotoPermissionSetting(clickProxy.activity);
                    break;
                }
                case 11: {
                    PermissionJumpUtil.gotoPermissionSetting(clickProxy.activity);
                    break;
                }
                // Id 2 (manufacturer settings) logs the device manufacturer, then searches
                // manufacturerSettings for keys that match Build.MANUFACTURER, ignoring case.
                case 2: {
                    Context context = clickProxy.activity;
                    Log.e("Util",
                            new StringBuilder("******************\u5f53\u524d\u624b\u673a\u578b\u53f7\u4e3a\uff1a")
                            .append(Build.MANUFACTURER).toString());
                    // Try each settings page registered for this manufacturer until one opens
                    for (Map.Entry<String, List<String>> entry : PermissionJumpUtil.manufacturerSettings.entrySet()) {
                        String manufacturer = entry.getKey();
                        List<String> targets = entry.getValue();
                        if (Build.MANUFACTURER.equalsIgnoreCase(manufacturer)) {
                            for (String target : targets) {
                                try {
                                    Intent intent;
                                    // A target containing a slash is read as a flattened
                                    // package/class component and launched in a new task; any
                                    // other target is treated as a package name, and its launch
                                    // intent is used.
                                    if (target.contains("/")) {
                                        intent = new Intent();
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setComponent(ComponentName.unflattenFromString(target));
                                    } else {
                                        intent = context.getPackageManager().getLaunchIntentForPackage(target);
                                    }
                                    context.startActivity(intent);
                                    // The first target that starts without throwing ends the
                                    // search within that entry. A failing target is printed and
                                    // the next one is tried. If no key matches, nothing is opened.
                                    break;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    break;
                }
                case 3: {
                    PermissionJumpUtil.gotoPermissionSetting(clickProxy.activity);
                    break;
                }
                case 4: {
                    PermissionJumpUtil.gotoPermissionSetting(clickProxy.activity);
                    break;
                }
                // Id 5 is attached to txtNotification and opens the location source settings
                // screen.
                case 5: {
                    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                    clickProxy.activity.startActivity(intent);
                    break;
                }
                case 6: {
                    PermissionJumpUtil.gotoPermissionSetting(clickProxy.activity);
                    break;
                }
                // Id 7 is attached to txtOverlay and opens the all-apps notification settings
                // screen.
                case 7: {
                    Intent intent = new Intent("android.settings.ALL_APPS_NOTIFICATION_SETTINGS");
                    clickProxy.activity.startActivity(intent);
                    break;
                }
                // Id 8 (txtNlService) opens notification listener settings from the library's
                // current top activity rather than from the proxy's activity; any exception is
                // printed instead of propagated.
                case 8: {
                    try {
                        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                        com.blankj.utilcode.util.ActivityUtils.getTopActivity().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 9: {
                    PermissionJumpUtil.gotoPermissionSetting(clickProxy.activity);
                    break;
                }
                // Ids outside 1 to 11 do nothing.
                default:
                    break;
            }
        }
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the lifecycle owner to the included title as well, so both bindings observe
        // under the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }
}
