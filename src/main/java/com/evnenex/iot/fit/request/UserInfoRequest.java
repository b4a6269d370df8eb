/*
 * Wraps three account calls and exposes their outcomes as observable results. requestToken and
 * updateUserData send requests through AccountApi on the io scheduler and deliver results on the
 * main thread. Each hands success and error to separate callback objects, built with this request
 * and a numeric code. Their subscriptions are registered with addDisposable. uploadFile sends a
 * local file to Qiniu storage with a caller-supplied token, and reports the stored key or a
 * failure code through uploadResult.
 */
package com.evnenex.iot.fit.request;

import android.annotation.SuppressLint;

import androidx.core.view.inputmethod.AccountAndDeviceCallbacks;
import androidx.health.platform.client.impl.AccountResultCallbacks;

import app.devicesync.ActionConsumer;
import app.devicesync.UserProfileSyncer;

import api.repository.AccountApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.evnenex.datastore.data.bean.BaseBean;
import com.evnenex.iot.fit.beniodata.bean.TokenBean;
import com.evnenex.datastore.data.enums.NetWorkCode;
import com.evnenex.datastore.data.enums.UserDataType;
import com.kunminx.architecture.domain.result.MutableResult;
import com.mvvm.architecture.data.response.DataResult;
import com.mvvm.architecture.domain.request.Requester;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import app.util.KeyUtils;
import app.util.RequestSigner;

import java.io.File;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoRequest extends Requester {

    public final MutableResult<DataResult<TokenBean>> tokenResult = new MutableResult<>();
    public final MutableResult<DataResult<BaseBean>> infoResult = new MutableResult<>();
    public final MutableResult<DataResult<String>> uploadResult = new MutableResult<>();
    public final MutableResult<DataResult<BaseBean>> commitResult = new MutableResult<>();


    @SuppressLint("CheckResult")
    public final void requestToken() {
        AccountApi api = AccountApi.instance;
        // Signed parameters for the upload token request
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("bucket", "watch2-image");
        map.put("timestamp", System.currentTimeMillis() / 1000L);
        // A fresh random salt per call makes two requests sent within the same second differ.
        map.put("salt", KeyUtils.generateRandomString());
        // The map is sorted by key, which gives the signer a stable order. The signature is
        // computed from the other three entries before it is added, so it never signs itself.
        map.put("sign", RequestSigner.signParams(map, KeyUtils.readKeyFromAssets()));
        // Both handlers receive this request and the code 3.
        addDisposable(api.retrofitApi.getToken(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new ActionConsumer(this, 3), new UserProfileSyncer(this, 3)));
    }

    public final void uploadFile(String picturePath, String token) {
        // Files larger than 1 MiB are sent in 512 KiB chunks over HTTPS.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024) // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024) // 启用分片上传阀值
                .connectTimeout(10) // 链接超时
                .useHttps(true) // 是否使用https上传域名
                .responseTimeout(60) // 服务器响应超时
                .build();
        UploadManager uploadManager = new UploadManager(config);
        File file = new File(picturePath);

        // The key argument is null, so the stored key is read back from the response's key field.
        uploadManager.put(file, null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // On success, a null response posts nothing. A response without a key throws
                // JSONException, which is only printed, so nothing is posted then either.
                if (info.isOK()) {
                    //返回结果存放到response中
                    if (response != null) {
                        try {
                            String jsonString = response.getString("key");

                            DataResult<String> baseBean = new DataResult<>();
                            baseBean.setCode(NetWorkCode.SUCCESS.getCode());
                            baseBean.setData(jsonString);
                            uploadResult.setValue(baseBean);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Failure posts the FAIL code with no data.
                    DataResult<String> baseBean = new DataResult<>();
                    baseBean.setCode(NetWorkCode.FAIL.getCode());
                    uploadResult.setValue(baseBean);
                }
            }
        }, null);
    }

    /**
     * Sends the field's type code and its new value. Success goes to a callback built with code 5
     * and errors to one built with code 3.
     */
    @SuppressLint("CheckResult")
    public final void updateUserData(UserDataType userDataType, String data) {
        addDisposable(AccountApi.instance.editUser(userDataType.getDataType(), data).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new AccountAndDeviceCallbacks(this, 5), new AccountResultCallbacks(this, 3)));
    }

}
