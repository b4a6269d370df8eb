/*
 * Binds the target-setting screen. It copies the sleep, step, distance and calorie target strings
 * and two visibility values from a TargetState into views, hands the nav-bar state and back
 * handler to the included title binding, and sends four click ids into select. setVariable and
 * onFieldChange only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes a
 * snapshot of those bits, clears them, and updates only the views whose bits are set. Clicks read
 * presenter at the moment of the click: sleep and step open bottom dialogs seeded from the stored
 * user profile, and the other two open SetDistanceActivity with a boolean extra.
 */
package com.evnenex.iot.fit.databinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.health.platform.client.impl.PairingAndStepTargetCallbacks;
import androidx.health.platform.client.impl.SleepPlanCallbacks;
import androidx.lifecycle.LifecycleOwner;

import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.account.SetDistanceActivity;
import com.evnenex.iot.fit.ui.account.SetTargetActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.blankj.utilcode.util.ColorUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.state.State;
import com.zkk.view.rulerview.RulerView;

import app.click.IndexClickListener;

import handler.BackClickHandler;

import app.util.DateFormatUtils;
import app.util.RulerLabelListener;
import app.util.SleepEndClickListener;
import app.util.SleepPlanSaveListener;
import app.util.StepTargetSaveListener;
import app.util.TabSwitchClickListener;
import app.util.TimePickerDialog;

import java.util.Calendar;

/**
 * Implements IndexCallback so that each IndexClickListener built below can call select with the id
 * it was created with.
 */
public class ActivitySetTargetBindingImpl extends ActivitySetTargetBinding implements IndexClickListener.IndexCallback {

    /**
     * Include table for the 13 binding slots: the static block records that bn_title_view sits
     * inside slot 1 and fills slot 12, which the constructor casts to titleBinding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * These views are reached only by binding index, and executeBindings gives them their roles:
     * 10 shows calorie text, 7 shows distance text, 6 and 8 follow the primary visibility, and 9
     * and 11 follow the secondary visibility.
     */
    @NonNull
    public final TextView mboundView10;
    @Nullable
    public final BnTitleViewBinding titleBinding;
    /**
     * Each listener carries an id that select switches on. executeBindings attaches mCallback11
     * (id 1, sleep dialog) to contentLayout, mCallback10 (id 2, step dialog) to buttonLayout,
     * mCallback13 (id 3) to mboundView6 and mCallback12 (id 4) to mboundView9.
     */
    @Nullable
    public final IndexClickListener mCallback10;
    @Nullable
    public final IndexClickListener mCallback11;
    @Nullable
    public final IndexClickListener mCallback12;
    @Nullable
    public final IndexClickListener mCallback13;
    @NonNull
    public final View mboundView11;
    @NonNull
    public final LinearLayout mboundView6;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final View mboundView8;
    @NonNull
    public final LinearLayout mboundView9;
    /**
     * Pending-update bits. 0x1 to 0x20 are the six TargetState observables in slot order, 0x40 is
     * navState, 0x80 is targetState, 0x100 is pageState, 0x200 is presenter, and 0x400 is a full
     * rebind.
     */
    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[] {"bn_title_view"}, new int[] {12}, new int[] {R.layout.bn_title_view});
    }

    public ActivitySetTargetBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated root and fills a 13-slot array; the private constructor
        // then casts each slot to its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, null));
    }

    private ActivitySetTargetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout)bindings[2], (LinearLayout)bindings[4], (TextView)bindings[3], (TextView)bindings[5]);
        // Starts with every bit set. The invalidateAll call at the end of the constructor then
        // replaces this with just the full-rebind bit.
        mDirtyFlags = -1;
        // The tags only served mapBindings to locate views, so they are cleared once each view is
        // held in a field.
        contentLayout.setTag(null);
        buttonLayout.setTag(null);
        ((LinearLayout)bindings[0]).setTag(null);
        ((LinearLayout)bindings[1]).setTag(null);
        mboundView10 = (TextView)bindings[10];
        mboundView10.setTag(null);
        titleBinding = (BnTitleViewBinding) bindings[12];
        // Registering the title binding as contained lets its rebind requests run through this
        // binding's scheduling.
        setContainedBinding(titleBinding);
        mboundView11 = (View)bindings[11];
        mboundView11.setTag(null);
        mboundView6 = (LinearLayout)bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (TextView)bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (View)bindings[8];
        mboundView8.setTag(null);
        mboundView9 = (LinearLayout)bindings[9];
        mboundView9.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new IndexClickListener(this, 4);
        mCallback10 = new IndexClickListener(this, 2);
        mCallback13 = new IndexClickListener(this, 3);
        mCallback11 = new IndexClickListener(this, 1);
        // Schedules the first full bind; the views keep their layout defaults until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x400 appears in every mask that executeBindings tests, so this forces every
                // view update and re-registration on the next pass. Plain assignment is enough
                // because any narrower bits would be redundant.
                mDirtyFlags = 0x400L;
        }
        // The included title binding keeps its own dirty flags, so it has to be invalidated on its
        // own.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if either this binding or the included title binding still has bits
            // to apply.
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
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the title binding's observers follow the same lifecycle as this
        // screen.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    // variable ids: 8 navState, 13 targetState, 7 pageState, 3 presenter
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each recognised variable stores its value, sets its own bit and schedules a rebind. An
        // unrecognised id returns false, so the caller can tell the variable is not declared in
        // this layout.
        if (BR.navBarState == variableId) {
            this.navState = (NavBarState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(BR.navBarState);
            super.requestRebind();
        }
        else if (BR.vm == variableId) {
            // A new target-state object sets 0x80, which is part of every target-field mask, so
            // all six observables are read again and registered against the new object.
            this.targetState = (SetTargetActivity.TargetState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else if (BR.navBarClick == variableId) {
            this.pageState = (BackClickHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(BR.navBarClick);
            super.requestRebind();
        }
        else if (BR.click == variableId) {
            // select reads this field when a click arrives, so a new presenter applies from the
            // next click without any view update.
            this.presenter = (SetTargetActivity.TargetBindingHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x200L;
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
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 sleep, 1
        // primary visibility, 2 step, 3 distance, 4 calorie, 5 secondary visibility. Any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTargetStateSleepTarget((State<String>) object, fieldId);
            case 1 :
                return onChangeTargetStatePrimaryVisibility((State<Integer>) object, fieldId);
            case 2 :
                return onChangeTargetStateStepTarget((State<String>) object, fieldId);
            case 3 :
                return onChangeTargetStateDistanceTarget((State<String>) object, fieldId);
            case 4 :
                return onChangeTargetStateCalorieTarget((State<String>) object, fieldId);
            case 5 :
                return onChangeTargetStateSecondaryVisibility((State<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTargetStateSleepTarget(State<String> TargetStateSleepTarget, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set reports) marks the field
        // dirty. Returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTargetStatePrimaryVisibility(State<Integer> TargetStatePrimaryVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTargetStateStepTarget(State<String> TargetStateStepTarget, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTargetStateDistanceTarget(State<String> TargetStateDistanceTarget, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTargetStateCalorieTarget(State<String> TargetStateCalorieTarget, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTargetStateSecondaryVisibility(State<Integer> TargetStateSecondaryVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so any bit set by a change during this
        // pass lands in the now-zero field and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> targetStateSleepTarget = null;
        Integer targetStatePrimaryVisibilityGet = null;
        ObservableField<String> targetStateStepTarget = null;
        String targetStateStepTargetGet = null;
        ObservableField<String> targetStateDistanceTarget = null;
        SetTargetActivity.TargetState targetState = this.targetState;
        String targetStateSleepTargetGet = null;
        String targetStateDistanceTargetGet = null;
        ObservableField<Integer> targetStateSecondaryVisibility = null;
        Integer targetStateSecondaryVisibilityGet = null;
        NavBarState navState = this.navState;
        ObservableField<String> targetStateCalorieTarget = null;
        int targetStateSecondaryVisibilityGet1 = 0;
        int targetStatePrimaryVisibilityGet1 = 0;
        ObservableField<Integer> targetStatePrimaryVisibility = null;
        BackClickHandler pageState = this.pageState;
        String targetStateCalorieTargetGet = null;

        // 0x4bf combines the six field bits, the target-state bit and the full-rebind bit, and
        // gates every read from targetState. For example, a calorie change sets only 0x10, so only
        // the 0x490 branches read and set the calorie text.
        if ((dirtyFlags & 0x4bfL) != 0) {
            if ((dirtyFlags & 0x481L) != 0) {
                if (targetState != null) {
                    // read targetState.sleepTarget
                    targetStateSleepTarget = targetState.sleepTarget;
                }
                // This runs even with null, so a removed or replaced target state drops the old
                // observable's listener in slot 0 and registers the new one.
                updateRegistration(0, targetStateSleepTarget);


                if (targetStateSleepTarget != null) {
                    // read targetState.sleepTarget.get()
                    targetStateSleepTargetGet = targetStateSleepTarget.get();
                }
            }
            if ((dirtyFlags & 0x482L) != 0) {
                if (targetState != null) {
                    // read targetState.primaryVisibility
                    targetStatePrimaryVisibility = targetState.primaryVisibility;
                }
                updateRegistration(1, targetStatePrimaryVisibility);


                if (targetStatePrimaryVisibility != null) {
                    // read targetState.primaryVisibility.get()
                    targetStatePrimaryVisibilityGet = targetStatePrimaryVisibility.get();
                }


                // read ViewDataBinding.safeUnbox(targetState.primaryVisibility.get())
                targetStatePrimaryVisibilityGet1 = ViewDataBinding.safeUnbox(targetStatePrimaryVisibilityGet);
            }
            if ((dirtyFlags & 0x484L) != 0) {
                if (targetState != null) {
                    // read targetState.stepTarget
                    targetStateStepTarget = targetState.stepTarget;
                }
                updateRegistration(2, targetStateStepTarget);


                if (targetStateStepTarget != null) {
                    // read targetState.stepTarget.get()
                    targetStateStepTargetGet = targetStateStepTarget.get();
                }
            }
            if ((dirtyFlags & 0x488L) != 0) {
                if (targetState != null) {
                    // read targetState.distanceTarget
                    targetStateDistanceTarget = targetState.distanceTarget;
                }
                updateRegistration(3, targetStateDistanceTarget);


                if (targetStateDistanceTarget != null) {
                    // read targetState.distanceTarget.get()
                    targetStateDistanceTargetGet = targetStateDistanceTarget.get();
                }
            }
            if ((dirtyFlags & 0x490L) != 0) {
                if (targetState != null) {
                    // read targetState.calorieTarget
                    targetStateCalorieTarget = targetState.calorieTarget;
                }
                updateRegistration(4, targetStateCalorieTarget);


                if (targetStateCalorieTarget != null) {
                    // read targetState.calorieTarget.get()
                    targetStateCalorieTargetGet = targetStateCalorieTarget.get();
                }
            }
            if ((dirtyFlags & 0x4a0L) != 0) {
                if (targetState != null) {
                    // read targetState.secondaryVisibility
                    targetStateSecondaryVisibility = targetState.secondaryVisibility;
                }
                updateRegistration(5, targetStateSecondaryVisibility);


                if (targetStateSecondaryVisibility != null) {
                    // read targetState.secondaryVisibility.get()
                    targetStateSecondaryVisibilityGet = targetStateSecondaryVisibility.get();
                }


                // read ViewDataBinding.safeUnbox(targetState.secondaryVisibility.get())
                targetStateSecondaryVisibilityGet1 = ViewDataBinding.safeUnbox(targetStateSecondaryVisibilityGet);
            }
        }
        // 0x500 is the back-handler bit plus the full-rebind bit; the back handler becomes the
        // title bar's presenter.
        if ((dirtyFlags & 0x500L) != 0) {

                this.titleBinding.setPresenter(pageState);
        }
        // The listener objects never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x400L) != 0) {

                this.contentLayout.setOnClickListener(mCallback11);
                this.buttonLayout.setOnClickListener(mCallback10);
                this.mboundView6.setOnClickListener(mCallback13);
                this.mboundView9.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x4a0L) != 0) {

                this.mboundView11.setVisibility(targetStateSecondaryVisibilityGet1);
                this.mboundView9.setVisibility(targetStateSecondaryVisibilityGet1);
        }
        if ((dirtyFlags & 0x490L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView10, targetStateCalorieTargetGet);
        }
        if ((dirtyFlags & 0x488L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView7, targetStateDistanceTargetGet);
        }
        if ((dirtyFlags & 0x481L) != 0) {

                // The sleep target goes into titleView, and the step target goes into subtitleView
                // further down.
                TextViewBindingAdapter.setText(this.titleView, targetStateSleepTargetGet);
        }
        if ((dirtyFlags & 0x482L) != 0) {

                this.mboundView6.setVisibility(targetStatePrimaryVisibilityGet1);
                this.mboundView8.setVisibility(targetStatePrimaryVisibilityGet1);
        }
        if ((dirtyFlags & 0x484L) != 0) {

                TextViewBindingAdapter.setText(this.subtitleView, targetStateStepTargetGet);
        }
        if ((dirtyFlags & 0x440L) != 0) {

                this.titleBinding.setNavBarState(navState);
        }
        // Runs the title binding's pending work in this same pass, after its presenter and nav
        // state have been set above.
        executeBindingsOn(titleBinding);
    }
    // callback impls
    @Override
    public final void select(int flag) {
        // Every case does nothing while presenter is null; cases 1 and 2 build a dialog each time
        // they are clicked.
        switch(flag) {
            case 1: {


                Calendar calendar;
                LoginBean.UserBean userBean;
                int presenterPlanSleepStartSecond;
                int presenterPlanSleepEndSecond;

                SetTargetActivity.TargetBindingHandler presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    userBean = presenter.appConfigs.getUserBean();

                    try {

                        // The stored plan times are strings of epoch seconds. parseInt throws
                        // NumberFormatException for null as well as for non-numeric text, so a
                        // profile without a saved plan also takes the fallback.
                        presenterPlanSleepStartSecond = Integer.parseInt(userBean.getPlanSleepStart());
                        presenterPlanSleepEndSecond = Integer.parseInt(userBean.getPlanSleepEnd());
                    }
                    catch (NumberFormatException e) {
                        //set default sleep time: 22-6
                        calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        calendar.set(Calendar.HOUR_OF_DAY, 22);
                        calendar.set(Calendar.MINUTE, 0);
                        // Both fallback instants use local time with the current seconds field,
                        // and the end moves one day forward before 06:00 is set, so the end falls
                        // after the start.
                        presenterPlanSleepStartSecond = (int) (calendar.getTimeInMillis() / 1000);
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        calendar.set(Calendar.HOUR_OF_DAY, 6);
                        calendar.set(Calendar.MINUTE, 0);
                        presenterPlanSleepEndSecond = (int) (calendar.getTimeInMillis() / 1000);
                    }
                    // The presenter's TimePickerDialog supplies the context, and its start and end
                    // fields are seeded before the labels are formatted from them and the
                    // listeners receive it.
                    TimePickerDialog sleepDialog = presenter.timeDialog;
                    SleepPlanCallbacks sleepSavedAction = new SleepPlanCallbacks(2, presenter, userBean);
                    sleepDialog.startSeconds = presenterPlanSleepStartSecond;
                    sleepDialog.endSeconds = presenterPlanSleepEndSecond;

                    AlertDialog dialog = new AlertDialog.Builder(sleepDialog.context).create();

                    Window window = dialog.getWindow();
                    // requestFeature has to run before the window gets content, so it comes before
                    // show(), which installs the alert layout. The later setContentView replaces
                    // that layout with the inflated sleep view.
                    window.requestFeature(Window.FEATURE_NO_TITLE); //无标题栏
                    dialog.show();
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//去掉默认的白色矩形背景
                    window.setGravity(Gravity.BOTTOM);
                    window.setWindowAnimations(R.style.popupAnimation);

                    View view = View.inflate(sleepDialog.context, R.layout.alert_dialog_sleep, null);
                    view.setBackgroundColor(ColorUtils.getColor(R.color.white));

                    TextView startTime = view.findViewById(R.id.tv_start_time);
                    TextView endTime = view.findViewById(R.id.tv_end_time);
                    Button okButton = view.findViewById(R.id.bt_ok);
                    // Multiplying by 1000L in long arithmetic avoids int overflow: about 1.7
                    // billion seconds times 1000 is far beyond the int range.
                    startTime.setText(DateFormatUtils.formatTime12(sleepDialog.startSeconds * 1000L));
                    endTime.setText(DateFormatUtils.formatTime12(sleepDialog.endSeconds * 1000L));
                    startTime.setOnClickListener(new TabSwitchClickListener(sleepDialog, startTime, endTime));
                    endTime.setOnClickListener(new SleepEndClickListener(sleepDialog, startTime, endTime));
                    // The OK listener receives the picker state, the save action that holds the
                    // presenter and user bean, and the dialog.
                    okButton.setOnClickListener(new SleepPlanSaveListener(sleepDialog,
                            sleepSavedAction, dialog));

                    window.setContentView(view);
                    // Sizing after setContentView makes the bottom-anchored sheet span the full
                    // width and wrap its content height.
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);

                }
                break;
            }
            case 2: {


                int presenterPlanStepValue = 0;
                LoginBean.UserBean userBean;

                SetTargetActivity.TargetBindingHandler presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    userBean = presenter.appConfigs.getUserBean();

                    // a plan step of 0 means none is set yet, so start from 8000
                    if (userBean.getPlanStep() == 0) {
                        presenterPlanStepValue = 8000;
                    } else {
                        presenterPlanStepValue = userBean.getPlanStep();
                    }
                    // Built the same way as the sleep dialog, but using the step layout and its
                    // own save action.
                    TimePickerDialog stepDialog = presenter.timeDialog;
                    PairingAndStepTargetCallbacks stepSavedAction = new PairingAndStepTargetCallbacks(2, presenter, userBean);

                    AlertDialog dialog = new AlertDialog.Builder(stepDialog.context).create();

                    Window window = dialog.getWindow();
                    window.requestFeature(Window.FEATURE_NO_TITLE); //无标题栏
                    dialog.show();
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//去掉默认的白色矩形背景
                    window.setGravity(Gravity.BOTTOM);
                    window.setWindowAnimations(R.style.popupAnimation);

                    View view = View.inflate(stepDialog.context, R.layout.alert_dialog_step, null);
                    view.setBackgroundColor(ColorUtils.getColor(R.color.white));

                    RulerView rulerView = view.findViewById(R.id.ruler_step);
                    Button button = view.findViewById(R.id.bt_ok);
                    TextView textView = view.findViewById(R.id.tv_step);
                    textView.setText(presenterPlanStepValue + "");
                    // The ruler starts at the same value as the label and is bounded by 3000 and
                    // 20000 in steps of 100. For example, a stored plan of 0 opens both at 8000,
                    // and a plan of 12000 opens at 12000.
                    rulerView.setValue(presenterPlanStepValue, 3000, 20000, 100);
                    rulerView.setOnValueChangeListener(new RulerLabelListener(textView));
                    // Both the ruler listener and the save listener are given the label view; the
                    // save listener also gets the step action and the dialog.
                    button.setOnClickListener(new StepTargetSaveListener(stepSavedAction, textView, dialog));
                    window.setContentView(view);
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);

                }
                break;
            }
            case 3: {


                SetTargetActivity.TargetBindingHandler presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    Context context = presenter.activity;
                    // Starts SetDistanceActivity from the presenter's activity with isSetDistance
                    // set to true; case 4 opens the same screen with false.
                    Intent intent = new Intent(context, SetDistanceActivity.class);
                    intent.putExtra("isSetDistance", true);
                    context.startActivity(intent);
                }
                break;
            }
            case 4: {


                SetTargetActivity.TargetBindingHandler presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    Context context = presenter.activity;
                    Intent intent = new Intent(context, SetDistanceActivity.class);
                    intent.putExtra("isSetDistance", false);
                    context.startActivity(intent);
                }
                break;
            }
        }
    }
}
