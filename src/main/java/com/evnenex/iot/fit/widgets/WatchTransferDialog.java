/*
 * Handles one watch face: it downloads the face, then sends it to the watch through the
 * UteBleClient connection. status moves from NotStart to DownLoading when startSync runs
 * DialDownloadMapper on an io thread. It moves to UPGRADING when upload sends the .bin file named
 * after dialName. It returns to NotStart on completion or failure. TransferCallback takes the
 * SDK's progress, completion and failure calls and posts them to the main thread through the
 * binding's root view. While busy, the sync button is not clickable and touches outside do not
 * close the dialog; onFail restores both.
 */
package com.evnenex.iot.fit.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.databinding.DialogPicUpgradeBinding;
import com.evnenex.iot.fit.databinding.DialogPicUpgradeBindingImpl;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;
import com.yc.nadalsdk.watchface.bean.WatchFaceInfo;
import com.yc.pedometer.dial.OnlineDialUtil;

import java.io.File;

import app.dialog.DialDownloadMapper;
import app.util.CustomToast;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One face of the watch-face market: shows its picture, downloads its .bin file and sends it to the
 * watch, with the progress on the bar and the sync button.
 */
public class WatchTransferDialog extends Dialog {
    public enum Status { NotStart, DownLoading, UPGRADING }

    public interface OnUpgradeStateValue {
        void onCompelete();
    }

    public static int STATE;
    public static int transferState;
    public final Context context;
    public final DeviceConfig deviceConfig = DeviceConfig.getInstance();
    public DialogPicUpgradeBinding binding;
    /**
     * The startSync guard and refreshStatus both read this; only the main thread writes it.
     */
    public Status status;
    public WatchFaceInfo watchFaceInfo;
    public final String picUrl;
    public final String dialName;
    public final String downloadUrl;
    public final OnUpgradeStateValue onUpgradeStateValue;

    public WatchTransferDialog(Context context, Status status, String picUrl, String dialName, String downloadUrl,
                               OnUpgradeStateValue onUpgradeStateValue) {
        super(context, R.style.dialog_bg);
        this.context = context;
        this.status = status;
        this.picUrl = picUrl;
        this.dialName = dialName;
        this.downloadUrl = downloadUrl;
        this.onUpgradeStateValue = onUpgradeStateValue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new DialogPicUpgradeBindingImpl(LayoutInflater.from(context).inflate(R.layout.dialog_pic_upgrade, null), null);
        setContentView(binding.getRoot());
        Glide.with(context).load(picUrl).into(binding.picImage);
        binding.syncText.setText(context.getString(R.string.syncWathch));
        binding.syncText.setOnClickListener(v -> startSync());
        // Applies the status passed to the constructor, so a dialog created as busy shows its bar
        // at once.
        refreshStatus();
    }

    /** The progress bar shows while the face is downloading or sent. */
    public void refreshStatus() {
        binding.progressBar.setVisibility(status == Status.NotStart ? View.INVISIBLE : View.VISIBLE);
    }

    /** Downloads the face file, then sends it; a second click while busy does nothing. */
    public void startSync() {
        // Only NotStart may start, so a click during download or sending does nothing, on top of
        // the button being made unclickable.
        if (status != Status.NotStart) {
            return;
        }
        binding.syncText.setClickable(false);
        setCanceledOnTouchOutside(false);
        // Sets OnlineDialUtil to regular dial before anything is downloaded.
        OnlineDialUtil.getInstance().setDialStatus(OnlineDialUtil.DialStatus.RegularDial);
        status = Status.DownLoading;
        binding.syncText.setText(context.getString(R.string.downLoading));
        // The mapper gets this dialog. Its success calls upload on the main thread, and any error
        // goes to onFail with code 0.
        Flowable.just(0).map(new DialDownloadMapper(this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> upload(), error -> onFail(0, (Throwable) error));
        refreshStatus();
    }

    public void upload() {
        status = Status.UPGRADING;
        binding.syncText.setText(context.getString(R.string.syncing));
        refreshStatus();
        // Expects the downloaded face at <external files dir>/<dialName>.bin.
        File file = new File(context.getExternalFilesDir(null), dialName + ".bin");
        // The connection waits for the watch's end frame, so it is called off the main thread.
        Schedulers.io().scheduleDirect(() -> UteBleClient.getUteBleClient().getUteBleConnection()
                .uploadWatchFace(new WatchFaceFile(file), new TransferCallback(this)));
    }

    /** A failed download or transfer shows the error and gives the button back for a retry. */
    void onFail(int errorCode, Throwable error) {
        status = Status.NotStart;
        CustomToast.show(context, context.getString(R.string.downError));
        binding.syncText.setText(context.getString(R.string.syncWathch));
        binding.syncText.setClickable(true);
        setCanceledOnTouchOutside(true);
        refreshStatus();
    }

    /** The watch's transfer callbacks, applied on the main thread. */
    public static class TransferCallback implements FileService.Callback {
        public final WatchTransferDialog dialog;

        public TransferCallback(WatchTransferDialog dialog) {
            this.dialog = dialog;
        }

        /** Percent sent, whole numbers: 37 of 200 shows 18%. */
        @Override
        public void onProgress(int progress, int total) {
            int percent = total > 0 ? progress * 100 / total : 0;
            // The percent is computed on the callback's thread; only the view updates are posted
            // to the main thread.
            dialog.binding.getRoot().post(() -> {
                dialog.binding.progressBar.setProgress(percent);
                dialog.binding.syncText.setText(percent + "%");
            });
        }

        @Override
        public void onCompleted() {
            dialog.binding.getRoot().post(() -> {
                // Status is reset, then the listener is told, then the dialog closes, in that
                // order on the main thread.
                dialog.status = Status.NotStart;
                CustomToast.show(dialog.context, dialog.context.getString(R.string.send_online_dial_success));
                if (dialog.onUpgradeStateValue != null) {
                    dialog.onUpgradeStateValue.onCompelete();
                }
                dialog.dismiss();
            });
        }

        @Override
        public void onFail(int errorCode, Throwable throwable) {
            // Posted so the shared onFail touches the views only on the main thread.
            dialog.binding.getRoot().post(() -> dialog.onFail(errorCode, throwable));
        }
    }
}
