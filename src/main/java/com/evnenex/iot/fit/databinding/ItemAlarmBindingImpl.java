/*
 * Binds one alarm row: the switch shows checked only when the bound alarm's status is 1, and every
 * other view in the row is located but not bound. setAlarm and invalidateAll set bits in
 * dirtyFlags and ask for a rebind. executeBindings later reads and clears those bits under the
 * same lock, then pushes the status to the switch. Views found by id are handed to the base
 * constructor.
 */
package com.evnenex.iot.fit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenex.datastore.database.entity.AlarmEntity;
import com.evnenex.iot.fit.R;
import com.kunminx.architecture.BR;
import com.kyleduo.switchbutton.SwitchButton;

public class ItemAlarmBindingImpl extends ItemAlarmBinding  {

    /**
     * Maps the ids of the time and week views to slots 2 to 9 of the array that mapBindings fills,
     * so those views are found by id even though no expression binds them; slots 0 and 1 are the
     * root layout and the switch.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alarmTimeTv, 2);
        sViewsWithIds.put(R.id.week7, 3);
        sViewsWithIds.put(R.id.week1, 4);
        sViewsWithIds.put(R.id.week2, 5);
        sViewsWithIds.put(R.id.week3, 6);
        sViewsWithIds.put(R.id.week4, 7);
        sViewsWithIds.put(R.id.week5, 8);
        sViewsWithIds.put(R.id.week6, 9);
    }
    /**
     * Bit 0x1 means the alarm changed and 0x2 means everything must be rebound; starting at -1
     * keeps every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    public ItemAlarmBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ItemAlarmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (SwitchButton) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            );
        this.alarmSwitch.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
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
        // Only the alarmEntity variable id is accepted, so any other id leaves the binding
        // unchanged and returns false.
        if (BR.alarmEntity == variableId) {
            setAlarm((AlarmEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setAlarm(@Nullable AlarmEntity Alarm) {
        this.alarm = Alarm;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.alarmEntity);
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
            // Taking and clearing the flags inside the lock means a setAlarm arriving during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AlarmEntity Alarm = this.alarm;
        boolean alarmStatusEqualsJavaLangIntegerOneAlarmStatusNumberOne = false;
        int alarmStatusNumber = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null alarm leaves the status at 0, so the switch ends up unchecked; status 1
                // checks it, and 2 or any other value unchecks it.
                if (Alarm != null) {
                    // read alarm.alarmStatus
                    alarmStatusNumber = Alarm.getAlarmStatus();
                }


                // read alarm.alarmStatus == 1
                alarmStatusEqualsJavaLangIntegerOneAlarmStatusNumberOne = (alarmStatusNumber) == (1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            SwitchButton alarmSwitch = this.alarmSwitch;
            // update the switch without firing its change listener
            if (alarmStatusEqualsJavaLangIntegerOneAlarmStatusNumberOne != alarmSwitch.isChecked()) {
                alarmSwitch.setCheckedImmediatelyNoEvent(alarmStatusEqualsJavaLangIntegerOneAlarmStatusNumberOne);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): alarm
        flag 1 (0x2L): null
    flag mapping end*/
}
