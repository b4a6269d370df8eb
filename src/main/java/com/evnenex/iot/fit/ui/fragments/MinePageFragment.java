/*
 * Profile tab that shows the signed-in user's avatar, display name and ID. MinePageState holds
 * these as bindable State values and fills them from AppConfigs in refreshUserInfo. initViewModel
 * runs that refresh once as soon as the state is obtained. onViewCreated runs it again each time
 * GlobalRequest.userInfoChanged emits true; false emissions are ignored.
 */
package com.evnenex.iot.fit.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.GlobalRequest;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.BaseFragment;
import com.mvvm.architecture.ui.page.StateHolder;

public class MinePageFragment extends BaseFragment {
    public MinePageState state;
    public GlobalRequest globalRequest;

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_mine_page, BR.vm, state)
                .addBindingParam(BR.click, new MinePageClickProxy());
    }

    @Override
    public final void initViewModel() {
        state = getFragmentScopeViewModel(MinePageState.class);
        globalRequest = getApplicationScopeViewModel(GlobalRequest.class);
        state.refreshUserInfo();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 状态变为 true 时刷新用户信息
        globalRequest.userInfoChanged.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                // The emitted value is cast to Boolean and unboxed, so a null emission would throw
                // here.
                boolean loggedIn = (Boolean) o;
                if (loggedIn) {
                    state.refreshUserInfo();
                }
            }
        });
    }

    public static class MinePageState extends StateHolder {
        public AppConfigs appConfigs = AppConfigs.getInstance();
        public final State<String> avatarPath;           // 头像路径
        public final State<String> nickname;             // 用户昵称
        public final State<String> userIdText;           // 用户ID文本

        /**
         * Texts start empty, so the page shows blanks until a stored user is found. DeviceConfig
         * is only touched so its singleton gets created.
         */
        public MinePageState() {
            DeviceConfig.getInstance();
            avatarPath = new State<>("");
            nickname = new State<>("");
            userIdText = new State<>("");
        }

        // 刷新用户信息

        public final void refreshUserInfo() {
            // With no stored user nothing is changed, so earlier values or the empty defaults stay
            // on screen.
            LoginBean.UserBean userBean = appConfigs.getUserBean();
            if (userBean != null) {
                // 设置头像
                avatarPath.set(appConfigs.getHeadIconPath());
                // 设置用户ID显示
                int userId = userBean.getUserId() + 12708539;
                // 显示昵称，如果没有则显示账号
                if (TextUtils.isEmpty(userBean.getNickName())) {
                    // TextUtils.isEmpty treats null and an empty nickname alike; both fall back to
                    // the account name.
                    nickname.set(userBean.getAccount());
                } else {
                    nickname.set(userBean.getNickName());
                }
                // The displayed ID is the stored userId plus a fixed offset in int arithmetic, so
                // userId 100 is shown as ID:12708639.
                userIdText.set("ID:" + userId);
            }
        }
    }

    // 我的页面点击事件代理类
    public final class MinePageClickProxy {
        /**
         * Gives the layout's click bindings a handle to this fragment.
         */
        public final MinePageFragment fragment = MinePageFragment.this;
    }
}
