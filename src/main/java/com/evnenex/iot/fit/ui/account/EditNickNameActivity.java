/*
 * Edits the user's nickname. The nav bar's submit action checks the entered name and uploads it
 * through UserInfoRequest. On success it updates the cached user in AppConfigs, raises
 * userInfoChanged on the application-wide GlobalRequest and finishes. An empty name only shows a
 * prompt, and a failed upload shows the server message.
 */
package com.evnenex.iot.fit.ui.account;

import android.view.View;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexBaseActivity;
import com.evnenex.iot.fit.request.GlobalRequest;
import com.evnenex.iot.fit.request.UserInfoRequest;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.blankj.utilcode.util.StringUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.StateHolder;

import handler.BackClickHandler;

import app.util.CustomToast;

public class EditNickNameActivity extends EvnenexBaseActivity {

    public UserInfoRequest userInfoRequest;
    public GlobalRequest globalRequest;
    public NavBarState navBarState;
    public EditNickNameState nickNameState;

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        // The lambda given to BackClickHandler runs the submit flow described below.
        return new DataBindingConfig(R.layout.activity_edit_nick_name, BR.vm, nickNameState)
                .addBindingParam(BR.navBarState, navBarState)
                .addBindingParam(BR.navBarClick, new BackClickHandler(this, v -> {
                    // An empty nickname is rejected locally, with a prompt and no network call.
                    if (nickNameState.nickName.get().isEmpty()) {
                        CustomToast.show(this, StringUtils.getString(R.string.user_info_change_nick_prompt,null));
                    } else {
                        showLoadingDialog(StringUtils.getString(R.string.uploading,null));
                        // Old observers are removed first. Otherwise each tap would add one more
                        // observer, and a single result would finish the screen or show the toast
                        // several times.
                        userInfoRequest.infoResult.removeObservers(EditNickNameActivity.this);
                        userInfoRequest.infoResult.observe(EditNickNameActivity.this, dataResult -> {
                            disMissLoadingDialog();
                            if (dataResult.isSuccess()) {
                                // The cached user is read, changed and written back, so other
                                // screens see the new name without reloading it from the server.
                                AppConfigs appConfigs = AppConfigs.getInstance();
                                LoginBean.UserBean userBean = appConfigs.getUserBean();
                                userBean.setNickName(nickNameState.nickName.get());
                                appConfigs.setUserBean(userBean);
                                // userInfoChanged lives in an application-scope view model, so
                                // pages outside this activity can react to the change.
                                globalRequest.userInfoChanged.setValue(true);
                                finish();
                            } else {
                                CustomToast.show(this, dataResult.getMessage());
                            }
                        });
                        // The update is sent only after the observer is attached, so it is in
                        // place for the result.
                        userInfoRequest.updateUserData(UserDataType.NICK_NAME, nickNameState.nickName.get());
                    }
                }));
    }

    @Override
    public final void initViewModel() {
        userInfoRequest = getActivityScopeViewModel(UserInfoRequest.class);
        nickNameState = getActivityScopeViewModel(EditNickNameState.class);
        navBarState = getActivityScopeViewModel(NavBarState.class);
        // This request comes from the application scope, unlike the other three objects, which are
        // activity-scoped.
        globalRequest = getApplicationScopeViewModel(GlobalRequest.class);
        navBarState.visibility.set(View.VISIBLE);
        navBarState.title.set(StringUtils.getString(R.string.user_info_change_nick,null));
        navBarState.subtitle.set(StringUtils.getString(R.string.pickerview_submit,null));
    }

    public static class EditNickNameState extends StateHolder {
        public final State<String> nickName = new State<>("");
    }
}
