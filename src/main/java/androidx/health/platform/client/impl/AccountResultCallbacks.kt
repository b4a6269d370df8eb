/*
 * Callback bundle whose target changes type with each role. execute passes the service and the
 * future to ServiceBackedHealthDataClient.o, and accept routes by kind to request objects or a
 * plain function. dispatchEvent forwards target as a Bluetooth device to an error receiver.
 * onRemoveFirst hands an evicted queue item to the removeObservers method of an MviDispatcher, and
 * onTouchExplorationStateChanged copies the accessibility flag to a SearchBar. Only accept reads
 * kind.
 */
package androidx.health.platform.client.impl

import android.bluetooth.BluetoothDevice
import android.os.RemoteException
import android.text.TextUtils
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.health.platform.client.impl.ipc.RemoteFutureOperation
import androidx.health.platform.client.service.IHealthDataService
import app.ble.bond.RcspCallbackHub
import com.evnenex.datastore.data.bean.BaseBean
import com.evnenex.datastore.data.bean.LoginBean
import com.evnenex.datastore.data.enums.NetWorkCode
import com.evnenex.iot.fit.request.DataPageRequest
import com.evnenex.iot.fit.request.RegisterRequest
import com.evnenex.iot.fit.request.UserInfoRequest
import com.evnenex.iot.fit.ui.devicepage.dial.CustomWatchFragment
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.search.SearchBar
import com.google.common.util.concurrent.SettableFuture
import com.kunminx.architecture.domain.dispatch.MviDispatcher
import com.kunminx.architecture.domain.queue.FixedLengthList
import com.kunminx.architecture.domain.result.MutableResult
import com.mvvm.architecture.data.response.DataResult
import m5.RcspErrorReceiver
import io.reactivex.functions.Consumer
import app.util.BitmapUtils

// Shared callback; [kind] selects what accept does with [target].
class AccountResultCallbacks(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : RemoteFutureOperation<IHealthDataService, Any?>, Consumer<Any?>,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener, RcspCallbackHub.RcspCommandCallback,
    FixedLengthList.QueueCallback<Any?> {

    /**
     * Work is delegated to ServiceBackedHealthDataClient.o, and a RemoteException propagates to
     * the caller.
     */
    @Throws(RemoteException::class)
    override fun execute(p0: IHealthDataService, p1: SettableFuture<Any?>) {
        // target must be a ServiceBackedHealthDataClient; the service and the future pass through
        // unchanged.
        ServiceBackedHealthDataClient.o(target as ServiceBackedHealthDataClient, p0, p1)
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(p0: Any?) {
        // For kinds 1 and 3, p0 is a Throwable. Kind 2 takes a DataResult, and kind 4 only logs.
        // Any other kind treats target as a function and passes p0 to it.
        when (kind) {
            // The bare cast only checks that target is a DataPageRequest. Nothing is published,
            // and the error message is only logged.
            1 -> {
                target as DataPageRequest
                LogUtils.e("DataPageRequest", (p0 as Throwable).message)
            }
            2 -> {
                target as RegisterRequest
                // This bare cast smart-casts p0 to DataResult for the rest of the branch, so a
                // value of another type throws before any state is saved.
                p0 as DataResult<*>
                // The login state is stored in appConfigs before registerResult is published.
                // Observers therefore see the token and user already saved.
                if (p0.isSuccess) {
                    (target).appConfigs.token = (p0.data as LoginBean).token
                    (target).appConfigs.userBean = (p0.data as LoginBean).user
                    (target).appConfigs.shareData = (p0.data as LoginBean).user.sync
                    (target).appConfigs.isLogin = true
                    // An empty face skips the avatar download. A NullPointerException while
                    // downloading or saving is printed and swallowed, which leaves headIconPath
                    // unchanged.
                    try {
                        //保存头像
                        if (!TextUtils.isEmpty((p0.data as LoginBean).user.face)) {
                            // The avatar is downloaded and written to a file named after the
                            // account inside accept, so both steps run on whichever thread
                            // delivers the result.
                            val headImPath =
                                BitmapUtils.saveBitmapToFile(
                                    BitmapUtils.downloadBitmap((p0.data as LoginBean).user.face),
                                    (p0.data as LoginBean).user.account
                                )
                            // headIconPath is replaced only after both steps return, and it takes
                            // whatever path saveBitmapToFile gave.
                            target.appConfigs.headIconPath = headImPath
                        }
                    } catch (nullPointerException: NullPointerException) {
                        nullPointerException.printStackTrace()
                    }
                }
                // The result is published for both success and failure.
                target.registerResult.value = p0 as DataResult<LoginBean>
            }

            // Kind 3 turns the Throwable into a FAIL result that carries its message, leaves data
            // unset and publishes the result as infoResult.
            3 -> {
                target as UserInfoRequest
                val p = target
                val res = DataResult<BaseBean>()
                res.code = NetWorkCode.FAIL.code
                res.message = (p0 as Throwable).message
                p.infoResult.value = res
            }

            // Kind 4 ignores p0 and writes one fixed debug line under the CustomWatchFragment tag.
            4 -> {
                target as CustomWatchFragment
                LogUtils.d("CustomWatchFragment", "最终")

            }
            else -> (target as Function1<Any?, Unit>).invoke(p0)
        }
    }

    override fun dispatchEvent(p0: RcspErrorReceiver?) {
        // p0 must be non-null. target is passed on as a possibly null BluetoothDevice.
        p0!!.onResourceUpdateUnfinished(target as BluetoothDevice?)
    }

    /**
     * Casting to a nullable MutableResult lets null through, but an item of any other type throws
     * ClassCastException.
     */
    override fun onRemoveFirst(p0: Any?) {
        // The removed item is forwarded and may be null.
        (target as MviDispatcher).removeObservers(p0 as MutableResult<*>?)
    }

    /**
     * Turning touch exploration on makes the bar focusable in touch mode, and turning it off
     * clears that again.
     */
    override fun onTouchExplorationStateChanged(p0: Boolean) {
        (target as SearchBar).isFocusableInTouchMode = p0
    }
}
