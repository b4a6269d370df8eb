/*
 * Binds the stress-setting screen. The stress settings state drives a switch, a period label, and
 * the enabled look of a clickable row, and a click on that row opens a bottom wheel dialog for
 * picking the stress test period. setVariable and setOnCheckedChange store values and raise bits
 * in mDirtyFlags. Listeners registered in executeBindings raise bits when the state's period or
 * enabled field changes. executeBindings takes and clears those bits under the lock, updates only
 * the views whose masks match, and then runs the included title bar binding. The click handler and
 * the stored period are read in select at click time.
 */
package com.evnenex.iot.fit.databinding;

import android.app.Dialog;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.stress.DialogDismissListener;
import com.evnenex.iot.fit.ui.devicepage.stress.IntervalPickConfirmListener;
import com.evnenex.iot.fit.ui.devicepage.stress.StressSettingActivity;
import com.evnenex.iot.fit.widgets.WheelView;
import com.kunminx.architecture.BR;

import app.click.IndexClickListener;
import app.dialog.StringArrayAdapter;
import handler.BackClickHandler;

/**
 * Passes itself as the IndexCallback when it builds mCallback9, the listener put on rootLayout, so
 * select below is the row's click work.
 */
public class ActivityStressSettingBindingImpl extends ActivityStressSettingBinding implements IndexClickListener.IndexCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven binding slots: 0 and 1 are nested LinearLayouts, 2 the switch, 3
        // rootLayout, 4 the period text, 5 the included title bar, and 6 the ll_test view, which
        // is located but neither stored nor passed on.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The bn_title_view layout is included inside slot 1, and its binding fills slot 5, which
        // the constructor keeps as mboundView51.
        sIncludes.setIncludes(1, 
            new String[] {"bn_title_view"},
            new int[] {5},
            new int[] {com.evnenex.iot.fit.R.layout.bn_title_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evnenex.iot.fit.R.id.ll_test, 6);
    }
    // views
    @Nullable
    public final com.evnenex.iot.fit.databinding.BnTitleViewBinding mboundView51;
    // listeners
    @Nullable
    public final IndexClickListener mCallback9;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root once and fills the seven-slot array that the private constructor then
     * casts into fields.
     */
    public ActivityStressSettingBindingImpl(@NonNull android.view.View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityStressSettingBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[3]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // These setTag(null) calls clear the binding tags that mapBindings matched each view by.
        this.rootLayout.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        this.mboundView51 = (com.evnenex.iot.fit.databinding.BnTitleViewBinding) bindings[5];
        // Registering the title bar as a contained binding is why invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings each forward to mboundView51.
        setContainedBinding(this.mboundView51);
        this.switchButton.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new IndexClickListener(this, 1);
        // Runs after mCallback9 exists, so the first executeBindings, which sees flag 0x80, can
        // attach it to rootLayout.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value and any pending
                // bits. Every mask in executeBindings contains 0x80, so the next pass rebinds
                // every view.
                mDirtyFlags = 0x80L;
        }
        mboundView51.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any own bit is set or the title bar binding still has work of its
            // own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // A recognized id stores the cast value, raises its own bit, notifies observers of that
        // property and schedules a rebind. A value of the wrong type fails at the cast with
        // ClassCastException, and an unknown id changes nothing and returns false.
        boolean variableSet = true;
        if (BR.navBarClick == variableId) {
            // navBarClick lands in mSportTarget, which executeBindings hands to the title bar as
            // its presenter under mask 0x84.
            this.mSportTarget = (BackClickHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.navBarClick);
            super.requestRebind();
        }
        else if (BR.navBarState == variableId) {
            this.mNavBarState = (com.evnenex.iot.fit.ui.vm.NavBarState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.navBarState);
            super.requestRebind();
        }
        else if (BR.vm == variableId) {
            this.mStressSettingState = (com.evnenex.iot.fit.ui.devicepage.stress.StressSettingActivity.StressSettingState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else if (BR.click == variableId) {
            // The handler is not pushed into any view. select reads mStressSettingHandler when the
            // row is clicked, so a new value takes effect on the next click.
            this.mStressSettingHandler = (com.evnenex.iot.fit.ui.devicepage.stress.StressSettingActivity.IntervalHolder) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BR.click);
            super.requestRebind();
        }
        else if (BR.onCheckedChange == variableId) {
            // Delegates so that setting the listener by id and setting it directly follow one
            // path.
            setOnCheckedChange((com.evnenex.iot.fit.ui.devicepage.stress.StressSettingActivity.AutoStressCheckListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCheckedChange(@Nullable com.evnenex.iot.fit.ui.devicepage.stress.StressSettingActivity.AutoStressCheckListener OnCheckedChange) {
        this.mCheckedChangeListener = OnCheckedChange;
        synchronized(this) {
            // 0x40 pairs with 0x80 in mask 0xc0, the only branch that reattaches the switch's
            // checked-change listener.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.onCheckedChange);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included title bar follows the same lifecycle as this binding.
        mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is the period
        // field and 1 the enabled field. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeStressSettingStatePeriod((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStressSettingStateEnabled((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStressSettingStatePeriod(com.kunminx.architecture.ui.state.State<java.lang.String> StressSettingStatePeriod, int fieldId) {
        // Only a whole-object change (BR._all) counts. It raises 0x1 so the next pass re-reads the
        // period text, and returning true lets the library schedule that pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStressSettingStateEnabled(com.kunminx.architecture.ui.state.State<java.lang.Boolean> StressSettingStateEnabled, int fieldId) {
        // The same rule applies to the enabled field, raising 0x2, which feeds the switch, the
        // row's enabled state and its alpha.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are swapped out under the lock, so a change arriving during this pass sets
            // fresh bits for the following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxStressSettingStateEnabledGet = false;
        // Each variable is copied into a local once, so the whole pass works from one consistent
        // set of values.
        BackClickHandler sportTarget = mSportTarget;
        com.evnenex.iot.fit.ui.vm.NavBarState navBarState = mNavBarState;
        com.evnenex.iot.fit.ui.devicepage.stress.StressSettingActivity.StressSettingState stressSettingState = mStressSettingState;
        com.evnenex.iot.fit.ui.devicepage.stress.StressSettingActivity.AutoStressCheckListener onCheckedChange = mCheckedChangeListener;
        androidx.databinding.ObservableField<java.lang.String> stressSettingStatePeriod = null;
        java.lang.String stressSettingStatePeriodGet = null;
        java.lang.Boolean stressSettingStateEnabledGet = null;
        float stressSettingStateEnabledJavaLangObjectNullBooleanViewGONEViewVISIBLEViewGoneViewVisiblePointSixF = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> stressSettingStateEnabled_1 = null;

        // 0x93 is 0x80, 0x10 (a new state object), 0x2 and 0x1 combined. The state's fields are
        // read only when one of these is set.
        if ((dirtyFlags & 0x93L) != 0) {

            // 0x91 is 0x80|0x10|0x1, meaning a full invalidate, a new state or a period change.
            // updateRegistration moves the slot-0 listener to the current period field, or drops
            // it when the state or field is null, which leaves the text null.
            if((dirtyFlags & 0x91L) != 0) {

                if (stressSettingState != null) {
                    // read stressSettingState.period
                    stressSettingStatePeriod = stressSettingState.period;
                }
                updateRegistration(0, stressSettingStatePeriod);

                if (stressSettingStatePeriod != null) {
                    // read stressSettingState.period.get()
                    stressSettingStatePeriodGet = stressSettingStatePeriod.get();
                }
            }
            // 0x92 is 0x80|0x10|0x2 and handles the enabled field the same way, with listener slot
            // 1.
            if((dirtyFlags & 0x92L) != 0) {

                if (stressSettingState != null) {
                    // read stressSettingState.enabled
                    stressSettingStateEnabled_1 = stressSettingState.enabled;
                }
                updateRegistration(1, stressSettingStateEnabled_1);

                // A null state, field or value leaves the Boolean null, and safeUnbox turns that
                // null into false.
                if (stressSettingStateEnabled_1 != null) {
                    // read stressSettingState.enabled.get()
                    stressSettingStateEnabledGet = stressSettingStateEnabled_1.get();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(stressSettingState.enabled.get())
                    androidxDatabindingViewDataBindingSafeUnboxStressSettingStateEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(stressSettingStateEnabledGet);
                if((dirtyFlags & 0x92L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxStressSettingStateEnabledGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(stressSettingState.enabled.get()) ? 1.0f : 0.6f
                    stressSettingStateEnabledJavaLangObjectNullBooleanViewGONEViewVISIBLEViewGoneViewVisiblePointSixF = ((androidxDatabindingViewDataBindingSafeUnboxStressSettingStateEnabledGet) ? 1.0F : 0.6F);

            }

        }
        // Only a full invalidate attaches mCallback9. The listener object stays the same and reads
        // its handler at click time, so changing the click variable needs no reattach.
        if ((dirtyFlags & 0x80L) != 0) {

            this.rootLayout.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // For example, enabled true gives an enabled row at alpha 1.0, while false or a
            // missing value gives a disabled row at alpha 0.6.
            this.rootLayout.setEnabled(androidxDatabindingViewDataBindingSafeUnboxStressSettingStateEnabledGet);
            // The switch is written only when it differs from the state, so a switch that already
            // shows the value, for instance after the user toggled it, is left alone.
            if (androidxDatabindingViewDataBindingSafeUnboxStressSettingStateEnabledGet != this.switchButton.isChecked()) {
                this.switchButton.setCheckedImmediatelyNoEvent(androidxDatabindingViewDataBindingSafeUnboxStressSettingStateEnabledGet);
            }
        // View.setAlpha exists only from API 11 (HONEYCOMB), hence the SDK check.
        if(getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {

            this.rootLayout.setAlpha(stressSettingStateEnabledJavaLangObjectNullBooleanViewGONEViewVISIBLEViewGoneViewVisiblePointSixF);
        }
        }
        // 0x88 covers a nav bar state change or a full invalidate. The value reaches the title
        // bar, which applies it in executeBindingsOn below.
        if ((dirtyFlags & 0x88L) != 0) {

            this.mboundView51.setNavBarState(navBarState);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.mboundView51.setPresenter(sportTarget);
        }
        // 0xc0 covers a listener change or a full invalidate. The null argument means no
        // inverse-binding listener is attached for the checked attribute.
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchButton, onCheckedChange, null);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // Writes the period string, which is null when the state or its period field is
            // missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, stressSettingStatePeriodGet);
        }
        // Runs the title bar's own pending bindings after its variables were set above.
        executeBindingsOn(mboundView51);
    }
    // Listener Stub Implementations
    // Shows the bottom dialog for picking the stress test period
    @Override
    public final void select(int position){
        // localize variables for thread safety
        com.evnenex.iot.fit.ui.devicepage.stress.StressSettingActivity.IntervalHolder stressSettingHandler = mStressSettingHandler;
        // stressSettingHandler != null
        boolean stressSettingHandlerJavaLangObjectNull = false;

        // The handler is read once into a local. Without a handler, a click does nothing.
        stressSettingHandlerJavaLangObjectNull = (stressSettingHandler) != (null);
        if (stressSettingHandlerJavaLangObjectNull) {
            StressSettingActivity activity = stressSettingHandler.activity;
            // The view is inflated with no parent and becomes the content of the dialog built
            // below.
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_upload_data, null);
            TextView dismissView = (TextView) dialogView.findViewById(R.id.dismiss);
            TextView okView = (TextView) dialogView.findViewById(R.id.tv_ok);
            WheelView wheelView = (WheelView) dialogView.findViewById(R.id.wheelView);
            // Eight labels fill wheel positions 0 to 7, in the order IntervalPickConfirmListener reads them.
            String[] periods = new String[8];
            // Each label is a number followed by the localized minute or hour suffix, so position
            // 2 reads as 1 followed by the hour string.
            periods[0] = new StringBuilder().append(10).append(activity.getResources().getString(R.string.sleep_plan_minute))
                    .toString();
            periods[1] = new StringBuilder().append(30).append(activity.getResources().getString(R.string.sleep_plan_minute))
                    .toString();
            periods[2] = new StringBuilder().append(1).append(activity.getResources().getString(R.string.sleep_plan_hour))
                    .toString();
            periods[3] = new StringBuilder().append(2).append(activity.getResources().getString(R.string.sleep_plan_hour))
                    .toString();
            periods[4] = new StringBuilder().append(3).append(activity.getResources().getString(R.string.sleep_plan_hour))
                    .toString();
            periods[5] = new StringBuilder().append(4).append(activity.getResources().getString(R.string.sleep_plan_hour))
                    .toString();
            periods[6] = new StringBuilder().append(5).append(activity.getResources().getString(R.string.sleep_plan_hour))
                    .toString();
            periods[7] = new StringBuilder().append(6).append(activity.getResources().getString(R.string.sleep_plan_hour))
                    .toString();
            wheelView.setAdapter(new StringArrayAdapter(periods));
            // Falls back to 60 minutes when no StressTestPeriod value is stored.
            int period = DeviceConfig.getInstance().getDeviceConfigInt(DeviceConfigType.StressTestPeriod, 60);
            // intervalMinutes starts at the stored value, for example 60 when nothing is stored.
            stressSettingHandler.intervalMinutes = period;
            // map the stored period in minutes to its wheel position
            int currentItem;
            // A stored value outside the eight presets falls back to position 2, the one-hour
            // label. For example, a stored 45 shows position 2 while intervalMinutes stays 45 as
            // set above.
            if (period == 10) {
                currentItem = 0;
            } else if (period == 30) {
                currentItem = 1;
            } else if (period == 60) {
                currentItem = 2;
            } else if (period == 120) {
                currentItem = 3;
            } else if (period == 180) {
                currentItem = 4;
            } else if (period == 240) {
                currentItem = 5;
            } else if (period == 300) {
                currentItem = 6;
            } else if (period == 360) {
                currentItem = 7;
            } else {
                currentItem = 2;
            }
            wheelView.setCurrentItem(currentItem);
            wheelView.setTextSize(22.0F);
            // Non-cyclic, so scrolling stops at the 10-minute and 6-hour ends instead of wrapping.
            wheelView.setCyclic(false);
            // The dialog sits at the bottom of the screen, spans the full width through
            // MATCH_PARENT and uses the AnimViewshow window animation.
            Dialog dialog = new Dialog(activity, R.style.dialog_bg);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(dialogView);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.AnimViewshow);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
            // The confirm button's listener receives the handler, the dialog and the wheel, while
            // the dismiss button's listener receives only the dialog.
            okView.setOnClickListener(new IntervalPickConfirmListener(stressSettingHandler, dialog, wheelView));
            dismissView.setOnClickListener(new DialogDismissListener(dialog));
            dialog.show();
        }
    }
    /* flag mapping
        flag 0 (0x1L): stressSettingState.period
        flag 1 (0x2L): stressSettingState.enabled
        flag 2 (0x4L): sportTarget
        flag 3 (0x8L): navBarState
        flag 4 (0x10L): stressSettingState
        flag 5 (0x20L): stressSettingHandler
        flag 6 (0x40L): onCheckedChange
        flag 7 (0x80L): null
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(stressSettingState.enabled.get()) ? 1.0f : 0.6f
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(stressSettingState.enabled.get()) ? 1.0f : 0.6f
    flag mapping end*/
}
