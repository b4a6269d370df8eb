/*
 * Holds an owner and data pair that each interface method casts to its own types. onValueChanged
 * applies a height picked in centimetres to the user-info screen, the user-info request, the saved
 * user bean and the device. accept marks a temperature day as posted after a successful result.
 * subscribe sends real-time workout data over the manager's connection and emits one tag item.
 * execute and dispatchEvent forward the pair to a health-data read and to an RCSP command
 * callback.
 */
package androidx.health.platform.client.impl;

import android.bluetooth.BluetoothDevice;
import android.os.RemoteException;

import androidx.health.platform.client.impl.ipc.RemoteFutureOperation;
import androidx.health.platform.client.request.ReadDataRequest;
import androidx.health.platform.client.service.IHealthDataService;

import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.enums.HeightUnit;
import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.datastore.database.entity.TemperatureDayEntity;
import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.DataPageRequest;
import com.evnenex.iot.fit.ui.account.UserInfoActivity;
import com.mvvm.architecture.data.response.DataResult;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;

import io.reactivex.functions.Consumer;
import app.util.ProfileState;
import l5.DevicePowerListener;
import m5.RcspErrorReceiver;
import app.ble.bond.RcspCallbackHub;
import params.ParamsHost;
import protocol.packet.CommandBase;
import app.state.DeviceSdk;
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

/**
 * owner and data take a different type in each interface method. An instance serves only the
 * method matching the types it was created with.
 */
public final class HeightDialogCallbacks implements RemoteFutureOperation, ObservableOnSubscribe, Consumer, ProfileState.ValueChangeListener, RcspCallbackHub.RcspCommandCallback, ParamsHost.Listener {
    public final Object owner;
    public final Object data;

    public HeightDialogCallbacks(Object owner, Object data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onValueChanged(float value, int unit) {
        // owner must be the avatar picker handler and data the user bean; an instance built with
        // any other pair throws ClassCastException here.
        UserInfoActivity.AvatarPickerHandler handler = (UserInfoActivity.AvatarPickerHandler) owner;
        LoginBean.UserBean userBean = (LoginBean.UserBean) data;
        boolean isCm = false;
        
        // getClass() throws NullPointerException for a null handler before any state is touched,
        // and its result is discarded.
        handler.getClass();
        // Any unit code other than the one of HeightUnit.CM is shown in inches.
        if (unit == HeightUnit.CM.getUnit()) {
            isCm = true;
        }
        // The text is converted only when the unit is not CM: 170 becomes about 66.93, with 2 as
        // the second argument.
        handler.activity.userInfoState.height.set(com.blankj.utilcode.util.NumberUtils.format(isCm ? value : 0.39370078F * value, isCm ? 0 : 2));
        handler.activity.userInfoState.distanceUnit.set(com.blankj.utilcode.util.StringUtils.getString(isCm ? R.string.distance_unit_cm : R.string.distance_unit_in, null));
        // The raw value is sent and stored whatever the unit, with 1 as the second argument.
        handler.activity.userInfoRequest.updateUserData(UserDataType.HEIGHT, com.blankj.utilcode.util.NumberUtils.format(value, 1));
        // value is treated as centimetres everywhere: in inch mode, 170 is shown as 66.93, but the
        // bean still stores 170.
        userBean.setHeight(value);
        // The bean is saved back to appConfigs only after its height has been set.
        handler.appConfigs.setUserBean(userBean);
        DeviceSdk deviceSdk = handler.activity.deviceManager;
        // Without a deviceManager the new height is only saved locally and in the user bean.
        if (deviceSdk != null) {
            // Called last, after the request, the bean and the saved config all hold the new
            // height.
            deviceSdk.setDeviceParams();
        }
    }

    @Override
    public final void accept(Object obj) {
        // owner must be the DataPageRequest and data the temperature day, or the casts throw
        // ClassCastException.
        DataPageRequest dataPageRequest = (DataPageRequest) owner;
        TemperatureDayEntity temperatureDayEntity = (TemperatureDayEntity) data;
        DataResult dataResult = (DataResult) obj;
        
        dataPageRequest.getClass();
        // The day is marked post 1 and updated in the database only on success.
        if (dataResult.isSuccess()) {
            temperatureDayEntity.setPost(1);
            // The row is updated inside accept, on whichever thread delivers the result.
            dataPageRequest.sportRepository.database.getTemperatureDayDao().update(temperatureDayEntity);
        }
    }

    public final void notifyCallback(Object obj) {
        DevicePowerListener devicePowerListener = (DevicePowerListener) obj;
        devicePowerListener.getClass();
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // owner must be the SDK manager and data the workout snapshot. Neither path calls
        // onComplete, so the Observable stays open after its one item.
        UteAtbSdkManager manager = (UteAtbSdkManager) owner;
        WorkoutRealTimeData workoutRealTimeData = (WorkoutRealTimeData) data;
        
        // When the SDK is disabled nothing reaches the device. The tag string is still emitted, so
        // subscribers get one item.
        if (UteAtbSdkManager.isDisabled) {
            manager.getClass();
            emitter.onNext("UteAtbSdkManager");
        } else {
            // The connection's response goes only into the log line. The emitted item is the tag
            // string, so both paths give subscribers the same value.
            androidx.activity.result.WatchResponseLogger.logAndEmit(manager.uteBleConnection.setWorkoutRealTimeData(workoutRealTimeData),
                    new StringBuilder("setWorkoutRealTimeData response ="), "UteAtbSdkManager", emitter,
                    "UteAtbSdkManager");
        }
    }

    @Override
    public final void execute(Object obj, com.google.common.util.concurrent.SettableFuture future) throws RemoteException {
        // owner must be a ServiceBackedHealthDataClient and data a ReadDataRequest; the bound
        // service and the future go to the static helper unchanged.
        ServiceBackedHealthDataClient.i((ServiceBackedHealthDataClient) owner, (ReadDataRequest) data, (IHealthDataService) obj, future);
    }

    /**
     * owner must be a BluetoothDevice and data a CommandBase for this path.
     */
    @Override
    public final void dispatchEvent(RcspErrorReceiver rcspErrorReceiver) {
        // This is the command path. The same pair type in WeatherAndStressCallbacks goes to onRcspDataCmd instead.
        rcspErrorReceiver.onRcspCommand((BluetoothDevice) owner, (CommandBase) data);
    }
}
