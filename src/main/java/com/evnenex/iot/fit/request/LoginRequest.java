/*
 * Sends a signed login request over the network and reports the outcome through loginResult. The
 * parameters are gathered in a TreeMap and stamped with a timestamp in seconds and a random salt.
 * They are then signed with a key read from assets, and the signature is added as one more
 * parameter.
 */
package com.evnenex.iot.fit.request;

import android.annotation.SuppressLint;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.bean.LoginBean;
import com.kunminx.architecture.domain.result.MutableResult;
import com.mvvm.architecture.data.response.DataResult;
import com.mvvm.architecture.domain.request.Requester;

import api.repository.AccountApi;

import app.request.handler.LoginResultConsumer;

import java.util.TreeMap;

import app.util.KeyUtils;
import app.util.RequestSigner;

public class LoginRequest extends Requester {

    public final MutableResult<DataResult<LoginBean>> loginResult = new MutableResult<>();
    public final AppConfigs appConfigs = AppConfigs.getInstance();

    @SuppressLint("CheckResult")
    public final void login(int region, String account, String password, String code) {

        AccountApi account0 = AccountApi.instance;

        // TreeMap keeps its keys sorted, so the signer sees the parameters in a fixed key order.
        // sign is added only after signing, so it is not part of its own input.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("account", account);
        treeMap.put("password", password);
        treeMap.put("code", code);
        treeMap.put("others", region);
        treeMap.put("timestamp", System.currentTimeMillis() / 1000);
        String salt = KeyUtils.generateRandomString();
        treeMap.put("salt", salt);
        String sign = RequestSigner.signParams(treeMap, KeyUtils.readKeyFromAssets());
        treeMap.put("sign", sign);

        // The subscription is handed to addDisposable. Success goes to LoginResultConsumer along
        // with this requester, the password and the region; failure posts a DataResult that
        // carries the error message.
        addDisposable(account0.retrofitApi.userLogin(treeMap)
                // 指定事件消费线程为主线程
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                // 指定事件产生线程为io线程
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                        //成功
                        new LoginResultConsumer(this, password, region),
                        //失败 (as the shared callback androidx.core.view.inputmethod.AccountAndDeviceCallbacks kind 4, which can't compile yet)
                        e -> loginResult.setValue(new DataResult<>(e.getMessage()))));
    }

}
