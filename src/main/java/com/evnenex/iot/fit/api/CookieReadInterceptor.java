/*
 * Adds an Authorization header, decoded from the stored token, to each outgoing request and then
 * passes the request down the chain.
 */
package com.evnenex.iot.fit.api;

import android.util.Base64;
import android.util.Log;

import com.evnenex.datastore.data.AppConfigs;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * {@link Interceptor} http交互拦截器，进行token的添加以及统一错误输出等操作
 */
public class CookieReadInterceptor implements Interceptor {
    private static final String TAG = CookieReadInterceptor.class.getSimpleName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response proceed;
        try {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            String token = AppConfigs.getInstance().getToken();
            if (token != null) {
                // The stored token is Base64 text; the decoded bytes become a string in the
                // platform default charset and are sent as the header value.
                builder.addHeader("Authorization", new String(Base64.decode(token, Base64.DEFAULT)));
                Log.e(TAG, "token success");
            } else {
                Log.e(TAG, "token failed");
            }
            Request build = builder.build();
            proceed = chain.proceed(build);
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof IOException) {
                throw (IOException) e;
            }
            // A non-IO failure, such as malformed Base64 in the token, sends the original request
            // without the header; IO failures are rethrown so OkHttp reports them.
            proceed = chain.proceed(chain.request());
        }

        return proceed;
    }
}
