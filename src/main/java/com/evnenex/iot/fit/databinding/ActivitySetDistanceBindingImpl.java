/*
 * Binds the set-distance screen, which edits either a plan distance or a calorie target, and wires
 * its click actions. The view model's three State fields (unit label, distance value, icon
 * resource) are shown in the views, and a nested title-bar binding receives the nav-bar state and
 * back handler. setVariable and onFieldChange only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, re-registers the changed State
 * fields and pushes their values into the views, while the inverse listener copies typed text back
 * into distanceValue. Clicks arrive in select by index: 1 steps the value down, 2 steps it up, and
 * 3 parses it, saves it to the user bean, updates the device and finishes the activity.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.enums.HeightUnit;
import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.account.SetDistanceActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.state.State;

import handler.BackClickHandler;
import app.click.IndexClickListener;

public class ActivitySetDistanceBindingImpl extends ActivitySetDistanceBinding implements IndexClickListener.IndexCallback {

    /**
     * Nine view slots are mapped from the layout; the bn_title_view layout is included inside slot
     * 1, and its binding is placed in slot 8.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"bn_title_view"},
            new int[] {8},
            new int[] {R.layout.bn_title_view});
    }
    // inverse binding: writes the edited text back into setDistanceState.distanceValue
    public InverseBindingListener valueInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the field's current text; if the view model or its distanceValue is null the
            // edit is dropped, so nothing is stored until vm is set.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(valueInput);
            // localize variables for thread safety
            SetDistanceActivity.SetDistanceState viewModel = setDistanceState;
            State<String> viewModelDistanceValue = null;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelDistanceValueJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelDistanceValue = viewModel.distanceValue;

                viewModelDistanceValueJavaLangObjectNull = (viewModelDistanceValue) != (null);
                if (viewModelDistanceValueJavaLangObjectNull) {
                    viewModelDistanceValue.set(callbackArg_0);
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): setDistanceState.unitLabel
        flag 1 (0x2L): setDistanceState.distanceValue
        flag 2 (0x4L): setDistanceState.iconRes
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): navBarState
        flag 5 (0x20L): setDistanceState
        flag 6 (0x40L): distanceHandler
        flag 7 (0x80L): all bindings
    flag mapping end*/
    public long mDirtyFlags = -1L;
    /**
     * Nested title-bar binding; invalidation, pending checks, the lifecycle owner and
     * executeBindings are all forwarded to it from this binding.
     */
    @Nullable
    public final BnTitleViewBinding titleBinding;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ImageView minusButton;
    @NonNull
    public final AppCompatEditText valueInput;
    @NonNull
    public final ImageView plusButton;
    @NonNull
    public final TextView summaryText;
    /**
     * Each IndexClickListener hands its index to select: 1 is minus, 2 is plus, 3 is confirm, as
     * wired in the constructor.
     */
    @Nullable
    public final IndexClickListener plusClickListener;
    @Nullable
    public final IndexClickListener confirmClickListener;
    @Nullable
    public final IndexClickListener minusClickListener;

    /**
     * mapBindings collects the nine tagged views from root into an array, indexed as in sIncludes,
     * which the private constructor then unpacks.
     */
    public ActivitySetDistanceBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, null));
    }
    private ActivitySetDistanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The confirm button in slot 7 goes to the superclass constructor, which owns the
        // confirmButton field.
        super(bindingComponent, root
            , (Button) bindings[7]
            );
        // Clears the layout tags that mapBindings used to locate each view.
        this.confirmButton.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.titleBinding = (BnTitleViewBinding) bindings[8];
        // Registers the title binding as a child of this binding.
        setContainedBinding(this.titleBinding);
        this.iconView = (AppCompatImageView) bindings[2];
        this.iconView.setTag(null);
        this.minusButton = (ImageView) bindings[3];
        this.minusButton.setTag(null);
        this.valueInput = (AppCompatEditText) bindings[4];
        this.valueInput.setTag(null);
        this.plusButton = (ImageView) bindings[5];
        this.plusButton.setTag(null);
        this.summaryText = (TextView) bindings[6];
        this.summaryText.setTag(null);
        setRootTag(root);
        this.plusClickListener = new IndexClickListener(this, 2);
        this.confirmClickListener = new IndexClickListener(this, 3);
        this.minusClickListener = new IndexClickListener(this, 1);
        // Marks everything dirty so the first executeBindings attaches the listeners, which are
        // only set when bit 0x80 is present.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 alone is enough, because every mask tested in executeBindings includes
                // 0x80, so every branch runs.
                mDirtyFlags = 0x80L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested title binding also counts as pending here.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // For each known variable id, the variable is stored, its flag bit is set, the change is
        // notified and a rebind is requested; an unknown id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.navBarClick == variableId) {
            this.clickHandler = (BackClickHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.navBarClick);
            super.requestRebind();
        }
        else if (BR.navBarState == variableId) {
            this.navBarState = (NavBarState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.navBarState);
            super.requestRebind();
        }
        else if (BR.vm == variableId) {
            // Bit 0x20 is inside masks 0xa1, 0xa2 and 0xa4, so a new view model makes all three
            // State fields be read and registered again.
            this.setDistanceState = (SetDistanceActivity.SetDistanceState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else if (BR.click == variableId) {
            this.distanceHandler = (SetDistanceActivity.DistanceClickHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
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
        // localFieldId is the slot passed to updateRegistration in executeBindings (0 label, 1
        // value, 2 icon); only a BR._all change marks the slot dirty, and any other fieldId
        // returns false.
        switch (localFieldId) {
            case 0 :
                // setDistanceState.unitLabel
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // setDistanceState.distanceValue
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                // setDistanceState.iconRes
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included title binding.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the dirty bits and clears them under the lock, so a change that arrives during
            // this pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BackClickHandler clickHandler = this.clickHandler;
        NavBarState navBarState = this.navBarState;
        SetDistanceActivity.SetDistanceState setDistanceState = this.setDistanceState;
        State<Integer> setDistanceStateIconRes = null;
        int setDistanceStateIconResValue = 0;
        String setDistanceStateUnitLabelGet = null;
        State<String> setDistanceStateDistanceValue = null;
        State<String> setDistanceStateUnitLabel = null;
        String setDistanceStateDistanceValueGet = null;

        // 0xa7 covers bit 0x80 (full), 0x20 (the view model) and 0x4, 0x2 and 0x1 (the three State
        // fields), which are the only cases where State fields need to be read.
        if ((dirtyFlags & 0xa7L) != 0) {

                if ((dirtyFlags & 0xa1L) != 0) {
                        if (setDistanceState != null) {
                            // read setDistanceState.unitLabel
                            setDistanceStateUnitLabel = setDistanceState.unitLabel;
                        }
                        // Observes the unit label in slot 0, replacing any earlier observable
                        // there, so later changes come back through onFieldChange case 0.
                        updateRegistration(0, setDistanceStateUnitLabel);

                        if (setDistanceStateUnitLabel != null) {
                            // read setDistanceState.unitLabel.get()
                            setDistanceStateUnitLabelGet = setDistanceStateUnitLabel.get();
                        }
                }
                if ((dirtyFlags & 0xa2L) != 0) {
                        if (setDistanceState != null) {
                            // read setDistanceState.distanceValue
                            setDistanceStateDistanceValue = setDistanceState.distanceValue;
                        }
                        updateRegistration(1, setDistanceStateDistanceValue);

                        if (setDistanceStateDistanceValue != null) {
                            // read setDistanceState.distanceValue.get()
                            setDistanceStateDistanceValueGet = setDistanceStateDistanceValue.get();
                        }
                }
                if ((dirtyFlags & 0xa4L) != 0) {
                        if (setDistanceState != null) {
                            // read setDistanceState.iconRes
                            setDistanceStateIconRes = setDistanceState.iconRes;
                        }
                        updateRegistration(2, setDistanceStateIconRes);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(setDistanceState.iconRes.get())
                        setDistanceStateIconResValue = ViewDataBinding.safeUnbox(setDistanceStateIconRes != null ? setDistanceStateIconRes.get() : null);
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Listeners and the text watcher are attached only on a full invalidation, which
            // happens in the constructor or on invalidateAll.
            this.confirmButton.setOnClickListener(confirmClickListener);
            this.minusButton.setOnClickListener(minusClickListener);
            // Only the inverse listener is given, so each edit writes the text back into
            // distanceValue.
            TextViewBindingAdapter.setTextWatcher(this.valueInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, valueInputandroidTextAttrChanged);
            this.plusButton.setOnClickListener(plusClickListener);
        }
        // 0x90 means the nav-bar state changed or everything was invalidated.
        if ((dirtyFlags & 0x90L) != 0) {
            this.titleBinding.setNavBarState(navBarState);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.titleBinding.setPresenter(clickHandler);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            this.iconView.setImageResource(setDistanceStateIconResValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
            // the write-back from the inverse listener does not loop back into the edit field.
            TextViewBindingAdapter.setText(this.valueInput, setDistanceStateDistanceValueGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, setDistanceStateUnitLabelGet);
        }
        // Runs the title binding's own pending bindings after its variables have been set.
        ViewDataBinding.executeBindingsOn(titleBinding);
    }

    @Override
    public final void select(int index) {
        SetDistanceActivity.DistanceClickHandler distanceHandler = null;
        // distanceHandler != null
        boolean distanceHandlerJavaLangObjectNull = false;

        switch(index) {
            case 1: {
                distanceHandler = this.distanceHandler;
                distanceHandlerJavaLangObjectNull = (distanceHandler) != (null);
                if (distanceHandlerJavaLangObjectNull) {
                    // step down by 1 in distance mode, by 100 otherwise
                    try {
                        // Text that does not parse, including empty text, throws
                        // NumberFormatException, which is caught and leaves the value unchanged.
                        float value = Float.valueOf(distanceHandler.activity.distanceState.distanceValue.get());
                        SetDistanceActivity activity = distanceHandler.activity;
                        // Distance mode steps by 1 and calorie mode by 100; for example, "5"
                        // becomes "4.0" and "300" becomes "200.0", since String.valueOf(float)
                        // always adds a decimal part.
                        float step = activity.setDistance ? 1.0F : 100.0F;
                        activity.distanceState.distanceValue.set(String.valueOf(value - step));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 2: {
                distanceHandler = this.distanceHandler;
                distanceHandlerJavaLangObjectNull = (distanceHandler) != (null);
                if (distanceHandlerJavaLangObjectNull) {
                    // step up by 1 in distance mode, by 100 otherwise
                    try {
                        float value = Float.valueOf(distanceHandler.activity.distanceState.distanceValue.get());
                        SetDistanceActivity activity = distanceHandler.activity;
                        // Same steps upward; for example, "5" becomes "6.0" in distance mode.
                        float step = activity.setDistance ? 1.0F : 100.0F;
                        activity.distanceState.distanceValue.set(String.valueOf(value + step));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 3: {
                distanceHandler = this.distanceHandler;
                distanceHandlerJavaLangObjectNull = (distanceHandler) != (null);
                if (distanceHandlerJavaLangObjectNull) {
                    // Reads the user's height unit, defaulting to the centimetre unit code when
                    // none is stored.
                    AppConfigs configs = AppConfigs.getInstance();
                    HeightUnit metricUnit = HeightUnit.CM;
                    int heightUnit = configs.getUserConfigInt(UserDataType.HeightUnit, metricUnit.getUnit());
                    LoginBean.UserBean userBean = AppConfigs.getInstance().getUserBean();
                    SetDistanceActivity activity = distanceHandler.activity;
                    try {
                        if (activity.setDistance) {
                            // The centimetre code takes the metric branch, where "5" stores
                            // 5000.0; any other unit code is treated as miles, so "5" stores 5 /
                            // 0.621 × 1000 ≈ 8051.5.
                            if (heightUnit == metricUnit.getUnit()) {
                                userBean.setPlanDistance(Float.parseFloat(distanceHandler.activity.distanceState.distanceValue.get()) * 1000.0F);
                            } else {
                                // convert miles to kilometres
                                userBean.setPlanDistance(Float.parseFloat(distanceHandler.activity.distanceState.distanceValue.get()) / 0.621F * 1000.0F);
                            }
                        } else {
                            // Calories are truncated toward zero, so "250.7" stores 250; a value
                            // still below the 100 minimum stores 100.
                            userBean.setPlanCalories(Math.max(100, (int) Float.parseFloat(activity.distanceState.distanceValue.get())));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        // On a parse error, nothing is saved, the device is not updated and the
                        // screen stays open.
                        return;
                    }
                    // Saves the edited bean, sends the device parameters and then closes the
                    // activity, in that order.
                    AppConfigs.getInstance().setUserBean(userBean);
                    distanceHandler.activity.deviceManager.setDeviceParams();
                    distanceHandler.activity.finish();
                }
                break;
            }
        }
    }
}
