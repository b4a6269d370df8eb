/*
 * Exchanges a WeChat login code for an access token and openid, then hands both to
 * WXEntryActivity.requestUserInfo. run builds the request parameters, sends them through
 * RetrofitUtil on an IO thread, and handles the reply on the Android main thread.
 * LoginErrorConsumer receives errors from the request.
 */
package app.wxlogin;

import io.reactivex.functions.Consumer;

import com.evnenex.iot.fit.api.RetrofitUtil;
import com.evnenex.iot.fit.wxapi.WXEntryActivity;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class WxLoginRunnable implements Runnable {
    public final String code;
    public final WXEntryActivity activity;
    private final static String WxAppId = "YOUR_WX_APP_ID";
    private final static String WxAppSecret = "YOUR_WX_APP_SECRET";

    public WxLoginRunnable(WXEntryActivity wxEntryActivity, String code) {
        activity = wxEntryActivity;
        this.code = code;
    }

    @Override
    public final void run() {
        try {
            // The TreeMap iterates its parameters in key order.
            TreeMap<String, Object> params = new TreeMap<>();
            params.put("appid", WxAppId);
            params.put("secret", WxAppSecret);
            params.put("code", code);
            params.put("grant_type", "authorization_code");
            // The base URL comes from the wx.server system property, or from a built-in default
            // when that property is not set.
            RetrofitUtil.getInstance().initRetrofit(System.getProperty("wx.server", "https://api.weixin.qq.com/")).getWXData(params).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(
                            io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                            (jsonString -> {
                                String accessInfoStr = jsonString.toString();
                                try {
                                    JSONObject obj = new JSONObject(accessInfoStr);
                                    // A reply without openid or access_token throws JSONException.
                                    // That exception is only printed, so requestUserInfo is not
                                    // called.
                                    String openIdStr = obj.getString("openid").toString().trim();
                                    String accessToken = obj.getString("access_token").toString().trim();
                                    WXEntryActivity.requestUserInfo(activity, accessToken, openIdStr);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }), new LoginErrorConsumer());
        } catch (Exception e) {
            // Errors thrown while building the request or subscribing are printed and the runnable
            // returns; errors from the request itself go to LoginErrorConsumer.
            e.printStackTrace();
        }
    }

    public static final class LoginErrorConsumer implements Consumer<Throwable> {
        public LoginErrorConsumer() {
        }

        @Override
        public final void accept(Throwable it) {
            it.printStackTrace();
        }
    }
}
