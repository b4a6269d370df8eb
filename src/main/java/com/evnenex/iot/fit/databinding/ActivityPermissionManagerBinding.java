/*
 * Abstract data binding base for the permission screen. The concrete subclass passes each label it
 * finds in the layout to the constructor, which stores them in final fields. The m-prefixed fields
 * carry the data state, nav bar state, back handler and click proxy that the subclass reads when
 * it binds. Renaming or removing a label in the layout means changing the matching field and
 * parameter.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.account.PermissionManagerActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;

import handler.BackClickHandler;

/** Base binding for activity_permission_manager: the nine status labels and four variables. */
public abstract class ActivityPermissionManagerBinding extends ViewDataBinding {
    @NonNull public final TextView txtBluetooth;
    @NonNull public final TextView txtCallLog;
    @NonNull public final TextView txtContacts;
    @NonNull public final TextView txtContactsSecondary;
    @NonNull public final TextView txtLocation;
    @NonNull public final TextView txtNlService;
    @NonNull public final TextView txtNotification;
    @NonNull public final TextView txtOverlay;
    @NonNull public final TextView txtPhoneState;

    /**
     * Mutable, nullable layout variables that stay null until set; assigning one here does not by
     * itself rebind the views.
     */
    @Nullable public PermissionManagerActivity.DataState mDataState;
    @Nullable public NavBarState mNavBarState;
    @Nullable public BackClickHandler mPresenter;
    @Nullable public PermissionManagerActivity.PermissionClickProxy mClickProxy;

    protected ActivityPermissionManagerBinding(Object bindingComponent, View root, TextView txtBluetooth, TextView txtCallLog,
            TextView txtContacts, TextView txtContactsSecondary, TextView txtLocation, TextView txtNlService,
            TextView txtNotification, TextView txtOverlay, TextView txtPhoneState) {
        // 8 is the number of observable fields the subclass tracks through its variables, passed
        // to ViewDataBinding.
        super(bindingComponent, root, 8);
        this.txtBluetooth = txtBluetooth;
        this.txtCallLog = txtCallLog;
        this.txtContacts = txtContacts;
        this.txtContactsSecondary = txtContactsSecondary;
        this.txtLocation = txtLocation;
        this.txtNlService = txtNlService;
        this.txtNotification = txtNotification;
        this.txtOverlay = txtOverlay;
        this.txtPhoneState = txtPhoneState;
    }
}
