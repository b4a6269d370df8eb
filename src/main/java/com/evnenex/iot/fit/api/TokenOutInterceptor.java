/*
 * Watches each reply that has a body with a content type for a session-expired code, and sends the
 * user back to login when it finds one. After the request proceeds, the body is read as text and
 * the response is rebuilt around that text so the caller can still read it. The text is then
 * parsed as BaseBean; a code of 20 or 30 saves the TOKEN_OUT flag and leaves LoginActivity as the
 * only activity. Failures after the call are logged, and the response is returned as it stands.
 */
package com.evnenex.iot.fit.api;

import androidx.annotation.NonNull;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.bean.BaseBean;
import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.iot.fit.ui.account.LoginActivity;
import com.blankj.utilcode.util.GsonUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class TokenOutInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Response response = null;
        try {
            response = chain.proceed(chain.request());
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof IOException) {
                throw (IOException) e;
            }
        }

        if (response == null) {
            return response;
        }
        try {
            if (response.body() != null && response.body().contentType() != null) {
                MediaType mediaType = response.body().contentType();
                String content = null;
                try {
                    // string() buffers the whole body in memory and closes the original stream, so
                    // the body has to be rebuilt from content before anything downstream reads it.
                    content = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (content == null) {
                    return response;
                }
                // 原始响应体已被读取，重新包装后再解析
                ResponseBody responseBody = ResponseBody.create(mediaType, content);
                Response.Builder builder = response.newBuilder();
                builder.body(responseBody);
                response = builder.build();
                BaseBean bean = GsonUtils.fromJson(content, BaseBean.class);
                // For example, a body with code 30 sets the flag and starts navigation, but the
                // same response still goes back to the caller unchanged.
                if (bean != null && (bean.getCode() == 30 || bean.getCode() == 20)) {
                    // token 过期
                    AppConfigs.getInstance().saveUserConfig(UserDataType.TOKEN_OUT, true);
                    // The login screen is started first, and every other activity is finished
                    // after it, so LoginActivity is left alone on the stack.
                    com.blankj.utilcode.util.ActivityUtils.startActivity(LoginActivity.class);
                    com.blankj.utilcode.util.ActivityUtils.finishOtherActivities(LoginActivity.class);
                }
            }
        } catch (Exception e) {
            // Parse errors, such as a body that is not JSON, are swallowed here so the rebuilt
            // response still passes through.
            e.printStackTrace();
        }
        return response;
    }
}
