/*
 * Bundles several listener roles into one object, and each method casts target to the owner it
 * needs. Those owners are a settings presenter for the notification row, request objects, a device
 * page proxy or a pairing manager in accept, a UteSdkManager in subscribe, an alarm editor for the
 * minute picker, a data page for pull-to-refresh and a View for keyboard content. kind is read
 * only by accept, subscribe and emit. subscribe hands kind 1 straight to emit and otherwise
 * dispatches a sports query task that keeps the emitter.
 */
package androidx.core.view.inputmethod

import android.app.Dialog
import android.content.ClipData
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.health.platform.client.impl.SportsQueryCallbacks
import com.evnenex.datastore.data.AppConfigs
import com.evnenex.datastore.data.bean.BaseBean
import com.evnenex.datastore.data.bean.LoginBean
import com.evnenex.datastore.data.enums.NetWorkCode
import com.evnenex.devices.uteatbsdk.UteAtbSdkManager
import com.evnenex.iot.fit.R
import com.evnenex.iot.fit.request.ChangePwdRequest
import com.evnenex.iot.fit.request.LoginRequest
import com.evnenex.iot.fit.request.UserInfoRequest
import com.evnenex.iot.fit.ui.devicepage.ScanDeviceActivity
import com.evnenex.iot.fit.ui.devicepage.alarms.AlarmEditActivity
import com.evnenex.iot.fit.ui.devicepage.message.MessageActivity
import com.evnenex.iot.fit.ui.fragments.DataPageFragment
import com.evnenex.iot.fit.ui.fragments.DevicePageFragment
import com.evnenex.iot.fit.ui.fragments.DismissDialogListener
import com.evnenex.iot.fit.ui.fragments.OpenAppSettingsListener
import com.evnenex.iot.fit.widgets.WatchTransferDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.google.android.material.internal.ViewUtils
import com.mvvm.architecture.data.response.DataResult
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.yc.nadalsdk.log.LogUtils
import com.yc.nadalsdk.watchface.bean.WatchFaceInfo
import status.DeviceInfoData
import app.devicesdk.QueryBandDisplaySportsTask
import app.devicesdk.ShakeModeTask
import app.devicesdk.TaskDispatcher
import app.devicesdk.UteSdkManager
import app.dialog.DoubleButtonDialog
import io.reactivex.ObservableOnSubscribe
import listener.MinuteListener
import io.reactivex.functions.Consumer
import app.state.BleScanManager
import app.watch.settings.DismissClickListener
import app.watch.settings.NotificationSettingsClickListener
import app.watch.settings.SettingItem
import app.watch.settings.WatchSettingsPresenter
import io.reactivex.ObservableEmitter
import app.util.BluetoothPairingManager
import java.util.Locale

// Shared callback; [kind] selects what accept and emit do with [target].
class AccountAndDeviceCallbacks(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : InputConnectionCompat.OnCommitContentListener, ObservableOnSubscribe<Any>,
    Consumer<Any?>, MinuteListener, OnRefreshListener, SettingItem.OnFunctionClickListener,
    ViewUtils.OnApplyWindowInsetsListener {

    /**
     * When isNLServiceEnabled is false, a bottom dialog is shown with a turn-on button and a
     * dismiss button. Otherwise MessageActivity is passed to a_2.f.
     */
    override fun onClick() {
        // The cast runs before the service check, so target must be a WatchSettingsPresenter even
        // on the branch that only opens MessageActivity. The presenter is used only by the turn-on
        // button's listener.
        val proxy = target as WatchSettingsPresenter
        val activity = ActivityUtils.getTopActivity() as FragmentActivity?
        if (!AppConfigs.getInstance().isNLServiceEnabled(activity)) {
            // The top activity is read again with a non-null cast, so building the dialog needs a
            // FragmentActivity on top of the stack.
            val dialogActivity = ActivityUtils.getTopActivity() as FragmentActivity
            val dialog = Dialog(dialogActivity, R.style.evnenex_dialog_bg)
            // Inflating with a null parent drops the root's layout size params, which is why the
            // window width is forced to MATCH_PARENT further down.
            val view = LayoutInflater.from(dialogActivity)
                .inflate(R.layout.dialog_notification_bar, null)
            val mDismiss = view.findViewById<TextView>(R.id.tv_dismiss)
            val mTurnOnBtn = view.findViewById<TextView>(R.id.tv_ok)
            // The title feature has to be requested before setContentView, or the request fails.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(view)
            val window = dialog.window
            window!!.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.popupAnimation)
            // The window width only changes once the edited params are written back to
            // window.attributes.
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = params
            mTurnOnBtn!!.setOnClickListener(
                NotificationSettingsClickListener(
                    proxy,
                    dialog
                )
            )
            mDismiss!!.setOnClickListener(DismissClickListener(dialog))
            dialog.show()
        } else {
            ActivityUtils.startActivity(MessageActivity::class.java)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(p0: Any?) {
        // For kinds 3 and 4, p0 is a Throwable that becomes a FAIL result. Kind 5 passes a
        // DataResult through, and kind 8 takes a Boolean. Any other kind ignores p0 and starts
        // discovery.
        when (kind) {
            // Kinds 3 and 4 build a new result with code FAIL and the error's message and leave
            // its data unset, so observers get no payload on failure.
            3 -> {
                (target as ChangePwdRequest).changePwdResult.value =
                    DataResult<BaseBean>().also {
                        it.code = NetWorkCode.FAIL.code
                        // The message is null when the Throwable carries none.
                        it.message = (p0 as Throwable).message
                    }
            }
            // Same failure shape as kind 3, published on the login result instead of the
            // password-change result.
            4 -> {
                (target as LoginRequest).loginResult.value =
                    DataResult<LoginBean>().also {
                        it.code = NetWorkCode.FAIL.code
                        it.message = (p0 as Throwable).message
                    }
            }
            // The cast is unchecked for the generic type, so any DataResult passes through as it
            // is, whatever its payload type.
            5 -> {
                (target as UserInfoRequest).infoResult.value =
                    p0 as DataResult<BaseBean>
            }
            8 -> {
                // Kind 8 needs target to be the device page click proxy. Its fragment supplies the
                // context for the dialog and its strings.
                val proxy = target as DevicePageFragment.DevicePageClickProxy
                val isClose = p0 as Boolean
                // True goes straight to ScanDeviceActivity. False shows a confirm/cancel dialog
                // instead.
                if (isClose) {
                    ActivityUtils.startActivity(ScanDeviceActivity::class.java)
                } else {
                    // The next lines use context!!, so the fragment must be attached when false
                    // arrives, or a NullPointerException is thrown.
                    val dialog = DoubleButtonDialog.DoubleButtonDialogBuilder(proxy.fragment.context)
                    val message = proxy.fragment.context!!.resources.getString(R.string.confirm)
                    val listener = OpenAppSettingsListener()
                    dialog.confirmText = message
                    dialog.confirmListener = listener
                    val cancel = proxy.fragment.context!!.resources.getString(R.string.pickerview_cancel)
                    val dismissDialogListener = DismissDialogListener()
                    dialog.cancelText = cancel
                    dialog.cancelListener = dismissDialogListener
                    dialog.create().show()

                    val tip: String = StringUtils.getString(R.string.bluetooth_scan_connect_permissions, null)

                    // The message text is set after create().show(). A null messageView leaves the
                    // text unset.
                    val messageView = dialog.messageView
                    if (messageView != null) {
                        messageView.text = tip
                    }
                }
            }
            else -> (target as BluetoothPairingManager).adapter.startDiscovery()
        }
    }

    /**
     * p0 is only handed to SportsQueryCallbacks, so this method never emits on its own. The task is dispatched
     * rather than run here.
     */
    override fun subscribe(p0: ObservableEmitter<Any>) {
        // Kind 1 returns emit's Unit at once, so no task is dispatched and the hang-up command
        // runs synchronously on the subscribing thread.
        if (kind == 1) return emit(p0)
        // Every kind other than 1 needs target to be a UteSdkManager, because it is cast three
        // times while the task is built.
        val syncOperation = SportsQueryCallbacks(1, (target as UteSdkManager), p0)
        val task = QueryBandDisplaySportsTask(
            (target as UteSdkManager).lastDeviceAddress, ShakeModeTask(target as UteSdkManager, 1),
            syncOperation
        )
        TaskDispatcher.DispatcherHolder.instance.dispatch(task)
    }

    /**
     * %02d pads to two digits, so 7 becomes "07" and 12 stays "12". A fixed locale keeps the
     * digits the same whatever the device locale is.
     */
    override fun onItemSelected(value: Int) {
        (target as AlarmEditActivity).minuteView.text = String.format(Locale.CHINA, "%02d", value)
    }

    /**
     * subscribe calls this only for kind 1, so the else branch runs only when emit is called
     * directly with a WatchTransferDialog target.
     */
    fun emit(p0: ObservableEmitter<Any>) {
        // Kind 1 emits the tag string whether or not notifyHangup succeeded. Other kinds store the
        // watch face info on the dialog and emit it, even when it is null.
        when (kind) {
            1 -> {
                // The hang-up result is read from the connection's reply and only logged as text
                // before the tag string is emitted.
                val isSuccess = BleScanManager.Holder.INSTANCE.bleClient.getUteBleConnection().notifyHangup().isSuccess
                LogUtils.d("UteAtbSdkManager", isSuccess.toString())
                // Neither branch calls onComplete, so subscribers get one item and no completion
                // from here.
                p0.onNext("UteAtbSdkManager")
            }
            else -> {
                with((target as WatchTransferDialog)) {
                    // getWatchFaceInfo is called with 0 and its data is cast nullably. A missing
                    // payload is stored and emitted as null, while data of another type throws
                    // ClassCastException.
                    watchFaceInfo = (BleScanManager.Holder.INSTANCE.bleClient.getUteBleConnection()
                        .getWatchFaceInfo(0).data as WatchFaceInfo?)
                    p0.onNext(watchFaceInfo)
                }
            }
        }
    }

    /**
     * A null device info counts as not syncing, so a sync is started. Both branches call
     * refreshLayout.finishRefresh.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The bare cast smart-casts target to DataPageFragment for the rest of the method and
        // throws ClassCastException at once for any other target.
        target as DataPageFragment
        val devicePageData = target.globalRequest.deviceDelegate.deviceInfoLiveData.value as DeviceInfoData?
        // Skip starting another sync while one is already running.
        if (devicePageData != null && devicePageData.syncing) {
            // finishRefresh(0, true) ends the refresh with no delay and marks it successful, so
            // the indicator never waits for a sync.
            refreshLayout.finishRefresh(0, true)
        } else {
            // The refresh is finished as soon as syncWatchData returns; nothing here waits for a
            // sync callback.
            target.globalRequest.deviceDelegate.syncWatchData()
            refreshLayout.finishRefresh(0, true)
        }
    }

    /**
     * Pads the view horizontally by the system window's left and right insets on top of its
     * initial padding, and keeps top and bottom at their initial values. kind and target are
     * ignored.
     */
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat,
        initialPadding: ViewUtils.RelativePadding
    ): WindowInsetsCompat {
        // In RTL, start and end swap sides. With start 8, end 4 and insets of left 24 and right 0,
        // LTR gives left 32 and right 4, while RTL gives left 28 and right 8.
        val isRtl = ViewUtils.isLayoutRtl(v)
        v.setPadding(
            (if (isRtl) initialPadding.end else initialPadding.start) + insets.systemWindowInsetLeft, initialPadding.top,
            (if (isRtl) initialPadding.start else initialPadding.end) + insets.systemWindowInsetRight, initialPadding.bottom
        )
        // The insets are returned unconsumed, so later listeners and child views still receive
        // them.
        return insets
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        // Hands the committed content to the view's receive-content listener, as core's own listener does.
        if (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) inputContentInfo.requestPermission()
        // The clip holds one item, the content URI, under the input's description. Read permission
        // was requested on the line before, when the grant flag was set.
        val clip = ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri))
        val payload = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
            .setLinkUri(inputContentInfo.linkUri).setExtras(opts).build()
        // performReceiveContent returns whatever no receiver consumed, so null means the whole
        // payload was taken and the commit reports true.
        return ViewCompat.performReceiveContent(target as View, payload) == null
    }
}
