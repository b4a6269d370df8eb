/*
 * Lets one captured target and kind serve as an Rx consumer of errors or lists, an Rx source, and
 * a remote operation. accept does one of four things: log a throwable, turn it into a failed user
 * info result, fill the fragment's custom watch face list and refresh its adapter, or dismiss a
 * loading dialog. subscribe delegates to target as another ObservableOnSubscribe. execute passes
 * target, the bound interface and the future to the static Client.d. onAnimationEnd starts target
 * as an Animator. Only accept reads kind.
 */
package androidx.health.platform.client.impl.ipc;

import android.animation.Animator;
import android.os.IInterface;

import app.ui.dial.WatchFaceAdapter;

import com.evnenex.datastore.data.bean.BaseBean;
import com.evnenex.datastore.data.enums.NetWorkCode;
import com.evnenex.iot.fit.request.UserInfoRequest;
import com.evnenex.iot.fit.ui.devicepage.dial.M200CustomWatchFragment;
import com.blankj.utilcode.util.LogUtils;
import com.google.common.util.concurrent.SettableFuture;
import com.mvvm.architecture.data.response.DataResult;
import com.yc.nadalsdk.utils.open.SPUtil;
import com.yc.nadalsdk.watchface.bean.WatchFaceCustomInfo;

import sport.ui.listeners.DialogHolder;

import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;

import io.reactivex.functions.Consumer;

import java.util.List;

import com.google.gson.Gson;

import io.reactivex.ObservableEmitter;

/** Shared callback; {@code kind} selects the role this instance plays for {@code target}. */
public final class UserInfoAndFaceListCallbacks implements RemoteFutureOperation, Consumer, ObservableOnSubscribe {
    public final int kind;
    public final Object target;

    public UserInfoAndFaceListCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        // Kinds 1 to 3 are handled explicitly. Every other kind, including those built for the
        // other interfaces, treats target as a DialogHolder.
        switch (this.kind) {
            case 1:
                {
                    Throwable e = (Throwable) o;
                    LogUtils.e("DataPageRequest", e.getMessage());
                    return;
                }
            case 2:
                {
                    UserInfoRequest request = (UserInfoRequest) this.target;
                    Throwable e = (Throwable) o;
                    // The error is turned into a FAIL result so that observers of resultLiveData
                    // see the failure. The message may be null if the throwable carries none.
                    DataResult<BaseBean> result = new DataResult<>();
                    // Only the code and message are set on the new result. Its data stays as the
                    // DataResult constructor leaves it.
                    result.setCode(NetWorkCode.FAIL.getCode());
                    result.setMessage(e.getMessage());
                    request.infoResult.setValue(result);
                    return;
                }
            case 3:
                {
                    M200CustomWatchFragment fragment = (M200CustomWatchFragment) this.target;
                    List list = (List) o;
                    // o must be a List. A null list throws NullPointerException at size, before
                    // either branch runs.
                    LogUtils.d("watchFaceCustomInfoList.size() = " + list.size());
                    // The server list is persisted and appended, not replacing existing entries,
                    // so a second delivery grows the list.
                    if (list.size() > 0) {
                        SPUtil.getInstance().setWatchFaceCustomInfo(list);
                        // For example, two deliveries of 3 items each leave 6 entries in the
                        // fragment's list.
                        fragment.watchFaceCustomInfoList.addAll(list);
                        LogUtils.d("mWatchFaceCustomInfoList  = " + new Gson().toJson(fragment.watchFaceCustomInfoList));
                        WatchFaceAdapter adapter = fragment.adapter;
                        // The adapter shares the fragment's list instance, so later changes to
                        // that list show on the next notify.
                        adapter.items = fragment.watchFaceCustomInfoList;
                        adapter.notifyDataSetChanged();
                    } else {
                        // No custom watch face from the server: fall back to the built-in default.
                        LogUtils.d("\u670d\u52a1\u5668\u6ca1\u6709\u8be5\u8bbe\u5907\u7684\u81ea\u5b9a\u4e49\u8868\u76d8");
                        // The fallback entry is added to the list only and is not written to
                        // SPUtil, unlike server results. Its 368x448 dpi matches the asset's file
                        // name.
                        WatchFaceCustomInfo info = new WatchFaceCustomInfo();
                        info.setDefaultBg("file:///android_asset/watch/m200_368x448.png");
                        // Type 1 is set only on this fallback entry. Server entries keep whatever
                        // type they arrived with.
                        info.setType(1);
                        info.setDpi("368x448");
                        fragment.watchFaceCustomInfoList.add(info);
                        WatchFaceAdapter adapter = fragment.adapter;
                        // As in the non-empty branch, the adapter is pointed at the fragment's own
                        // list rather than a copy.
                        adapter.items = fragment.watchFaceCustomInfoList;
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
            default:
                {
                    DialogHolder holder = (DialogHolder) this.target;
                    Throwable e = (Throwable) o;
                    // The stack trace is printed before the dismiss, so it appears even if the
                    // dismiss throws.
                    e.printStackTrace();
                    // Any error closes the loading dialog. holder.activity and its dialog must be
                    // non-null at this point.
                    holder.activity.loadingDialog.dismiss();
                    return;
                }
        }
    }

    /**
     * Emissions, completion and errors are whatever target's own subscribe produces. Any exception
     * it throws propagates to the caller.
     */
    @Override
    public final void subscribe(ObservableEmitter emitter) throws Exception {
        ((ObservableOnSubscribe) target).subscribe(emitter);
    }

    @Override
    public final void execute(Object o, SettableFuture future) {
        // kind is ignored here. target must be a RemoteOperation, whatever role this instance was
        // built for.
        Client.d((RemoteOperation) target, (IInterface) o, future);
    }

    /**
     * Casts target to Animator and starts it, so an instance built around any other target throws
     * ClassCastException here.
     */
    public final void onAnimationEnd() {
        ((Animator) target).start();
    }
}
