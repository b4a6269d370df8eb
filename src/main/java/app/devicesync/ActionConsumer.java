/*
 * Acts as an RxJava source or as a consumer, with one target object and a kind number fixed at
 * construction. As a source, subscribe treats the target as a UteAtbSdkManager and sends a hang-up
 * notice to the watch. As a consumer, accept uses the kind to decide how to cast both the target
 * and the incoming item. It then logs a request error, posts a failed registration or a token
 * result, ends a watch face sync, or, for any other kind, raises permission prompts. Each kind
 * must be paired with the matching target type, or the casts throw ClassCastException.
 */
package app.devicesync;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.enums.NetWorkCode;
import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.DataPageRequest;
import com.evnenex.iot.fit.request.RegisterRequest;
import com.evnenex.iot.fit.request.UserInfoRequest;
import com.evnenex.iot.fit.ui.devicepage.dial.ImageWatchFaceActivity;
import com.blankj.utilcode.util.StringUtils;
import com.mvvm.architecture.data.response.DataResult;

import io.reactivex.functions.Consumer;
import app.util.ActivityHelper;
import app.util.BackgroundLocationClickListener;
import app.util.BluetoothConnectClickListener;
import app.util.CloseDialogClickListener;
import app.util.CustomToast;
import app.util.DismissDialogClickListener;
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

public final class ActionConsumer implements ObservableOnSubscribe, Consumer {
    /**
     * Selects the branch in accept; subscribe ignores it.
     */
    public final int kind;
    /**
     * Cast to a different type per kind, so its runtime type must match the kind it was built
     * with.
     */
    public final Object target;

    /**
     * Used for kind 4: sets the sync label again, fills the progress bar to 100 and re-enables
     * clicks on the label; the tick value passed in is not read.
     */
    private void setProgress(Long progress) {
        ImageWatchFaceActivity activity = (ImageWatchFaceActivity) this.target;
        activity.binding.syncWatchFaceText.setText(StringUtils.getString(R.string.syncWathch, null));
        activity.progressBar.setProgress(100);
        activity.binding.syncWatchFaceText.setClickable(true);
    }

    /**
     * Used for the default kind. Nothing happens when granted is true. When it is false, every
     * permission below is checked on its own, so one call can show several toasts and up to two
     * dialogs.
     */
    private void callOnLocationPermissionGranted(Boolean granted) {
        ActivityHelper helper = (ActivityHelper) this.target;
        if (!granted) {
            // Coarse and fine location share one toast text, so when both are missing the same
            // message appears twice.
            if (!helper.permissions.isGranted("android.permission.ACCESS_COARSE_LOCATION")) {
                CustomToast.show(helper.activity, StringUtils.getString(R.string.ios_location_gps_title, null));
            }
            // A missing fine location permission also opens the background location prompt, whose
            // OK button gets a BackgroundLocationClickListener built with the helper and the
            // dialog.
            if (!helper.permissions.isGranted("android.permission.ACCESS_FINE_LOCATION")) {
                CustomToast.show(helper.activity, StringUtils.getString(R.string.ios_location_gps_title, null));
                View inflate = LayoutInflater.from(helper.activity).inflate(R.layout.dialog_sport_prompt, null);
                // 找到弹出框中的控件
                TextView dismissView = (TextView) inflate.findViewById(R.id.dismiss);
                TextView okView = (TextView) inflate.findViewById(R.id.tv_ok);
                // 创建弹出框
                final Dialog builder = new Dialog(helper.activity, R.style.dialog_bg);
                // Window.FEATURE_NO_TITLE must be requested before
                // setContentView.
                builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
                builder.setContentView(inflate);
                Window window = builder.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.AnimViewshow);
                WindowManager.LayoutParams lp = window.getAttributes();
                // MATCH_PARENT makes the dialog span the full screen width.
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
                // 设置点击事件
                okView.setOnClickListener(new BackgroundLocationClickListener(helper, builder));
                dismissView.setOnClickListener(new DismissDialogClickListener(builder));
                builder.show();
            }
            // Write and read storage each get their own check, with the same storage message.
            if (!helper.permissions.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                CustomToast.show(helper.activity, StringUtils.getString(R.string.util_common_request_read_storage_access, null));
            }
            if (!helper.permissions.isGranted("android.permission.READ_EXTERNAL_STORAGE")) {
                CustomToast.show(helper.activity, StringUtils.getString(R.string.util_common_request_read_storage_access, null));
            }
            // The five phone and contacts permissions below all use the call-phone message, one
            // toast per missing permission.
            if (!helper.permissions.isGranted("android.permission.READ_CONTACTS")) {
                CustomToast.show(helper.activity, StringUtils.getString(R.string.message_call_phone, null));
            }
            if (!helper.permissions.isGranted("android.permission.ANSWER_PHONE_CALLS")) {
                CustomToast.show(helper.activity, StringUtils.getString(R.string.message_call_phone, null));
            }
            if (!helper.permissions.isGranted("android.permission.CALL_PHONE")) {
                CustomToast.show(helper.activity, StringUtils.getString(R.string.message_call_phone, null));
            }
            if (!helper.permissions.isGranted("android.permission.READ_CALL_LOG")) {
                CustomToast.show(helper.activity, StringUtils.getString(R.string.message_call_phone, null));
            }
            if (!helper.permissions.isGranted("android.permission.READ_PHONE_STATE")) {
                CustomToast.show(helper.activity, StringUtils.getString(R.string.message_call_phone, null));
            }
            // SMS uses the notification prompt text rather than the call-phone text.
            if (!helper.permissions.isGranted("android.permission.READ_SMS")) {
                CustomToast.show(helper.activity, StringUtils.getString(R.string.message_notification_prompt, null));
            }
            if (!helper.permissions.isGranted("android.permission.CAMERA")) {
                CustomToast.show(helper.activity, StringUtils.getString(R.string.camera_open_permission, null));
            }
            // Bluetooth scan is handled only on Android 12 (API S) and later, where it is also
            // requested directly with request code 1; on older versions this block is skipped
            // whatever checkSelfPermission returns.
            if (ContextCompat.checkSelfPermission(helper.activity, "android.permission.BLUETOOTH_SCAN") != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ActivityCompat.requestPermissions(helper.activity, new String[]{"android.permission.BLUETOOTH_SCAN"}, 1);
                CustomToast.show(helper.activity, StringUtils.getString(R.string.bluetooth_can_not_connect_tip_one, null));
            }
            helper.permissions.isGranted("android.permission.BLUETOOTH_ADVERTISE");
            // Bluetooth connect uses the same API S gate but shows the nearby-devices dialog
            // instead of requesting here; its OK button gets a BluetoothConnectClickListener built
            // with the helper and the dialog.
            if (ContextCompat.checkSelfPermission(helper.activity, "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                View inflate = LayoutInflater.from(helper.activity).inflate(R.layout.dialog_nearby_connect_prompt, null);
                // 找到弹出框中的控件
                TextView dismissView = (TextView) inflate.findViewById(R.id.dismiss);
                TextView okView = (TextView) inflate.findViewById(R.id.tv_ok);
                // 创建弹出框
                final Dialog builder = new Dialog(helper.activity, R.style.dialog_bg);
                // Same window setup as the location dialog: no title requested before the content
                // view, centered, the show animation and full width.
                builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
                builder.setContentView(inflate);
                Window window = builder.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.AnimViewshow);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
                okView.setOnClickListener(new BluetoothConnectClickListener(helper, builder));
                // This dialog's dismiss button uses CloseDialogClickListener, while the location
                // dialog uses DismissDialogClickListener.
                dismissView.setOnClickListener(new CloseDialogClickListener(builder));
                builder.show();
            }
        }
    }

    /**
     * No checks are made here; a mismatched target and kind only fails later, when accept or
     * subscribe casts the target.
     */
    public ActionConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Sends the hang-up notice through the manager's uteBleConnection and passes the response,
        // a log prefix, two tag strings and the emitter to WatchResponseLogger.logAndEmit; this
        // method does not touch the emitter itself.
        androidx.activity.result.WatchResponseLogger.logAndEmit(((UteAtbSdkManager) this.target).uteBleConnection.notifyHangup(), new StringBuilder("notifyHangup response ="), "UteAtbSdkManager", emitter, "UteAtbSdkManager");
    }

    @Override
    public void accept(Object obj) {
        // Each case casts obj differently: kinds 1 and 2 take a Throwable, kind 3 a DataResult,
        // kind 4 a Long and any other kind a Boolean.
        switch (this.kind) {
            case 1: {
                // Kind 1 only logs the error message under the DataPageRequest tag.
                DataPageRequest request = (DataPageRequest) this.target;
                Throwable th = (Throwable) obj;
                com.blankj.utilcode.util.LogUtils.e("DataPageRequest", th.getMessage());
                return;
            }
            case 2: {
                RegisterRequest request = (RegisterRequest) this.target;
                Throwable th = (Throwable) obj;
                // Kind 2 reports failure by posting to registerResult a DataResult that carries
                // only the FAIL code, with no message or data.
                DataResult<LoginBean> result = new DataResult<>();
                result.setCode(NetWorkCode.FAIL.getCode());
                request.registerResult.setValue(result);
                return;
            }
            case 3: {
                UserInfoRequest request = (UserInfoRequest) this.target;
                DataResult result = (DataResult) obj;
                // Kind 3 forwards the result unchanged to tokenResult.
                request.tokenResult.setValue(result);
                return;
            }
            case 4:
                setProgress((Long) obj);
                return;
            default:
                callOnLocationPermissionGranted((Boolean) obj);
                return;
        }
    }
}
