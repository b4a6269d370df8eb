/*
 * Receives the WeChat SDK's callback intents and turns a successful authorization into a login.
 * onCreate makes sure the application-scoped ThirdLoginRequest holds a registered SDK handle. It
 * then passes the launching intent to a local handle, with this activity as the event handler. A
 * successful auth response hands its code to a WxLoginRunnable on a new thread, while requests and
 * other outcomes close the activity. requestUserInfo observes the login result on the activity and
 * fetches user info through the shared AccountApi.
 */
package com.evnenex.iot.fit.wxapi;

import android.content.Intent;
import android.os.Bundle;

import app.devicesync.WatchFaceCallback;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.api.RetrofitUtil;
import com.evnenex.iot.fit.request.ThirdLoginRequest;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.mvvm.architecture.domain.request.Requester;
import com.mvvm.architecture.ui.page.BaseActivity;
import com.mvvm.architecture.ui.page.StateHolder;
import com.mvvm.architecture.utils.Utils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.listeners.MultiEventListener;

import app.wxlogin.ResultFinishObserver;
import app.wxlogin.WxLoginRunnable;

import api.repository.AccountApi;

import java.util.TreeMap;

import io.reactivex.schedulers.Schedulers;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    public IWXAPI wxApi;
    public ThirdLoginRequest loginRequest;
    public StateHolder stateHolder;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.loginRequest = getApplicationScopeViewModel(ThirdLoginRequest.class);
        stateHolder = getActivityScopeViewModel(StateHolder.class);
        // Registration happens once per process, because later launches find wxApi already set and
        // skip it.
        if (loginRequest.wxApi == null) {
            loginRequest.wxApi = WXAPIFactory.createWXAPI(Utils.getApp(), "YOUR_WECHAT_APP_ID", true);
            loginRequest.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        // This second handle is built from the activity context with signature checking off, and
        // only dispatches intents here.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        // 13 为布局中绑定的变量 id
        return new DataBindingConfig(R.layout.activity_wechat_login, BR.vm, stateHolder);
    }

    @Override
    public final void initViewModel() {

    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent; finish then closes the
        // activity whatever the callback did.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
        finish();
    }

    @Override
    public final void onReq(BaseReq req) {
        finish();
    }

    @Override
    public final void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Only a SendAuth.Resp starts the login, and this branch does not call finish
                // itself; a successful response of another type does nothing.
                if (resp instanceof SendAuth.Resp) {
                    SendAuth.Resp authResp = (SendAuth.Resp) resp;
                    final String code = authResp.code;
                    new Thread(new WxLoginRunnable(this, code)).start(); //微信登录回调结果
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL: //用户取消
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED: //用户拒绝授权
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    public static void requestUserInfo(WXEntryActivity wxEntryActivity, String access_token, String openId) {
        // Each call adds another observer on weChatLoginResult, bound to this activity's
        // lifecycle.
        wxEntryActivity.loginRequest.weChatLoginResult.observe(wxEntryActivity, new ResultFinishObserver(wxEntryActivity));
        Requester requester = wxEntryActivity.loginRequest;
        AccountApi accountApi = AccountApi.instance;
        // The service is created lazily and cached on the AccountApi singleton, using the
        // wx.server system property as the base URL when it is set.
        if (accountApi.weChatService == null) {
            accountApi.weChatService = RetrofitUtil.getInstance().initRetrofit(System.getProperty("wx.server", "https://api.weixin.qq.com/"));
        }
        // A TreeMap keeps the query keys sorted, so access_token comes before openid.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("access_token", access_token);
        map.put("openid", openId);
        // The request is subscribed on the io scheduler with results delivered on the main thread,
        // and the disposable is handed to the requester.
        requester.addDisposable(accountApi.weChatService.getWXDataUserInfo(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new MultiEventListener(requester, 4), new WatchFaceCallback(requester, 3)));
    }

    public static class LoginState extends StateHolder {

    }

}
