/*
 * Builds local AI chat message records and sends an AI dial request for the bound watch.
 * createMessageEntity stamps each record with the stored user id, device address and current time.
 * requestAiWatchDial sends the message, app name and uid together with the device's model name and
 * address, and runs the call off the main thread. The four MutableResult fields are the slots that
 * screens observe.
 */
package com.evnenex.iot.fit.request;

import com.evnenex.datastore.data.AppConfigs;

import app.listeners.MultiEventListener;
import app.request.handler.ActionCallback;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.AiDialInfo;
import com.evnenex.datastore.database.entity.AiMessageEntity;
import com.evnenex.devices.enums.DeviceModelEnum;
import com.kunminx.architecture.domain.result.MutableResult;
import com.mvvm.architecture.data.response.DataResult;
import com.mvvm.architecture.domain.request.Requester;

import api.repository.AccountApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class AIWatchFaceRequest extends Requester {
    public final MutableResult<DataResult<AiDialInfo>> aiDialResult = new MutableResult<>();
    public final MutableResult<String> replyResult = new MutableResult<>();
    public final MutableResult<DataResult<AiDialInfo>> dialResult = new MutableResult<>();
    public final MutableResult<DataResult<String>> dialDataResult = new MutableResult<>();

    /**
     * Id is the AppConfigs.getInstance().getUserBean().getUserId() value, the device address and Unix seconds joined as text, e.g. 7, "AA:BB"
     * and 1700000000 give "7AA:BB1700000000". Last argument is 2 for a reply and 3 otherwise.
     */
    public static AiMessageEntity createMessageEntity(boolean isReply) {
        int uniqueInt = AppConfigs.getInstance().getUserBean().getUserId();
        String deviceId = DeviceConfig.getInstance().getDeviceAddress();
        // Milliseconds are divided down to whole Unix seconds and narrowed to int before the value
        // is used both inside the id and as the record's own time.
        int unixTime = (int) (System.currentTimeMillis() / 1000L);
        String messageId = uniqueInt + deviceId + unixTime;

        return new AiMessageEntity(messageId, uniqueInt, deviceId, unixTime, "", "", isReply ? 2 : 3);
    }

    public final void requestAiWatchDial(String message, String appName, String uid) {
        AccountApi apiInstance = AccountApi.instance;
        DeviceModelEnum model = DeviceModelEnum.fromDeviceName(DeviceConfig.getInstance().getDeviceName());
        // A TreeMap keeps its keys in sorted order, so the request map is walked the same way
        // whatever order the puts below run in.
        TreeMap<String, Object> requestMap = new TreeMap<>();
        requestMap.put("message", message);
        requestMap.put("appName", appName);
        requestMap.put("uid", uid);
        requestMap.put("code", model.modelName);
        requestMap.put("mac", DeviceConfig.getInstance().getDeviceAddress());

        // subscribeOn puts the network call on the io scheduler wherever it sits in the chain, and
        // observeOn delivers both callbacks on the main thread. Both handlers receive this
        // request. The subscription is registered through addDisposable.
        addDisposable(apiInstance.aiApi.aiWatchDial(requestMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ActionCallback(this, 0),
                        new MultiEventListener(this, 2)));
    }
}
