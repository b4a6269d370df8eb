/*
 * Multiplexes several unrelated callbacks over one untyped target, and the int kind selects
 * behaviour only inside accept. Bottom navigation routes the item through NavigationUI with a
 * NavController, and subscribe flushes queued band commands for a UteSdkManager. accept publishes
 * errors or results to various request objects, the insets listener toggles a SearchView spacer,
 * and onClick unbinds the current watch for a WatchSettingsPresenter. Each method casts target to
 * its own type, so an instance must be built with the target that matches the interface it is
 * registered under, and with a matching kind for accept.
 */
package app.listeners;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.BaseBean;
import com.evnenex.datastore.data.bean.WeChatBean;
import com.evnenex.datastore.data.enums.NetWorkCode;
import com.evnenex.devices.enums.DeviceModelEnum;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.AIWatchFaceRequest;
import com.evnenex.iot.fit.request.ForgetPasswordRequest;
import com.evnenex.iot.fit.request.ThirdLoginRequest;
import com.evnenex.iot.fit.ui.devicepage.call.WatchPhoneCallActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.search.SearchView;
import com.mvvm.architecture.data.response.DataResult;

import app.ble.BandCommandSender;
import app.devicesdk.UteSdkManager;
import app.dialog.DoubleButtonDialog;
import io.reactivex.functions.Consumer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import app.util.BluetoothPairingManager;
import app.watch.settings.DismissDialogListener;
import app.watch.settings.SettingItem;
import app.watch.settings.UnbindDeviceDialogListener;
import app.watch.settings.WatchSettingsPresenter;

import listeners.SetCheckedRunnable;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiEventListener implements NavigationBarView.OnItemSelectedListener, ObservableOnSubscribe, Consumer, SettingItem.OnFunctionClickListener, OnApplyWindowInsetsListener {
    public final int kind;
    public final Object target;

    /**
     * The arguments come in the order target then kind, which differs from the field order; kind
     * only matters to accept.
     */
    public MultiEventListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override

    public boolean onNavigationItemSelected(MenuItem menuItem) {
        NavController navController = (NavController) this.target;
        // The returned value tells the bar whether the controller handled the item, and the bar
        // uses it to decide whether to show the item as selected.
        return NavigationUI.onNavDestinationSelected(menuItem, navController);
    }


    @Override

    public void subscribe(ObservableEmitter emitter) {
        // The queued band commands are sent before TRUE is emitted, so subscribers see TRUE only after
        // flush returns. An exception from it skips the emission.
        UteSdkManager sdkManager = (UteSdkManager) target;
        BandCommandSender.getInstance(sdkManager.app).flush();
        emitter.onNext(Boolean.TRUE);
    }


    @Override

    public void accept(Object throwable) {
        // Kinds 2, 3 and 4 are handled explicitly. Any other kind falls to default, which expects
        // a WatchPhoneCallActivity target and a Boolean value.
        switch (kind) {
            // Default expects the A2DP connection state as a Boolean and posts the checked-state
            // update to the UI thread, whatever thread the consumer runs on.
            default:
                boolean isA2dpConnected = (Boolean) throwable;
                WatchPhoneCallActivity activity = (WatchPhoneCallActivity) target;
                activity.runOnUiThread(new SetCheckedRunnable(activity, isA2dpConnected));
                return;

            // Kind 3: any error from the password reset becomes a DataResult with only the FAIL
            // code set, published through resetResult.
            case 3:
                Throwable throwable2 = (Throwable) throwable;
                ForgetPasswordRequest foregetPasswordRequest = (ForgetPasswordRequest) target;
                DataResult<BaseBean> result = new DataResult<>();
                result.setCode(NetWorkCode.FAIL.getCode());
                foregetPasswordRequest.resetResult.setValue(result);
                return;

            // Kind 4: the Gson object is re-serialised and parsed with org.json to read the
            // profile fields. Sex is read with get().toString(), so a number 1 and a string "1"
            // both parse to 1.
            case 4:
                ThirdLoginRequest loginRequest = (ThirdLoginRequest) target;
                JsonElement jsonElement = (JsonObject) throwable;
                try {
                    JSONObject jsonObject = new JSONObject(jsonElement.toString());

                    String nickName = jsonObject.getString("nickname");
                    String openId = jsonObject.getString("openid");
                    int gender = Integer.parseInt(jsonObject.get("sex").toString());
                    String imageUrl = jsonObject.getString("headimgurl");

                    WeChatBean weChatUserInfo = new WeChatBean(nickName, openId, gender, imageUrl);
                    DataResult<WeChatBean> result1 = new DataResult<>();
                    result1.setData(weChatUserInfo);
                    loginRequest.weChatLoginResult.setValue(result1);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;

            // Kind 2: the error message becomes the DataResult constructor argument for observers
            // of dialDataResult, and it is also logged under the request's tag.
            case 2:
                AIWatchFaceRequest faceRequest = (AIWatchFaceRequest) target;
                Throwable throwable1 = (Throwable) throwable;
                DataResult responseResult = new DataResult<>(throwable1.getMessage());
                faceRequest.dialDataResult.setValue(responseResult);
                LogUtils.e("AIWatchFaceRequest", throwable1.getMessage());
                return;
        }
    }


    @Override

    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        SearchView searchView = (SearchView) target;
        // The status bar spacer shows only when the window has a top inset.
        searchView.setStatusBarSpacerEnabled(insets.getSystemWindowInsetTop() > 0);
        // The insets are returned unchanged, so the listener does not consume them.
        return insets;
    }

    @Override
    public void onClick() {
        // First removes the system bond for the stored device address, then either asks for
        // confirmation or unbinds directly, depending on the model.
        WatchSettingsPresenter settingsPresenter = (WatchSettingsPresenter) target;
        BluetoothPairingManager pairingManager = BluetoothPairingManager.getInstance(settingsPresenter.activity);
        pairingManager.getClass();
        String macAddress = DeviceConfig.getInstance().getDeviceAddress();
        // With no stored address the bond removal is skipped, but the unbind flow below still
        // runs.
        if (!TextUtils.isEmpty(macAddress)) {
            try {
                pairingManager.bluetoothHelper.getClass();
                BluetoothDevice curDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress);
                // removeBond is a hidden API, so it is called through reflection
                curDevice.getClass().getMethod("removeBond").invoke(curDevice);
            } catch (Exception e) {
                // Any failure of the lookup or the reflective call, such as an invalid address, is
                // only printed, so unbinding carries on.
                e.printStackTrace();
            }
        }


        DeviceModelEnum model = DeviceModelEnum.fromDeviceName(settingsPresenter.request.deviceConfig.getDeviceName());
        // Only these two models get a confirmation dialog, and its confirm listener takes over the
        // unbind; every other model resets device info and unbinds at once.
        if (model == DeviceModelEnum.WATCH_LARK_PRO || model == DeviceModelEnum.RING_R8) {
            // Second confirmation dialog before unbinding
            Context context = ActivityUtils.getTopActivity();
            DoubleButtonDialog.DoubleButtonDialogBuilder builder = new DoubleButtonDialog.DoubleButtonDialogBuilder(context);
            String confirm = context.getResources().getString(R.string.confirm);
            UnbindDeviceDialogListener confirmListener = new UnbindDeviceDialogListener(settingsPresenter);
            builder.confirmText = confirm;
            builder.confirmListener = confirmListener;
            String cancel = context.getResources().getString(R.string.pickerview_cancel);
            DismissDialogListener secondCancel = new DismissDialogListener();
            builder.cancelText = cancel;
            builder.cancelListener = secondCancel;
            builder.create().show();
            // The message text is set after show(), and only when the builder exposes a message
            // view at that point.
            TextView messageView = builder.messageView;
            if (messageView != null) {
                messageView.setText("解绑设备，设备将会恢复出厂设置，所有数据将被清除");
            }
        } else {
            // Local device info is reset before unbindDevice is called on the request.
            settingsPresenter.request.deviceDelegate.resetDeviceInfo();
            settingsPresenter.request.unbindDevice();
        }
    }
}
