/*
 * Adds the saved login token to each outgoing OkHttp request. It looks up the stored user by the
 * id kept in preferences, decodes that user's Base64 token and sends the result as the
 * Authorization header. When no user is found or the token is empty, the request goes on without
 * the header, and only a log line marks it.
 */
package com.evnenex.iot.fit.beniodata.benioapi;

import android.util.Base64;
import android.util.Log;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.beniodata.WatchRepository;
import com.evnenex.iot.fit.beniodata.locality.MyWatchInfo;
import com.evnenex.iot.fit.myapp.utils.OkUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CookieReadInterceptor implements Interceptor {
    private static final String TAG = "CookieReadInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // 通过 id 获取保存的用户
        MyWatchInfo.UserInfo.User user = WatchRepository.getInstance().getUserByUsrID(MyApplication.getInstance(), OkUtils.getPreUserId());
        if (user != null && user.token.length() > 0) {
            // 保存的 token 为 Base64 编码，解码后作为 Authorization 头
            builder.addHeader("Authorization", new String(Base64.decode(user.token,Base64.DEFAULT)));
            Log.e(TAG,"token success");
        } else {
            Log.e(TAG,"token failed");
        }
        return chain.proceed(builder.build());
    }
}
