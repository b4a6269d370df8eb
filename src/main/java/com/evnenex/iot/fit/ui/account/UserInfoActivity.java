/*
 * Shows the user's profile from the stored user record, converted to the chosen units: nickname,
 * height, weight, birthday, avatar, sex and skin colour. It also lets the avatar be replaced.
 * refreshUserInfo fills UserInfoState; it runs from initViewModel and again whenever the app-wide
 * userInfoChanged emits true. Picking an image re-registers three observers on UserInfoRequest and
 * then requests a token, which starts the upload handled by those observers.
 */
package com.evnenex.iot.fit.ui.account;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.enums.HeightUnit;
import com.evnenex.datastore.data.enums.LoginType;
import com.evnenex.datastore.data.enums.SkinType;
import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.datastore.data.enums.WeightUnit;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexBaseActivity;
import com.evnenex.iot.fit.request.GlobalRequest;
import com.evnenex.iot.fit.request.UserInfoRequest;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.mvvm.architecture.ui.page.StateHolder;

import java.util.ArrayList;

import app.state.DeviceSdk;
import app.state.BleScanManager;
import handler.BackClickHandler;
import app.listener.UserInfoUploadObserver;
import app.util.PictureSelectorHelper;
import app.util.ProfileState;

public class UserInfoActivity extends EvnenexBaseActivity {

    public final static int DEFAULT_VALUE = 0;

    //状态绑定holder
    public UserInfoState userInfoState;
    public NavBarState navBarState;
    public UserInfoRequest userInfoRequest;
    public GlobalRequest globalRequest;
    public ProfileState dateHelper = new ProfileState(this);
    public DeviceSdk deviceManager = BleScanManager.Holder.INSTANCE.getSdkForName(DeviceConfig.getInstance().getDeviceName());

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_user_info, BR.vm, userInfoState)
                .addBindingParam(BR.click, new AvatarPickerHandler())
                .addBindingParam(BR.navBarState, navBarState)
                .addBindingParam(BR.navBarClick, new BackClickHandler(this));
    }

    @Override
    public final void initViewModel() {
        userInfoState = getActivityScopeViewModel(UserInfoState.class);
        navBarState = getActivityScopeViewModel(NavBarState.class);
        userInfoRequest = getActivityScopeViewModel(UserInfoRequest.class);
        // Application scope, so the userInfoChanged flag is shared beyond this activity.
        globalRequest = getApplicationScopeViewModel(GlobalRequest.class);
        navBarState.visibility.set(View.VISIBLE);
        navBarState.title.set(StringUtils.getString(R.string.mine_pim, null));
        refreshUserInfo();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 状态为 true 时刷新用户信息
        globalRequest.userInfoChanged.observe(UserInfoActivity.this, changed -> {
            if (changed)
                refreshUserInfo();
        });
    }

    /**
     * 同步用户信息
     */
    public final void refreshUserInfo() {
        AppConfigs appConfigs = AppConfigs.getInstance();
        LoginBean.UserBean userBean = appConfigs.getUserBean();
        // Both units fall back to metric when no setting is stored, because the default passed is
        // the metric code itself.
        boolean isCMModel = appConfigs.getUserConfigInt(UserDataType.HeightUnit, HeightUnit.CM.getUnit()) == HeightUnit.CM.getUnit();
        boolean isKgModel = appConfigs.getUserConfigInt(UserDataType.WeightUnit, WeightUnit.KG.getUnit()) == WeightUnit.KG.getUnit();
        // A missing setting counts as an account login; any other stored login type sets false.
        userInfoState.isAccountLogin.set(appConfigs.getUserConfigInt(UserDataType.ACCOUNT_TYPE, LoginType.ACCOUNT.getCode()) == LoginType.ACCOUNT.getCode());

        //昵称
        String nickname = TextUtils.isEmpty(userBean.getNickName()) ? userBean.getAccount() : userBean.getNickName();
        userInfoState.nickname.set(nickname);

        //身高单位
        userInfoState.distanceUnit.set(StringUtils.getString(isCMModel ? R.string.distance_unit_cm : R.string.distance_unit_in, null));
        //体重单位
        userInfoState.weightUnit.set(StringUtils.getString(isKgModel ? R.string.weight_unit_kg : R.string.weight_unit_lb, null));
        //身高
        String height = NumberUtils.format( isCMModel ? userBean.getHeight() : userBean.getHeight() * 0.39370078f, isCMModel ? 0 : 2);
        userInfoState.height.set(height);
        //体重
        String weight = NumberUtils.format(isKgModel ? userBean.getWeight() : userBean.getWeight() * 2.2046225f, isKgModel ? 0 : 2);
        userInfoState.weight.set(weight);

        //生日和日期
        String birthDate = ProfileState.toDateString(userBean.getBirthday());
        userInfoState.birthday.set(birthDate);

        //头像
        userInfoState.headIcon.set(appConfigs.getHeadIconPath());

        //性别
        boolean isMale = userBean.getSex() == 1;
        userInfoState.sex.set(StringUtils.getString(isMale ? R.string.male : R.string.female, null));

        //肤色
        SkinType skinType = SkinType.fromType(userBean.getSkinColor());
        // skin_color_1 stays as the drawable for any skin type not listed in the switch.
        int drawable = R.drawable.skin_color_1;
        switch (skinType) {
            case YELLOW:
                drawable = R.drawable.skin_color_2;
                break;
            case BROWN:
                drawable = R.drawable.skin_color_3;
                break;
            case BLACK:
                drawable = R.drawable.skin_color_4;
                break;
        }
        userInfoState.skinColorDrawable.set(com.blankj.utilcode.util.ResourceUtils.getDrawable(drawable));

    }

    public final class AvatarPickerHandler {
        public final UserInfoActivity activity = UserInfoActivity.this;
        public AppConfigs appConfigs = AppConfigs.getInstance();
        public PictureSelectorHelper imagePicker = new PictureSelectorHelper();
        public AvatarResultCallback resultCallback = new AvatarResultCallback();

        public final class AvatarResultCallback implements OnResultCallbackListener<LocalMedia> {

            @Override
            public final void onResult(ArrayList<LocalMedia> result) {

                // The dialog stays up through the upload chain started below; only onCancel
                // dismisses it here.
                showLoadingDialog(StringUtils.getString(R.string.uploading, null));
                // Only the first selected item's compressed path is used, so the picker must
                // return at least one compressed image.
                String path = result.get(0).getCompressPath();

                // Old observers are removed first, so repeated picks do not stack handlers that
                // are each bound to an earlier path on the same LiveData.
                userInfoRequest.infoResult.removeObservers(UserInfoActivity.this);
                userInfoRequest.uploadResult.removeObservers(UserInfoActivity.this);
                userInfoRequest.tokenResult.removeObservers(UserInfoActivity.this);
                // Each new observer captures this pick's path. The token request below starts the
                // chain, and the other two results are handled by the observers registered here.
                userInfoRequest.infoResult.observe(UserInfoActivity.this, new HeadUploadResultObserver(AvatarPickerHandler.this, path));
                userInfoRequest.uploadResult.observe(UserInfoActivity.this, new FaceUploadObserver(AvatarPickerHandler.this));
                userInfoRequest.tokenResult.observe(UserInfoActivity.this, new UserInfoUploadObserver(AvatarPickerHandler.this, path));
                //获取token
                userInfoRequest.requestToken();
            }

            @Override
            public final void onCancel() {
                // Cancelling the picker only clears the loading dialog; observers and state are
                // left as they were.
                disMissLoadingDialog();
            }
        }
    }

    public static class UserInfoState extends StateHolder {
        /**
         * 头像
         */
        public final State<String> headIcon = new State<>("");
        /**
         * 修改的属性
         */
        public final State<String> nickname = new State<>("");
        public final State<String> height = new State<>("");
        public final State<String> weight = new State<>("");
        public final State<String> distanceUnit = new State<>("");
        public final State<String> weightUnit = new State<>("");
        public final State<String> birthday = new State<>("");
        public final State<String> sex = new State<>("");
        /**
         * Placeholder drawable until refreshUserInfo sets the user's own skin colour.
         */
        public final State<Drawable> skinColorDrawable = new State<>(com.blankj.utilcode.util.ResourceUtils.getDrawable(R.drawable.skin_color_3));
        public final State<Boolean> isAccountLogin = new State<>(false);
    }
}
