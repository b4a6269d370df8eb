package app.devicepage.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import app.devices.DeviceManager;
import app.dispatch.ConsumerDispatcher;
import app.sync.SyncState;
import app.util.ToastUtil;
import app.util.ViewUtil;
import app.dialog.DialDownloadMapper;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.more.MoreSettingActivity;
import com.evnenex.iot.fit.ui.devicepage.temperature.TemperatureSetTimeActivity;
import com.evnenex.iot.fit.ui.sport.SportActivity;
import com.evnenex.iot.fit.widgets.WatchTransferDialog;
import com.google.android.material.search.SearchView;
import com.yc.pedometer.dial.OnlineDialUtil;

import io.reactivex.internal.subscribers.LambdaSubscriber;

/**
 * Click listener shared by several screens; {@code kind} selects which action {@link #onClick(View)} performs.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public ClickDispatcher(KeyEvent.Callback callback, int i) {
        kind = i;
        target = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    Activity activity = (MoreSettingActivity) this.target;
                    activity.finish();
                    return;
                }
            case 1:
                {
                    TemperatureSetTimeActivity activity = (TemperatureSetTimeActivity) this.target;
                    activity.showTimePicker(1);
                    return;
                }
            case 2:
                {
                    SportActivity activity = (SportActivity) this.target;
                    ViewUtil.hide(activity.googleLayout);
                    activity.sportLayout.setVisibility(0);
                    return;
                }
            case 3:
                {
                    WatchTransferDialog dialog = (WatchTransferDialog) this.target;
                    if (!SyncState.isIdle()) {
                        Context context = dialog.context;
                        ToastUtil.show(context, context.getString(R.string.syncing));
                    } else if (DeviceManager.Holder.INSTANCE.getDevice(dialog.deviceConfig.getDeviceName())
                            .getDeviceInfo().syncing) {
                        Context context = dialog.context;
                        ToastUtil.show(context, context.getString(R.string.syncing));
                    } else {
                        dialog.binding.syncText.setClickable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        OnlineDialUtil.getInstance().setDialStatus(OnlineDialUtil.DialStatus.RegularDial);
                        WatchTransferDialog.Status current = dialog.status;
                        WatchTransferDialog.Status upgrading = WatchTransferDialog.Status.UPGRADING;
                        if (current == upgrading) {
                            dialog.binding.syncText.setText(dialog.context.getString(R.string.syncing));
                            OnlineDialUtil.LogI("state == Status.UPGRADING");
                            dialog.refreshStatus();
                        }
                        WatchTransferDialog.Status latest = dialog.status;
                        WatchTransferDialog.Status notStart = WatchTransferDialog.Status.NotStart;
                        if (latest == notStart) {
                            if (latest == notStart) {
                                dialog.status = WatchTransferDialog.Status.DownLoading;
                                dialog.binding.syncText.setText(dialog.context.getString(R.string.downLoading));
                                ha.c_2 source = z9.e_2.a(0);
                                DialDownloadMapper download = new DialDownloadMapper(dialog);
                                z9.e_2 flow = new ha.d<>(source, download).g(io.reactivex.schedulers.Schedulers.io()).b(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                                androidx.constraintlayout.core.state.a_2 onNext =
                                        new androidx.constraintlayout.core.state.a_2(dialog, 7);
                                ConsumerDispatcher onError = new ConsumerDispatcher(dialog, 3);
                                flow.e(new LambdaSubscriber<>(onNext, onError));
                                dialog.refreshStatus();
                            } else if (latest == upgrading) {
                                dialog.binding.syncText.setText(dialog.context.getString(R.string.syncing));
                                dialog.refreshStatus();
                            }
                        }
                    }
                    return;
                }
            default:
                SearchView.b((SearchView) this.target, view);
                return;
        }
    }
}
