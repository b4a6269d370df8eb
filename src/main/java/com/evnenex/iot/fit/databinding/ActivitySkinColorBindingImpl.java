/*
 * Binds a skin-colour picker: four colour images and a confirm button each get a listener with its
 * own callback id, and select turns those ids into actions on the presenter's activity. An
 * included title-view binding sits inside this one, and invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass through to it so the two stay in step. Setting
 * the title variables marks dirty bits that executeBindings uses to hand them to the child; the
 * presenter is read only at click time. Confirming after a pick saves the colour into the stored
 * user profile and sends the profile as a signed request.
 */
package com.evnenex.iot.fit.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import api.repository.AccountApi;

import app.click.IndexClickListener;

import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.enums.SkinType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.profile.SkinColorActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.kunminx.architecture.BR;
import com.mvvm.architecture.domain.request.Requester;

import handler.BackClickHandler;

import java.util.TreeMap;

import app.request.handler.RequestCallback;
import androidx.core.view.inputmethod.AccountAndDeviceCallbacks;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util.KeyUtils;
import app.util.RequestSigner;

public class ActivitySkinColorBindingImpl extends ActivitySkinColorBinding implements IndexClickListener.IndexCallback{

    /**
     * Describes the include for mapBindings: 8 slots, where the layout in slot 1 holds the title
     * view, which goes into slot 7.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    static {
        sIncludes.setIncludes(1, new String[] {"login_title_view"}, new int[] {7},
            new int[] {R.layout.login_title_view});
    }
    @Nullable
    public final LoginTitleViewBinding titleViewLayout;
    /**
     * All five listeners are built once in the constructor and attached on a full invalidation.
     */
    @Nullable public final IndexClickListener blackClickListener;
    @Nullable public final IndexClickListener confirmClickListener;
    @Nullable public final IndexClickListener brownClickListener;
    @Nullable public final IndexClickListener whiteClickListener;
    @Nullable public final IndexClickListener yellowClickListener;

    public ActivitySkinColorBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // No id map is passed, so only the tagged views and the include get slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, null));
    }
    private ActivitySkinColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            );
        this.btnConfirm.setTag(null);
        this.ivSkinBlack.setTag(null);
        this.ivSkinBrown.setTag(null);
        this.ivSkinWhite.setTag(null);
        this.ivSkinYellow.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.titleViewLayout = (LoginTitleViewBinding) bindings[7];
        // Registering the child routes its rebind requests through this binding.
        setContainedBinding(this.titleViewLayout);
        setRootTag(root);
        // These numbers are the sourceId values in select: 1 to 4 pick a colour,
        // 5 confirms.
        blackClickListener = new IndexClickListener(this, 4);
        confirmClickListener = new IndexClickListener(this, 5);
        brownClickListener = new IndexClickListener(this, 3);
        whiteClickListener = new IndexClickListener(this, 1);
        yellowClickListener = new IndexClickListener(this, 2);
        // Starts with only 0x8 set. The first pass attaches every click listener and, because 0xa
        // and 0x9 both include 0x8, hands the current title variables to the child even while they
        // are null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well, so its own views are rebuilt in the same pass.
        titleViewLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as pending here, because executeBindings runs it.
        if (titleViewLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each recognised id ORs in one bit and requests a rebind; unknown ids return false.
        if (BR.navBarClick == variableId) {
            this.mLoginState = (BackClickHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.navBarClick);
            super.requestRebind();
        }
        else if (BR.navBarState == variableId) {
            this.mNavBarState = (NavBarState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.navBarState);
            super.requestRebind();
        }
        else if (BR.click == variableId) {
            this.mPresenter = (SkinColorActivity.BindingHandler) variable;
            synchronized(this) {
                // 0x4 is covered by no mask in executeBindings, because the presenter matters only
                // in select.
                mDirtyFlags |= 0x4L;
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
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included view observes the same lifecycle as its parent.
        titleViewLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this layout registers no observable fields.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BackClickHandler loginState = mLoginState;
        NavBarState navBarState = mNavBarState;

        if ((dirtyFlags & 0x8L) != 0) {
            this.btnConfirm.setOnClickListener(confirmClickListener);
            this.ivSkinBlack.setOnClickListener(blackClickListener);
            this.ivSkinBrown.setOnClickListener(whiteClickListener);
            this.ivSkinWhite.setOnClickListener(brownClickListener);
            this.ivSkinYellow.setOnClickListener(yellowClickListener);
        }
        // 0xa means navBarState (0x2) or a full invalidation (0x8). For example, setting only the
        // nav-bar state sets 0x2, so this branch runs and the listener and loginState branches do
        // not.
        if ((dirtyFlags & 0xaL) != 0) {
                this.titleViewLayout.setNavBarState(navBarState);
        }
        // 0x9 means loginState (0x1) or a full invalidation (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
                this.titleViewLayout.setListener(loginState);
        }
        // Runs after the child has received its new variables, so it binds them in this same pass.
        executeBindingsOn(titleViewLayout);
    }

    @Override
    public final void select(int sourceId) {
        // localize variables for thread safety
        SkinColorActivity.BindingHandler presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // With no presenter, every click is ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            switch(sourceId) {
                case 1: {
                    // highlight the first skin view and select white
                    SkinColorActivity activity = presenter.activity;
                    // The picked view grows to 1.2 times its size over 200 ms while the other
                    // three snap back to full size at once, so only one view stays enlarged;
                    // selected later lets confirm go ahead.
                    activity.skinOneView.animate().scaleX(1.2F).scaleY(1.2F).setDuration(200L).start();
                    activity.skinTwoView.animate().scaleX(1.0F).scaleY(1.0F).setDuration(0L).start();
                    activity.skinThreeView.animate().scaleX(1.0F).scaleY(1.0F).setDuration(0L).start();
                    activity.skinFourView.animate().scaleX(1.0F).scaleY(1.0F).setDuration(0L).start();
                    activity.skinType = SkinType.WHITE;
                    activity.selected = true;
                    } break;
                case 2: {
                    // highlight the second skin view and select yellow
                    SkinColorActivity activity = presenter.activity;
                    activity.skinOneView.animate().scaleX(1.0F).scaleY(1.0F).setDuration(0L).start();
                    activity.skinTwoView.animate().scaleX(1.2F).scaleY(1.2F).setDuration(200L).start();
                    activity.skinThreeView.animate().scaleX(1.0F).scaleY(1.0F).setDuration(0L).start();
                    activity.skinFourView.animate().scaleX(1.0F).scaleY(1.0F).setDuration(0L).start();
                    activity.skinType = SkinType.YELLOW;
                    activity.selected = true;
                    } break;
                case 3: {
                    // highlight the third skin view and select brown
                    SkinColorActivity activity = presenter.activity;
                    activity.skinOneView.animate().scaleX(1.0F).scaleY(1.0F).setDuration(0L).start();
                    activity.skinTwoView.animate().scaleX(1.0F).scaleY(1.0F).setDuration(0L).start();
                    activity.skinThreeView.animate().scaleX(1.2F).scaleY(1.2F).setDuration(200L).start();
                    activity.skinFourView.animate().scaleX(1.0F).scaleY(1.0F).setDuration(0L).start();
                    activity.skinType = SkinType.BROWN;
                    activity.selected = true;
                    } break;
                case 4: {
                    // highlight the fourth skin view and select black
                    SkinColorActivity activity = presenter.activity;
                    activity.skinOneView.animate().scaleX(1.0F).scaleY(1.0F).setDuration(0L).start();
                    activity.skinTwoView.animate().scaleX(1.0F).scaleY(1.0F).setDuration(0L).start();
                    activity.skinThreeView.animate().scaleX(1.0F).scaleY(1.0F).setDuration(0L).start();
                    activity.skinFourView.animate().scaleX(1.2F).scaleY(1.2F).setDuration(200L).start();
                    activity.skinType = SkinType.BLACK;
                    activity.selected = true;
                    } break;
                case 5: {
                    // confirm: store the chosen skin color and upload the user profile
                    SkinColorActivity activity = presenter.activity;
                    // Without a pick, nothing is uploaded and a short toast from a string resource
                    // is shown.
                    if (activity.selected) {
                        activity.showLoadingDialog("");
                        LoginBean.UserBean userBean = activity.appConfigs.getUserBean();
                        // The colour is stored through appConfigs before the request is sent, so
                        // the stored profile does not wait on the upload's result.
                        userBean.setSkinColor(activity.skinType.getType());
                        activity.appConfigs.setUserBean(userBean);
                        Requester requester = activity.userInfoRequest;
                        AccountApi api = AccountApi.instance;
                        // TreeMap keeps its keys in sorted order, so the map iterates the same way
                        // regardless of the order in which entries are added.
                        TreeMap map = new TreeMap<>();
                        // The nickname is added only when it is non-null and non-empty; the sleep
                        // times and face below are likewise left out when empty.
                        if (userBean.getNickName() != null && userBean.getNickName().length() > 0) {
                            map.put("lenovoAccount", userBean.getNickName());
                        }
                        map.put("sex", userBean.getSex());
                        map.put("birthday", userBean.getBirthday());
                        map.put("height", userBean.getHeight());
                        map.put("weight", userBean.getWeight());
                        map.put("planStep", userBean.getPlanStep());
                        map.put("skinColor", userBean.getSkinColor());
                        if (!TextUtils.isEmpty(userBean.getPlanSleepStart())) {
                            // Prefixing "" turns the value into a String.
                            map.put("planSleepStart", "" + userBean.getPlanSleepStart());
                        }
                        if (!TextUtils.isEmpty(userBean.getPlanSleepEnd())) {
                            map.put("planSleepEnd", "" + userBean.getPlanSleepEnd());
                        }
                        if (!TextUtils.isEmpty(userBean.getFace())) {
                            map.put("face", userBean.getFace());
                        }
                        // Seconds, not milliseconds: 1,234,567 ms becomes 1,234.
                        map.put("timestamp", System.currentTimeMillis() / 1000L);
                        map.put("salt", KeyUtils.generateRandomString());
                        map.put("sync", api.appConfigs.getShareData());
                        // sign is added last, so the signature covers every other entry, including
                        // timestamp and salt; a parameter added after this line would fall outside
                        // the signed set.
                        map.put("sign", RequestSigner.signParams(map, KeyUtils.readKeyFromAssets()));
                        // The request subscribes on the IO scheduler and delivers on the main
                        // thread. Results go to AccountAndDeviceCallbacks and errors to RequestCallback.
                        requester.addDisposable(api.retrofitApi.userEdit(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                                .subscribe(new AccountAndDeviceCallbacks(requester, 5), new RequestCallback(requester, 2)));
                    } else {
                        Toast.makeText(activity,
                                activity.getResources().getString(R.string.login_skin_selector), Toast.LENGTH_SHORT).show();
                    }
                    } break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginState
        flag 1 (0x2L): navBarState
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
    flag mapping end*/
}
