/*
 * Binds the user profile screen's views to a UserInfoActivity.UserInfoState and turns taps on its
 * rows into picker dialogs or new screens. Ten observable fields of the state and four variables
 * set through setVariable each own one bit of mDirtyFlags, and bit 14 means a full rebind.
 * onFieldChange and setVariable set bits. executeBindings takes and clears them under the object
 * lock, then reads only the fields and updates only the views whose bits are set. The included
 * title bar binding gets invalidation, pending checks, the lifecycle owner and execution passed on
 * to it. Each tappable row gets an IndexClickListener with an index, and select(index) uses the
 * handler in mHandler at tap time to open the photo, height, weight, birthday, sex or skin color
 * dialog, or to start the nickname or password screen.
 */
package com.evnenex.iot.fit.databinding;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.health.platform.client.impl.HeightDialogCallbacks;
import androidx.lifecycle.LifecycleOwner;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.enums.HeightUnit;
import com.evnenex.datastore.data.enums.SkinType;
import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.datastore.data.enums.WeightUnit;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.account.ChangePwdActivity;
import com.evnenex.iot.fit.ui.account.EditNickNameActivity;
import com.evnenex.iot.fit.ui.account.PhotoPickerCallback;
import com.evnenex.iot.fit.ui.account.SexSelectListener;
import com.evnenex.iot.fit.ui.account.BirthdaySelectListener;
import com.evnenex.iot.fit.ui.account.SkinColorSelectListener;
import com.evnenex.iot.fit.ui.account.UserInfoActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.evnenex.iot.fit.widgets.HeightWeightView;
import com.evnenex.iot.fit.widgets.WheelView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.state.State;

import app.binding.ViewBindingAdapters;
import ui.picker.TimePickerOptions;
import app.click.IndexClickListener;
import custom.PickerLayoutListener;
import app.dialog.StringArrayAdapter;
import app.dialog.TakePhotoDialog;
import app.listener.UserWeightCallback;
import handler.BackClickHandler;
import ui.pickerdialog.TimePickerPopup;
import app.util.CmUnitClickListener;
import app.util.ConfirmCallbackClickListener;
import app.util.GenderPickListener;
import app.util.InchUnitClickListener;
import app.util.ProfileState;
import app.util.SecondaryConfirmClickListener;
import app.util.SkinConfirmClickListener;
import app.util.SkinTypeCheckListener;
import app.util.WeightKgClickListener;
import app.util.WeightLbClickListener;

import java.util.Calendar;

/**
 * Extends ActivityUserInfoBinding, whose constructor receives seventeen typed views. Implements
 * IndexCallback so that every row listener created here calls back into select with its own index.
 */
public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding implements IndexClickListener.IndexCallback {

    /**
     * Describes one included layout: the view in slot 1 hosts bn_title_view, and that layout's
     * binding fills slot 20 of the 23-slot array built in the constructor.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;

    /**
     * Maps two view ids that carry no binding expression to slots 21 and 22, so mapBindings can
     * still place them in the array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(23);
        sIncludes.setIncludes(1, new String[] {"bn_title_view"}, new int[] {20}, new int[] {R.layout.bn_title_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_qr_code, 21);
        sViewsWithIds.put(R.id.iv_qr_code, 22);
    }

    /**
     * Starts at -1 so every bit is set before the constructor calls invalidateAll. Bits 0 to 9
     * track the state's observable fields, 10 to 13 the four variables and 14 a full rebind, as
     * listed in the mapping at the bottom. Every read and write happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    /**
     * The view in slot 18, kept so executeBindings can toggle its visibility together with the
     * change password row.
     */
    @NonNull
    public final View mboundView18;
    /**
     * Field numbers do not match the index each listener carries. mCallback11 carries 1,
     * mCallback14 2, mCallback16 3, mCallback12 4, mCallback13 5, mCallback15 6, mCallback17 7 and
     * mCallback18 8, and only the index decides which case of select runs.
     */
    @Nullable
    public final IndexClickListener mCallback11;
    @Nullable
    public final IndexClickListener mCallback12;
    @Nullable
    public final IndexClickListener mCallback13;
    @Nullable
    public final IndexClickListener mCallback14;
    @Nullable
    public final IndexClickListener mCallback15;
    @Nullable
    public final IndexClickListener mCallback16;
    @Nullable
    public final IndexClickListener mCallback17;
    @Nullable
    public final IndexClickListener mCallback18;
    /**
     * Binding of the included title bar. The nav bar state and back click handler are pushed into
     * it rather than into views of this layout.
     */
    @Nullable
    public final BnTitleViewBinding mboundView20;

    /**
     * mapBindings walks the inflated root and returns 23 slots, using sIncludes and sViewsWithIds
     * to place the included title bar and the two id-only views.
     */
    public ActivityUserInfoBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers here must line up with the order the parent constructor expects its
        // views in. For example, slot 5 becomes tvAccountName and slot 3 becomes ivHead.
        super(bindingComponent, root, (TextView) bindings[5], (ImageView) bindings[3], (ImageView) bindings[17], (LinearLayout) bindings[12], (LinearLayout) bindings[19], (LinearLayout) bindings[2], (LinearLayout) bindings[6], (LinearLayout) bindings[4], (LinearLayout) bindings[14], (LinearLayout) bindings[16], (LinearLayout) bindings[9], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[15], (TextView) bindings[13], (TextView) bindings[10], (TextView) bindings[11]);
        // Each bound view, plus the root container and the slot 1 container, has its tag reset to
        // null once the array is built. setRootTag then marks the root with this binding.
        tvAccountName.setTag(null);
        ivHead.setTag(null);
        ivSkinColor.setTag(null);
        lyBirthday.setTag(null);
        lyChangePassword.setTag(null);
        lyHead.setTag(null);
        lyHeight.setTag(null);
        lyName.setTag(null);
        lySex.setTag(null);
        lySkinColor.setTag(null);
        lyWeight.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        mboundView20 = (BnTitleViewBinding) bindings[20];
        // Registers the title bar binding as a child of this one.
        setContainedBinding(mboundView20);
        // Slot 18 has no named field in the parent class, so it is kept here for the visibility
        // binding in executeBindings.
        mboundView18 = (View) bindings[18];
        mboundView18.setTag(null);
        tvHeight.setTag(null);
        tvHeightUnit.setTag(null);
        tvLiveAddress.setTag(null);
        tvLiveArea.setTag(null);
        tvSleepTime.setTag(null);
        tvSleepUnit.setTag(null);
        setRootTag(root);
        // Each listener gets this object and an index, and a tap calls select with that index. A
        // new tappable row therefore needs a new index, a new case in select and an attach step in
        // the full-rebind block of executeBindings.
        mCallback13 = new IndexClickListener(this, 5);
        mCallback11 = new IndexClickListener(this, 1);
        mCallback18 = new IndexClickListener(this, 8);
        mCallback14 = new IndexClickListener(this, 2);
        mCallback16 = new IndexClickListener(this, 3);
        mCallback15 = new IndexClickListener(this, 6);
        mCallback12 = new IndexClickListener(this, 4);
        mCallback17 = new IndexClickListener(this, 7);
        // Runs last, after every listener field exists, so the first executeBindings can attach
        // the listeners created just above.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 14 alone instead of ORing. Every mask tested in
            // executeBindings includes 0x4000, so this one bit makes the next pass re-read every
            // field, refresh every view and re-attach the listeners.
            mDirtyFlags = 0x4000L;
        }
        // The title bar keeps its own flags, so it is invalidated separately.
        mboundView20.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's bits first and only then asks the title bar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView20.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings, 0 to 9, and each
        // id maps to the bit of the same number. Any other id reports no change. Each cast matches
        // the type of the field registered under that id.
        switch (localFieldId) {
            case 0: {
                return onChangeUserInfoStateAccountName((State<String>) object, fieldId);
            }
            case 1: {
                return onChangeUserInfoStateAddress((State<String>) object, fieldId);
            }
            case 2: {
                return onChangeUserInfoStateHeadIcon((State<String>) object, fieldId);
            }
            case 3: {
                return onChangeUserInfoStateLiveArea((State<String>) object, fieldId);
            }
            case 4: {
                return onChangeUserInfoStateBirthday((State<String>) object, fieldId);
            }
            case 5: {
                return onChangeUserInfoStateUserType((State<Boolean>) object, fieldId);
            }
            case 6: {
                return onChangeUserInfoStateSleepTime((State<String>) object, fieldId);
            }
            case 7: {
                return onChangeUserInfoStateHight((State<String>) object, fieldId);
            }
            case 8: {
                return onChangeUserInfoStateSkinColorDrawable((State<Drawable>) object, fieldId);
            }
            case 9: {
                return onChangeUserInfoStateSex((State<String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeUserInfoStateAccountName(State<String> UserInfoStateAccountName, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty, and any other fieldId
        // returns false. For example, a change to nickname, registered under id 0, sets 0x1, and
        // the next pass re-reads nickname and refreshes tvSleepUnit.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoStateAddress(State<String> UserInfoStateAddress, int fieldId) {
        // Bit 0x2 belongs to the weight field registered under id 1, whose text goes to tvHeight.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoStateHeadIcon(State<String> UserInfoStateHeadIcon, int fieldId) {
        // Bit 0x4 belongs to headIcon, id 2, which drives the round image in ivHead.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoStateLiveArea(State<String> UserInfoStateLiveArea, int fieldId) {
        // Bit 0x8 belongs to distanceUnit, id 3, shown in tvLiveAddress.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoStateBirthday(State<String> UserInfoStateBirthday, int fieldId) {
        // Bit 0x10 belongs to birthday, id 4, shown in tvAccountName.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoStateUserType(State<Boolean> UserInfoStateUserType, int fieldId) {
        // Bit 0x20 belongs to isAccountLogin, id 5, which sets the visibility of lyChangePassword
        // and mboundView18.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoStateSleepTime(State<String> UserInfoStateSleepTime, int fieldId) {
        // Bit 0x40 belongs to weightUnit, id 6, shown in tvSleepTime.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoStateHight(State<String> UserInfoStateHight, int fieldId) {
        // Bit 0x80 belongs to height, id 7, shown in tvLiveArea.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoStateSkinColorDrawable(State<Drawable> UserInfoStateSkinColorDrawable, int fieldId) {
        // Bit 0x100 belongs to skinColorDrawable, id 8, used as the background of ivSkinColor.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoStateSex(State<String> UserInfoStateSex, int fieldId) {
        // Bit 0x200 belongs to sex, id 9, shown in tvHeightUnit.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the title bar binding observes with the same lifecycle as this one.
        mboundView20.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the four variable ids handled below. Any other id changes nothing
        // and returns false.
        boolean variableSet = true;
        // A new state object sets 0x400, which is part of every field mask in executeBindings. All
        // ten fields are then registered and read again on the next pass.
        if (BR.vm == variableId) {
            this.mUserInfoState = (UserInfoActivity.UserInfoState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else if (BR.navBarState == variableId) {
            // Bit 0x800 reaches only the title bar's nav state. For example, 0x800 & 0x4800 is
            // nonzero, but 0x800 & 0x47ff is zero, so no profile field is read.
            this.mNavBarState = (NavBarState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            notifyPropertyChanged(BR.navBarState);
            super.requestRebind();
        }
        else if (BR.navBarClick == variableId) {
            // Bit 0x1000 reaches only setPresenter on the title bar, through the 0x5000 mask.
            this.mBackClickHandler = (BackClickHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            notifyPropertyChanged(BR.navBarClick);
            super.requestRebind();
        }
        else if (BR.click == variableId) {
            // No mask in executeBindings tests 0x2000. select reads mHandler when a row is tapped,
            // so a new handler takes effect on the next tap without any view being rebound.
            this.mHandler = (UserInfoActivity.AvatarPickerHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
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
    public final void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change that arrives while the pass
        // runs sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so the whole pass works from one snapshot of
        // them.
        UserInfoActivity.UserInfoState userInfoState = mUserInfoState;
        NavBarState navBarState = mNavBarState;
        BackClickHandler backClickHandler = mBackClickHandler;

        // Each field and value pair starts as null, or false for the boolean, and that is what the
        // view receives when userInfoState or the field itself is null.
        ObservableField<String> userInfoStateAccountNameFiled = null;
        String userInfoStateAccountNameGetData = null;
        // Local names do not match what they hold. For example, the Address locals hold weight,
        // the SleepTime locals hold weightUnit, the LiveArea locals hold distanceUnit and the
        // Hight locals hold height.
        ObservableField<String> userInfoStateAddressFiled = null;
        String userInfoStateAddressGetData = null;
        ObservableField<String> userInfoStateHeadIconFiled = null;
        String userInfoStateHeadIconGetData = null;
        ObservableField<String> userInfoStateLiveAreaFiled = null;
        String userInfoStateLiveAreaGetData = null;
        ObservableField<String> userInfoStateBirthdayFiled = null;
        String userInfoStateBirthdayGetValue = null;
        ObservableField<Boolean> userInfoStateAccountLoginFiled = null;
        boolean userInfoStateAccountLoginGetData = false;
        ObservableField<String> userInfoStateSleepTimeFiled = null;
        String userInfoStateSleepTimeGetData = null;
        ObservableField<String> userInfoStateHightFiled = null;
        String userInfoStateHightGetData = null;
        ObservableField<Drawable> userInfoStateSkinColorDrawableFiled = null;
        Drawable userInfoStateSkinColorDrawableGetData = null;
        ObservableField<String> userInfoStateSexFiled = null;
        String userInfoStateSexGetData = null;

        // 0x47ff covers bits 0 to 10 plus bit 14, so reading fields is skipped when only a title
        // bar variable or the handler changed. For example, flags of 0x1000 give 0x1000 & 0x47ff =
        // 0.
        if ((dirtyFlags & 0x47ffL) != 0) {


            // Each block fires on its own field bit, on 0x400 (a new state object) or on 0x4000 (a
            // full rebind). After setVariable(BR.vm, ...) the flags hold 0x400, and 0x400 & 0x4401
            // is nonzero, so nickname is read again.
            if ((dirtyFlags & 0x4401L) != 0) {

                    if (userInfoState != null) {
                        // read userInfoState.nickname
                        userInfoStateAccountNameFiled = userInfoState.nickname;
                    }
                    // Registering under id 0 sends later nickname changes to case 0 of
                    // onFieldChange. The call runs whether or not a field was found and passes
                    // null when userInfoState is null.
                    updateRegistration(0, userInfoStateAccountNameFiled);


                    if (userInfoStateAccountNameFiled != null) {
                        // read userInfoState.nickname.get()
                        userInfoStateAccountNameGetData = userInfoStateAccountNameFiled.get();
                    }
            }
            if ((dirtyFlags & 0x4402L) != 0) {

                    if (userInfoState != null) {
                        // read userInfoState.weight
                        userInfoStateAddressFiled = userInfoState.weight;
                    }
                    // Id 1 ties the weight field to case 1 of onFieldChange and to bit 0x2.
                    updateRegistration(1, userInfoStateAddressFiled);


                    if (userInfoStateAddressFiled != null) {
                        // read userInfoState.weight.get()
                        userInfoStateAddressGetData = userInfoStateAddressFiled.get();
                    }
            }
            if ((dirtyFlags & 0x4404L) != 0) {

                    if (userInfoState != null) {
                        // read userInfoState.headIcon
                        userInfoStateHeadIconFiled = userInfoState.headIcon;
                    }
                    // Id 2 ties headIcon to case 2 and bit 0x4.
                    updateRegistration(2, userInfoStateHeadIconFiled);


                    if (userInfoStateHeadIconFiled != null) {
                        // read userInfoState.headIcon.get()
                        userInfoStateHeadIconGetData = userInfoStateHeadIconFiled.get();
                    }
            }
            if ((dirtyFlags & 0x4408L) != 0) {

                    if (userInfoState != null) {
                        // read userInfoState.distanceUnit
                        userInfoStateLiveAreaFiled = userInfoState.distanceUnit;
                    }
                    // Id 3 ties distanceUnit to case 3 and bit 0x8.
                    updateRegistration(3, userInfoStateLiveAreaFiled);


                    if (userInfoStateLiveAreaFiled != null) {
                        // read userInfoState.distanceUnit.get()
                        userInfoStateLiveAreaGetData = userInfoStateLiveAreaFiled.get();
                    }
            }
            if ((dirtyFlags & 0x4410L) != 0) {

                    if (userInfoState != null) {
                        // read userInfoState.birthday
                        userInfoStateBirthdayFiled = userInfoState.birthday;
                    }
                    // Id 4 ties birthday to case 4 and bit 0x10.
                    updateRegistration(4, userInfoStateBirthdayFiled);


                    if (userInfoStateBirthdayFiled != null) {
                        // read userInfoState.birthday.get()
                        userInfoStateBirthdayGetValue = userInfoStateBirthdayFiled.get();
                    }
            }
            if ((dirtyFlags & 0x4420L) != 0) {

                    if (userInfoState != null) {
                        // read userInfoState.isAccountLogin
                        userInfoStateAccountLoginFiled = userInfoState.isAccountLogin;
                    }
                    // Id 5 ties isAccountLogin to case 5 and bit 0x20. The value is read even when
                    // the field is missing so the boolean is always defined.
                    updateRegistration(5, userInfoStateAccountLoginFiled);


                    // read userInfoState.isAccountLogin.get(), null counts as false
                    userInfoStateAccountLoginGetData = ViewDataBinding.safeUnbox(userInfoStateAccountLoginFiled != null ? userInfoStateAccountLoginFiled.get() : null);
            }
            if ((dirtyFlags & 0x4440L) != 0) {

                    if (userInfoState != null) {
                        // read userInfoState.weightUnit
                        userInfoStateSleepTimeFiled = userInfoState.weightUnit;
                    }
                    // Id 6 ties weightUnit to case 6 and bit 0x40.
                    updateRegistration(6, userInfoStateSleepTimeFiled);


                    if (userInfoStateSleepTimeFiled != null) {
                        // read userInfoState.weightUnit.get()
                        userInfoStateSleepTimeGetData = userInfoStateSleepTimeFiled.get();
                    }
            }
            if ((dirtyFlags & 0x4480L) != 0) {

                    if (userInfoState != null) {
                        // read userInfoState.height
                        userInfoStateHightFiled = userInfoState.height;
                    }
                    // Id 7 ties height to case 7 and bit 0x80.
                    updateRegistration(7, userInfoStateHightFiled);


                    if (userInfoStateHightFiled != null) {
                        // read userInfoState.height.get()
                        userInfoStateHightGetData = userInfoStateHightFiled.get();
                    }
            }
            if ((dirtyFlags & 0x4500L) != 0) {

                    if (userInfoState != null) {
                        // read userInfoState.skinColorDrawable
                        userInfoStateSkinColorDrawableFiled = userInfoState.skinColorDrawable;
                    }
                    // Id 8 ties skinColorDrawable to case 8 and bit 0x100.
                    updateRegistration(8, userInfoStateSkinColorDrawableFiled);


                    if (userInfoStateSkinColorDrawableFiled != null) {
                        // read userInfoState.skinColorDrawable.get()
                        userInfoStateSkinColorDrawableGetData = userInfoStateSkinColorDrawableFiled.get();
                    }
            }
            if ((dirtyFlags & 0x4600L) != 0) {

                    if (userInfoState != null) {
                        // read userInfoState.sex
                        userInfoStateSexFiled = userInfoState.sex;
                    }
                    // Id 9 ties sex to case 9 and bit 0x200.
                    updateRegistration(9, userInfoStateSexFiled);


                    if (userInfoStateSexFiled != null) {
                        // read userInfoState.sex.get()
                        userInfoStateSexGetData = userInfoStateSexFiled.get();
                    }
            }
        }

        // tvAccountName shows the birthday string. The nickname goes to tvSleepUnit further down.
        if ((dirtyFlags & 0x4410L) != 0) {

            TextViewBindingAdapter.setText(this.tvAccountName, userInfoStateBirthdayGetValue);
        }
        if ((dirtyFlags & 0x4404L) != 0) {

            // loadCircleImage receives the headIcon string, which is null when no state or field
            // is present.
            ViewBindingAdapters.loadCircleImage(this.ivHead, userInfoStateHeadIconGetData);
        }
        if ((dirtyFlags & 0x4500L) != 0) {

            // A null drawable is passed straight through when the state has no skin color
            // drawable.
            ViewBindingAdapter.setBackground(this.ivSkinColor, userInfoStateSkinColorDrawableGetData);
        }
        // Listeners are attached only on a full rebind, because the listener objects never change
        // after construction. The row-to-index pairs are head 1, name 2, height 3, weight 4,
        // birthday 5, sex 6, skin color 7 and change password 8.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.lyBirthday.setOnClickListener(mCallback13);
            this.lyChangePassword.setOnClickListener(mCallback18);
            this.lyHead.setOnClickListener(mCallback11);
            this.lyHeight.setOnClickListener(mCallback16);
            this.lyName.setOnClickListener(mCallback14);
            this.lySex.setOnClickListener(mCallback15);
            this.lySkinColor.setOnClickListener(mCallback17);
            this.lyWeight.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x4420L) != 0) {

            // The password row and the view in slot 18 share one visibility value. A null or false
            // isAccountLogin gives false for both.
            ViewBindingAdapters.bindVisible(this.lyChangePassword, userInfoStateAccountLoginGetData);
            ViewBindingAdapters.bindVisible(this.mboundView18, userInfoStateAccountLoginGetData);
        }
        if ((dirtyFlags & 0x4800L) != 0) {

            // Runs on bit 0x800 or a full rebind and hands the nav state to the title bar binding.
            this.mboundView20.setNavBarState(navBarState);
        }
        if ((dirtyFlags & 0x5000L) != 0) {

            // Runs on bit 0x1000 or a full rebind and hands the back click handler to the title
            // bar as its presenter.
            this.mboundView20.setPresenter(backClickHandler);
        }
        if ((dirtyFlags & 0x4402L) != 0) {

            // tvHeight shows the weight text.
            TextViewBindingAdapter.setText(this.tvHeight, userInfoStateAddressGetData);
        }
        if ((dirtyFlags & 0x4600L) != 0) {

            // tvHeightUnit shows the sex string.
            TextViewBindingAdapter.setText(this.tvHeightUnit, userInfoStateSexGetData);
        }
        if ((dirtyFlags & 0x4408L) != 0) {

            // tvLiveAddress shows the distanceUnit string.
            TextViewBindingAdapter.setText(this.tvLiveAddress, userInfoStateLiveAreaGetData);
        }
        if ((dirtyFlags & 0x4480L) != 0) {

            // tvLiveArea shows the height string.
            TextViewBindingAdapter.setText(this.tvLiveArea, userInfoStateHightGetData);
        }
        if ((dirtyFlags & 0x4440L) != 0) {

            // tvSleepTime shows the weightUnit string.
            TextViewBindingAdapter.setText(this.tvSleepTime, userInfoStateSleepTimeGetData);
        }
        if ((dirtyFlags & 0x4401L) != 0) {

            // tvSleepUnit shows the nickname.
            TextViewBindingAdapter.setText(this.tvSleepUnit, userInfoStateAccountNameGetData);
        }
        // Runs the title bar's pending bindings after its variables were set above, so a new nav
        // state and presenter are applied in this same pass.
        executeBindingsOn(mboundView20);
    }
    // Listener Stub Implementations
    @Override
    public final void select(int index) {
        // mHandler is read once at tap time. Every case does nothing when no handler is set, so
        // taps before setVariable(BR.click, ...) are ignored. Indexes with no case also do
        // nothing.
        UserInfoActivity.AvatarPickerHandler handler = mHandler;
        switch(index) {
        case 1: {
            // Handler != null
            boolean handlerJavaLangObjectNull = false;

            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {

                // Opens TakePhotoDialog over the handler's activity, with a PhotoPickerCallback
                // that wraps the handler.
                new TakePhotoDialog(handler.activity, new PhotoPickerCallback(handler)).show();
            }
            break;
        }
        case 2: {
            // Handler != null
            boolean handlerJavaLangObjectNull = false;

            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {

                // Starts the nickname edit screen through ActivityUtils, which takes no context
                // argument here.
                ActivityUtils.startActivity(EditNickNameActivity.class);
            }
            break;
        }
        case 3: {
            // Handler != null
            boolean handlerJavaLangObjectNull = false;

            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {

                // height picker dialog
                LoginBean.UserBean userBean = handler.appConfigs.getUserBean();
                // profileState is the activity's dateHelper object, and the height, weight,
                // birthday, sex and skin color dialogs all write their working values into it.
                ProfileState profileState = handler.activity.dateHelper;
                // The inch branch below multiplies the stored height by the cm-to-inch factor, so
                // the stored height is treated as centimetres.
                float height = userBean.getHeight();
                HeightDialogCallbacks heightCallback = new HeightDialogCallbacks(handler, userBean);
                // Seeded with the stored height. profileState is passed to every listener built
                // below, so they all start from this value.
                profileState.sensorValue = height;
                AlertDialog dialog = new AlertDialog.Builder(profileState.context).create();
                Window window = dialog.getWindow();
                // requestFeature is called before show and before any content is set, because
                // Window rejects feature requests once content has been added.
                window.requestFeature(Window.FEATURE_NO_TITLE);
                // The dialog is shown first. Its window background, gravity, animation, content
                // view and size are all set afterwards.
                dialog.show();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.popupAnimation);
                View view = View.inflate(profileState.context, R.layout.alert_dialog_height, null);
                view.setBackgroundColor(ColorUtils.getColor(R.color.white));
                HeightWeightView ruler = (HeightWeightView) view.findViewById(R.id.ruler_height);
                Button okButton = (Button) view.findViewById(R.id.bt_ok);
                TextView heightText = (TextView) view.findViewById(R.id.tv_height);
                TextView cmText = (TextView) view.findViewById(R.id.tv_cm);
                TextView inText = (TextView) view.findViewById(R.id.tv_in);
                TextView unitText = (TextView) view.findViewById(R.id.tv_height_unit);
                HeightUnit cmUnit = HeightUnit.CM;
                // The saved height unit, defaulting to the CM unit value, is stored in
                // profileState.heightCm and chooses the branch below.
                profileState.heightCm = AppConfigs.getInstance().getUserConfigInt(UserDataType.HeightUnit, cmUnit.getUnit());
                if (profileState.heightCm == cmUnit.getUnit()) {
                    unitText.setText("cm");
                    cmText.setTextColor(ColorUtils.getColor(R.color.white));
                    cmText.setBackground(ResourceUtils.getDrawable(R.drawable.bg_left_press));
                    inText.setTextColor(ColorUtils.getColor(R.color.tab_text_select));
                    inText.setBackground(ResourceUtils.getDrawable(R.drawable.bg_right_normal));
                    // With zero decimals, a stored 170 shows as "170".
                    heightText.setText(NumberUtils.format(height, 0));
                    ruler.setHeightUnit(cmUnit.getUnit());
                    ruler.setValue((int) height, 100.0F, 240.0F, 1.0F);
                } else {
                    unitText.setText("in");
                    cmText.setTextColor(ColorUtils.getColor(R.color.tab_text_select));
                    cmText.setBackground(ResourceUtils.getDrawable(R.drawable.bg_left_normal));
                    inText.setTextColor(ColorUtils.getColor(R.color.white));
                    inText.setBackground(ResourceUtils.getDrawable(R.drawable.bg_right_press));
                    // centimetres to inches
                    heightText.setText(NumberUtils.format(0.39370078F * height, 2));
                    ruler.setHeightUnit(HeightUnit.IN.getUnit());
                    // Both branches give the ruler the integer part of the stored height and the
                    // same 100, 240 and 1 arguments. Only setHeightUnit differs.
                    ruler.setValue((int) height, 100.0F, 240.0F, 1.0F);
                }
                // The cm and in toggles receive the same unit label, both toggles, the ruler and
                // the height text, so either one can restyle the pair and update the value.
                cmText.setOnClickListener(new CmUnitClickListener(profileState, unitText, cmText, inText, ruler, heightText));
                inText.setOnClickListener(new InchUnitClickListener(profileState, unitText, cmText, inText, ruler, heightText));
                // The ruler's value changes go to HeightRulerCallbacks, which is given
                // profileState and the height text.
                ruler.setOnValueChangeListener(new androidx.health.platform.client.impl.HeightRulerCallbacks(2, profileState, heightText));
                // OK passes profileState, heightCallback (built from the handler and the user
                // bean) and the dialog to ConfirmCallbackClickListener.
                okButton.setOnClickListener(new ConfirmCallbackClickListener(profileState, heightCallback, dialog));
                window.setContentView(view);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Tapping outside or pressing back cancels the dialog without going through the OK
                // listener.
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
            }
            break;
        }
        case 4: {
            // Handler != null
            boolean handlerJavaLangObjectNull = false;

            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {

                // weight picker dialog
                LoginBean.UserBean userBean = handler.appConfigs.getUserBean();
                ProfileState profileState = handler.activity.dateHelper;
                // The pound branch below multiplies by the kg-to-lb factor, so the stored weight
                // is treated as kilograms.
                float weight = userBean.getWeight();
                UserWeightCallback weightCallback = new UserWeightCallback(0, handler, userBean);
                // Seeded into profileState.weight, which the text, ruler and listeners below all
                // read from.
                profileState.weight = weight;
                AlertDialog dialog = new AlertDialog.Builder(profileState.context).create();
                Window window = dialog.getWindow();
                window.requestFeature(Window.FEATURE_NO_TITLE);
                dialog.show();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.popupAnimation);
                View view = View.inflate(profileState.context, R.layout.alert_dialog_weight, null);
                view.setBackgroundColor(ColorUtils.getColor(R.color.white));
                HeightWeightView ruler = (HeightWeightView) view.findViewById(R.id.ruler_height);
                Button okButton = (Button) view.findViewById(R.id.bt_ok);
                TextView weightText = (TextView) view.findViewById(R.id.tv_height);
                TextView kgText = (TextView) view.findViewById(R.id.tv_kg);
                TextView lbText = (TextView) view.findViewById(R.id.tv_lb);
                TextView unitText = (TextView) view.findViewById(R.id.tv_height_unit);
                WeightUnit kgUnit = WeightUnit.KG;
                // The saved weight unit, defaulting to the KG unit value, is stored in
                // profileState.unit and chooses the branch below.
                profileState.unit = AppConfigs.getInstance().getUserConfigInt(UserDataType.WeightUnit, kgUnit.getUnit());
                if (profileState.unit == kgUnit.getUnit()) {
                    unitText.setText(StringUtils.getString(R.string.weight_unit_kg, (Object[]) null));
                    kgText.setTextColor(ColorUtils.getColor(R.color.white));
                    kgText.setBackground(ResourceUtils.getDrawable(R.drawable.bg_left_press));
                    lbText.setTextColor(ColorUtils.getColor(R.color.tab_text_select));
                    lbText.setBackground(ResourceUtils.getDrawable(R.drawable.bg_right_normal));
                    // With zero decimals, a stored 70 shows as "70".
                    weightText.setText(NumberUtils.format(profileState.weight, 0));
                } else {
                    unitText.setText(StringUtils.getString(R.string.weight_unit_lb, (Object[]) null));
                    kgText.setTextColor(ColorUtils.getColor(R.color.tab_text_select));
                    kgText.setBackground(ResourceUtils.getDrawable(R.drawable.bg_left_normal));
                    lbText.setTextColor(ColorUtils.getColor(R.color.white));
                    lbText.setBackground(ResourceUtils.getDrawable(R.drawable.bg_right_press));
                    // kilograms to pounds
                    weightText.setText(NumberUtils.format(profileState.weight * 2.2046225F, 2));
                }
                // Unlike the height dialog, the ruler's unit is set once after the branch from
                // profileState.unit. The ruler always gets the integer kilogram value with 25, 206
                // and 1.
                ruler.setHeightUnit(profileState.unit);
                ruler.setValue((int) profileState.weight, 25.0F, 206.0F, 1.0F);
                ruler.setOnValueChangeListener(new androidx.health.platform.client.impl.WeightRulerCallbacks(profileState, weightText));
                // OK goes through SecondaryConfirmClickListener with weightCallback and the
                // dialog, and the kg and lb toggles are wired after it.
                okButton.setOnClickListener(new SecondaryConfirmClickListener(profileState, weightCallback, dialog));
                kgText.setOnClickListener(new WeightKgClickListener(profileState, unitText, kgText, lbText, ruler, weightText));
                lbText.setOnClickListener(new WeightLbClickListener(profileState, unitText, kgText, lbText, ruler, weightText));
                window.setContentView(view);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.setCanceledOnTouchOutside(true);
                // Outside taps and back cancel without going through the OK listener.
                dialog.setCancelable(true);
            }
            break;
        }
        case 5: {
            // Handler != null
            boolean handlerJavaLangObjectNull = false;

            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {

                // birthday picker, birthday is stored as epoch seconds
                LoginBean.UserBean userBean = handler.appConfigs.getUserBean();
                // The default is the current time in epoch seconds, cast to int.
                int birthdaySeconds = (int) (System.currentTimeMillis() / 1000L);
                // A null or empty birthday keeps the default. A non-numeric value such as "abc"
                // makes parseInt throw, and the catch logs it and falls back to now.
                if (!TextUtils.isEmpty(userBean.getBirthday())) {
                    try {
                        birthdaySeconds = Integer.parseInt(userBean.getBirthday());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        birthdaySeconds = (int) (System.currentTimeMillis() / 1000L);
                    }
                }
                ProfileState profileState = handler.activity.dateHelper;
                BirthdaySelectListener birthdayListener = new BirthdaySelectListener(handler, userBean);
                Calendar selectedDate = Calendar.getInstance();
                // Multiplying by 1000L makes the product a long. For example, 1,000,000,000
                // seconds becomes 1,000,000,000,000 ms, which would overflow an int.
                selectedDate.setTimeInMillis(birthdaySeconds * 1000L);
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                // The selectable range starts 100 years before the current moment and ends at the
                // current moment.
                startDate.add(Calendar.YEAR, -100);
                androidx.constraintlayout.core.state.BirthdayAndSyncResetCallbacks timeSelectListener = new androidx.constraintlayout.core.state.BirthdayAndSyncResetCallbacks(birthdayListener, 6);
                // The options object gathers the context, the selection listener, the initial and
                // boundary dates, label texts, colors, spacing and a custom layout for
                // TimePickerPopup.
                TimePickerOptions options = new TimePickerOptions();
                options.context = profileState.context;
                options.timeSelectListener = timeSelectListener;
                options.centerLabel = false;
                // Year, month and day labels are empty strings, and hour, minute and second labels
                // are null.
                options.labelYear = "";
                options.labelMonth = "";
                options.labelDay = "";
                options.labelHours = null;
                options.labelMinutes = null;
                options.labelSeconds = null;
                options.date = selectedDate;
                options.startDate = startDate;
                options.endDate = endDate;
                options.textColorCenter = ColorUtils.getColor(R.color.tab_text_select);
                // Unselected rows use a fixed hex color, while the centre row uses
                // tab_text_select.
                options.textColorOut = Color.parseColor("#ADB0A7");
                options.lineSpacing = 2.0F;
                // The custom layout alert_dialog_birthday is set up through PickerLayoutListener,
                // which gets the shared profileState.
                PickerLayoutListener layoutListener = new PickerLayoutListener(profileState, 2);
                options.layoutRes = R.layout.alert_dialog_birthday;
                options.customListener = layoutListener;
                // The popup is stored on the shared profileState before it is shown, so each
                // birthday tap replaces the stored reference.
                profileState.userInfo = new TimePickerPopup(options);
                profileState.userInfo.show();
            }
            break;
        }
        case 6: {
            // Handler != null
            boolean handlerJavaLangObjectNull = false;

            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {

                // sex picker dialog
                LoginBean.UserBean userBean = handler.appConfigs.getUserBean();
                ProfileState profileState = handler.activity.dateHelper;
                int sex = userBean.getSex();
                SexSelectListener sexListener = new SexSelectListener(handler, userBean);
                View view = LayoutInflater.from(profileState.context).inflate(R.layout.dialog_sex, null);
                Button okButton = (Button) view.findViewById(R.id.bt_ok);
                WheelView wheelView = (WheelView) view.findViewById(R.id.wheelView);
                // The order matters: index 0 is the female label and index 1 is the male label,
                // and GenderPickListener receives this same array.
                String[] sexes = {StringUtils.getString(R.string.female, (Object[]) null), StringUtils.getString(R.string.male, (Object[]) null)};
                // A stored 1 selects index 1, the male label. Any other value, such as 0 or 2,
                // selects index 0.
                int currentItem = sex == 1 ? 1 : 0;
                wheelView.setAdapter(new StringArrayAdapter(sexes));
                wheelView.setCurrentItem(currentItem);
                wheelView.setTextSize(22.0F);
                // Unlike the other dialogs, this one is a plain Dialog styled by dialog_bg. Its
                // title feature is dropped before setContentView, and show comes last.
                Dialog dialog = new Dialog(profileState.context, R.style.dialog_bg);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(view);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.AnimViewshow);
                // The width is forced to match the parent through the window attributes, so the
                // sheet spans the screen at the bottom.
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(attributes);
                // OK receives the labels, the wheel, sexListener and the dialog.
                okButton.setOnClickListener(new GenderPickListener(sexes, wheelView, sexListener, dialog));
                dialog.show();
            }
            break;
        }
        case 7: {
            // Handler != null
            boolean handlerJavaLangObjectNull = false;

            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {

                // skin color dialog
                LoginBean.UserBean userBean = handler.appConfigs.getUserBean();
                ProfileState profileState = handler.activity.dateHelper;
                int skinColor = userBean.getSkinColor();
                SkinColorSelectListener skinListener = new SkinColorSelectListener(handler, userBean);
                AlertDialog dialog = new AlertDialog.Builder(profileState.context).create();
                Window window = dialog.getWindow();
                window.requestFeature(Window.FEATURE_NO_TITLE);
                dialog.show();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.popupAnimation);
                View view = View.inflate(profileState.context, R.layout.alert_dialog_skin, null);
                view.setBackgroundColor(ColorUtils.getColor(R.color.white));
                RadioGroup skinGroup = (RadioGroup) view.findViewById(R.id.rg_skin);
                RadioButton whiteButton = (RadioButton) view.findViewById(R.id.whiteRg);
                RadioButton yellowButton = (RadioButton) view.findViewById(R.id.yellowRg);
                RadioButton brownButton = (RadioButton) view.findViewById(R.id.brownRg);
                RadioButton blackButton = (RadioButton) view.findViewById(R.id.blackRg);
                Button okButton = (Button) view.findViewById(R.id.bt_ok);
                // profileState.gender receives the stored skin color, and both listeners below are
                // given profileState.
                profileState.gender = skinColor;
                // fromType maps the stored int to a SkinType. The default case leaves every button
                // unchecked.
                SkinType skinType = SkinType.fromType(skinColor);
                switch (skinType) {
                    case WHITE:
                        whiteButton.setChecked(true);
                        break;
                    case YELLOW:
                        yellowButton.setChecked(true);
                        break;
                    case BROWN:
                        brownButton.setChecked(true);
                        break;
                    case BLACK:
                        blackButton.setChecked(true);
                        break;
                    default:
                        break;
                }
                // Selection changes in the radio group go to SkinTypeCheckListener with the shared
                // profileState.
                skinGroup.setOnCheckedChangeListener(new SkinTypeCheckListener(profileState));
                // OK passes profileState, skinListener and the dialog to SkinConfirmClickListener.
                okButton.setOnClickListener(new SkinConfirmClickListener(profileState, skinListener, dialog));
                window.setContentView(view);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.setCanceledOnTouchOutside(true);
                // Outside taps and back cancel without going through the OK listener.
                dialog.setCancelable(true);
            }
            break;
        }
        case 8: {
            // Handler != null
            boolean handlerJavaLangObjectNull = false;

            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {

                // Opens the change password screen. Its row is hidden whenever isAccountLogin is
                // null or false.
                ActivityUtils.startActivity(ChangePwdActivity.class);
            }
            break;
        }
        }
    }
    /* flag mapping
        flag 0 (0x1L): userInfoState.nickname
        flag 1 (0x2L): userInfoState.weight
        flag 2 (0x4L): userInfoState.headIcon
        flag 3 (0x8L): userInfoState.distanceUnit
        flag 4 (0x10L): userInfoState.birthday
        flag 5 (0x20L): userInfoState.isAccountLogin
        flag 6 (0x40L): userInfoState.weightUnit
        flag 7 (0x80L): userInfoState.height
        flag 8 (0x100L): userInfoState.skinColorDrawable
        flag 9 (0x200L): userInfoState.sex
        flag 10 (0x400L): userInfoState
        flag 11 (0x800L): navBarState
        flag 12 (0x1000L): backClickHandler
        flag 13 (0x2000L): handler
        flag 14 (0x4000L): null
    flag mapping end*/
}
