/*
 * Binds a running-screen panel: three observable fields of RunningState fill the value, unit and
 * label texts, and four views send clicks through IndexClickListener into select. executeBindings
 * registers each field under a local id, so a change to a field comes back through onFieldChange,
 * sets its dirty bit and leads to another pass that rebinds only the text tied to that bit. Clicks
 * read the current clickHandler at click time and open the record, target or setting screens, or
 * start a sport through the connected device.
 */
package com.evnenex.iot.fit.databinding;

import android.content.Intent;
import android.os.Build;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.iot.fit.ui.sport.ErrorConsumer;
import com.evnenex.iot.fit.ui.sport.RunningFragment;
import com.evnenex.iot.fit.ui.sport.SportRecordActivity;
import com.evnenex.iot.fit.ui.sport.SportSettingActivity;
import com.evnenex.iot.fit.ui.sport.SportTargetActivity;
import com.evnenex.iot.fit.ui.sport.StartSportConsumer;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.state.State;

import app.click.IndexClickListener;

import app.state.BleScanManager;
import app.state.DeviceSdk;

public class ItemRunBindingImpl extends ItemRunBinding implements IndexClickListener.IndexCallback {

    /**
     * Bits: 0x1 distance field, 0x2 summary field, 0x4 unit-label field, 0x8 runningState, 0x10
     * clickHandler, 0x20 rebind everything.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public final IndexClickListener settingClickListener;
    @Nullable
    public final IndexClickListener targetClickListener;
    @Nullable
    public final IndexClickListener locationClickListener;
    @Nullable
    public final IndexClickListener recordClickListener;

    public ItemRunBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private ItemRunBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 root, 1 label, 2 value, 3 record layout, 4 unit, 5 target icon, 6 location
        // icon, 7 setting icon; all come from tags, none by id.
        super(bindingComponent, root
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.settingIcon.setTag(null);
        this.locationIcon.setTag(null);
        this.targetIcon.setTag(null);
        this.recordLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.valueTv.setTag(null);
        this.unitTv.setTag(null);
        this.labelTv.setTag(null);
        setRootTag(root);
        // These numbers are the source ids that select switches on: 1
        // record, 2 target, 3 location, 4 setting.
        this.settingClickListener = new IndexClickListener(this, 4);
        this.targetClickListener = new IndexClickListener(this, 2);
        this.locationClickListener = new IndexClickListener(this, 3);
        this.recordClickListener = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x20 bit; the pass that follows attaches the click listeners and
                // binds all three texts.
                dirtyFlags = 0x20L;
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
        // The state arrives under the vm id and the handler under the click id; any other id
        // returns false.
        if (BR.vm == variableId) {
            this.runningState = (RunningFragment.RunningState) variable;
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else if (BR.click == variableId) {
            this.clickHandler = (RunningFragment.BindingHandler) variable;
            synchronized(this) {
                // 0x10 is in none of the masks in executeBindings, so a new handler causes no view
                // update; select reads the field on each click instead.
                dirtyFlags |= 0x10L;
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
        // Local ids match the updateRegistration calls: 0 distance, 1 summary, 2 unit label.
        // Returning true tells the framework a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeRunningStateRunningDistance((State) object, fieldId);
            case 1 :
                return onChangeRunningStateSummary((State) object, fieldId);
            case 2 :
                return onChangeRunningStateUnitLabel((State) object, fieldId);
        }
        return false;
    }
    // field id 0 means that every property of the observable changed
    private boolean onChangeRunningStateRunningDistance(State RunningStateRunningDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Each set on the distance field reports that id, so bit 0x1 is set and only
                    // the value text is rebound.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRunningStateSummary(State RunningStateSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRunningStateUnitLabel(State RunningStateUnitLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so field changes during this pass set fresh bits and
            // schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SpannableString runningStateSummaryGet = null;
        String runningStateUnitLabelGet = null;
        String runningStateRunningDistanceGet = null;
        RunningFragment.RunningState runningState = this.runningState;

        // 0x2f covers the three field bits, the state bit and the rebind-all bit; each inner mask
        // adds 0x20 and 0x8 to one field bit. For example, a summary change gives 0x2, which
        // matches only 0x2a, so only the summary is read and only unitTv is set.
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                ObservableField runningStateRunningDistance = null;
                if (runningState != null) {
                    // read runningState.runningDistance
                    runningStateRunningDistance = runningState.distance;
                }
                // Registering even when the field is null drops any listener on a field from an
                // earlier state, so an old state's changes stop reaching this binding.
                updateRegistration(0, runningStateRunningDistance);
                if (runningStateRunningDistance != null) {
                    // The stored value is cast to String; a value of any other type throws
                    // ClassCastException here.
                    runningStateRunningDistanceGet = (String) runningStateRunningDistance.get();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                ObservableField runningStateSummary = null;
                if (runningState != null) {
                    // read runningState.summary
                    runningStateSummary = runningState.summary;
                }
                updateRegistration(1, runningStateSummary);
                if (runningStateSummary != null) {
                    // The summary is read as a SpannableString and shown in unitTv.
                    runningStateSummaryGet = (SpannableString) runningStateSummary.get();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                ObservableField runningStateUnitLabel = null;
                if (runningState != null) {
                    // read runningState.unitLabel
                    runningStateUnitLabel = runningState.distanceUnit;
                }
                updateRegistration(2, runningStateUnitLabel);
                if (runningStateUnitLabel != null) {
                    runningStateUnitLabelGet = (String) runningStateUnitLabel.get();
                }
            }
        }
        // Only a full rebind reattaches the listeners; they are fixed objects, so no other change
        // needs them set again.
        if ((dirtyFlags & 0x20L) != 0) {
            this.settingIcon.setOnClickListener(settingClickListener);
            this.locationIcon.setOnClickListener(locationClickListener);
            this.targetIcon.setOnClickListener(targetClickListener);
            this.recordLayout.setOnClickListener(recordClickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.valueTv, runningStateRunningDistanceGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.unitTv, runningStateSummaryGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            TextViewBindingAdapter.setText(this.labelTv, runningStateUnitLabelGet);
        }
    }

    @Override
    public final void select(int sourceId) {
        // Read once so all branches use the same handler; a null handler makes every click do
        // nothing.
        RunningFragment.BindingHandler clickHandler = this.clickHandler;

        if (sourceId == 1) {
            // sport record
            if (clickHandler != null) {
                RunningFragment fragment = clickHandler.fragment;
                Intent intent = new Intent(fragment.getActivity(), SportRecordActivity.class);
                // The record and target screens receive the fragment's sportType under the
                // SportType key; the setting screen gets no extra.
                intent.putExtra("SportType", fragment.sportType);
                fragment.startActivity(intent);
            }
        }
        else if (sourceId == 2) {
            // sport target
            if (clickHandler != null) {
                RunningFragment fragment = clickHandler.fragment;
                Intent intent = new Intent(fragment.getActivity(), SportTargetActivity.class);
                intent.putExtra("SportType", fragment.sportType);
                fragment.startActivity(intent);
            }
        }
        else if (sourceId == 3) {
            // start running once the location permissions are granted
            if (clickHandler != null) {
                RunningFragment fragment = clickHandler.fragment;
                // On Android 10 and later only background location is checked; below it both fine
                // and coarse location are required. A missing permission shows the prompt and
                // returns before the click time is recorded, so the next click is not throttled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (!fragment.mPermissionHelper.hasPermission("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                        fragment.showPromptDialog();
                        return;
                    }
                } else if (!fragment.mPermissionHelper.hasPermission("android.permission.ACCESS_FINE_LOCATION")
                        || !fragment.mPermissionHelper.hasPermission("android.permission.ACCESS_COARSE_LOCATION")) {
                    fragment.showPromptDialog();
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                // ignore repeated clicks within the click interval
                if (currentTimeMillis - fragment.lastClickTime > fragment.clickInterval) {
                    // The time is stored before the device lookup, so a click still starts the
                    // interval even when no device is found.
                    fragment.lastClickTime = currentTimeMillis;
                    // The device is chosen by the name held in DeviceConfig; its operator state is
                    // then handed to StartSportConsumer with the click handler, and errors go to
                    // ErrorConsumer.
                    DeviceSdk device = BleScanManager.Holder.INSTANCE.getSdkForName(DeviceConfig.getInstance().getDeviceName());
                    if (device != null) {
                        device.getDeviceOperatorState().subscribe(new StartSportConsumer(clickHandler), new ErrorConsumer());
                    }
                }
            }
        }
        else if (sourceId == 4) {
            // sport setting
            if (clickHandler != null) {
                RunningFragment fragment = clickHandler.fragment;
                Intent intent = new Intent(fragment.getActivity(), SportSettingActivity.class);
                fragment.startActivity(intent);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): runningState.runningDistance
        flag 1 (0x2L): runningState.summary
        flag 2 (0x4L): runningState.unitLabel
        flag 3 (0x8L): runningState
        flag 4 (0x10L): clickHandler
        flag 5 (0x20L): null
    flag mapping end*/
}
