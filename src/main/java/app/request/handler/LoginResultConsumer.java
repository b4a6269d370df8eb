/*
 * Handles a login response from an RxJava stream. On success it stores the token, user, sync data,
 * a SHA-256 hash of the password and the account type in the request's appConfigs, marks the user
 * logged in, and tries to cache the user's face image. In every case it then hands the result to
 * the request's loginResult.
 */
package app.request.handler;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.text.TextUtils;
import com.blankj.utilcode.util.EncryptUtils;

import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.iot.fit.request.LoginRequest;
import com.mvvm.architecture.data.response.DataResult;

import java.io.Serializable;

import rcsp.RcspEventListener;
import params.ParamsHost;
import app.util.BitmapUtils;

/**
 * 登陆结果处理 - LoginRequest
 */
public final class LoginResultConsumer implements io.reactivex.functions.Consumer, ParamsHost.Listener {
    public LoginResultConsumer(BluetoothDevice target, int accountType, byte[] payload) {
        this.target = target;
        this.accountType = accountType;
        this.payload = payload;
    }

    /**
     * The password arrives as payload and is hashed only in accept.
     */
    public LoginResultConsumer(LoginRequest target, String payload, int accountType) {
        this.target = target;
        this.payload = payload;
        this.accountType = accountType;
    }


    /**
     * Target is typed Object so both constructors can fill it, and accept casts it back to
     * LoginRequest.
     */
    public final Object target;
    public final int accountType;
    public final Serializable payload;

    @Override
    public final void accept(Object obj) {
        final LoginRequest loginRequest = (LoginRequest) this.target;
        final String password = (String) this.payload;
        final int loginType = this.accountType;
        final DataResult<LoginBean> dataResult = (DataResult<LoginBean>) obj;
        // With a null target this throws NullPointerException before any config is written.
        loginRequest.getClass();
        if (dataResult.isSuccess()) {
            loginRequest.appConfigs.setToken(dataResult.getData().getToken());
            loginRequest.appConfigs.setUserBean(dataResult.getData().getUser());
            loginRequest.appConfigs.setShareData(dataResult.getData().getUser().getSync());
            // Only the SHA-256 hex digest is saved, never the plain password.
            String pwEncode = EncryptUtils.encryptSHA256ToString(password);
            loginRequest.appConfigs.saveUserConfig(UserDataType.PASSWORD, pwEncode);
            loginRequest.appConfigs.saveUserConfig(UserDataType.ACCOUNT_TYPE, loginType);
            loginRequest.appConfigs.setLogin(true);
            // A failed download or save is caught here, so login still counts as successful and
            // the result is still posted.
            try {
                String url = dataResult.getData().getUser().getFace();
                if(!TextUtils.isEmpty(url)) {
                    Bitmap bitmap = BitmapUtils.downloadBitmap(url);
                    String path = BitmapUtils.saveBitmapToFile(bitmap, dataResult.getData().getUser().getAccount());
                    loginRequest.appConfigs.setHeadIconPath(path);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs on both success and failure, so observers always receive the outcome.
        loginRequest.loginResult.setValue(dataResult);
    }

    /**
     * Only calls getClass, so a null callback throws NullPointerException.
     */
    public final void onCallback(Object callback) {
        ((RcspEventListener) callback).getClass();
    }


}
