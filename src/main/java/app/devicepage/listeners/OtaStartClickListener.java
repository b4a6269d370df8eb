/*
 * Handles the start-upgrade button on the OTA screen. With the watch battery under 30 it only
 * shows a notice dialog at the bottom. Otherwise it reveals the progress views, hides the button,
 * registers the helper's DFU progress listener and, when a download URL is known, downloads the
 * firmware with OkHttp into the app's external media folder. The result goes to DownloadCallback
 * along with the helper's handler, and an error while setting up the request is sent to that
 * handler as message 2.
 */
package app.devicepage.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.more.OtaActivity;

import java.io.File;

import devicepage.OtaHelper;
import devicepage.OtaUpdateHandler;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

public final class OtaStartClickListener implements View.OnClickListener {
    public final OtaActivity activity;

    public OtaStartClickListener(OtaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Battery too low for an upgrade: show a notice instead
        if (this.activity.deviceConfig.getDevicePower() < 30) {
            // The notice reuses the notification dialog layout, with the title and summary filled
            // from OTA strings.
            OtaHelper otaManager = this.activity.updateHelper;
            View contentView = LayoutInflater.from(otaManager.context).inflate(R.layout.dialog_notification_disturb, null);
            View okView = (TextView) contentView.findViewById(R.id.tv_ok);
            TextView titleView = (TextView) contentView.findViewById(R.id.tv_title);
            TextView summaryView = (TextView) contentView.findViewById(R.id.tv_summary);
            titleView.setText(otaManager.context.getResources().getString(R.string.data_notice));
            summaryView.setText(otaManager.context.getResources().getString(R.string.ota_notice_one));
            // Styled as a full-width window pinned to the bottom, using the show animation.
            Dialog dialog = new Dialog(otaManager.context, R.style.dialog_bg);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.AnimViewshow);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
            okView.setOnClickListener(new NoticeDismissListener(dialog));
            // Touches outside do not close it, so only the OK button, through
            // NoticeDismissListener, dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            this.activity.progressCountView.setVisibility(View.VISIBLE);
            this.activity.progressBar.setVisibility(View.VISIBLE);
            this.activity.okButton.setVisibility(View.GONE);
            OtaHelper otaManager = this.activity.updateHelper;
            // Registered before the download starts, so DFU progress events reach the helper once
            // the upgrade begins.
            DfuServiceListenerHelper.registerProgressListener(otaManager.context, otaManager.progressListener);
            OtaHelper downloader = this.activity.updateHelper;
            ((Activity) downloader.context).getApplicationContext();
            String url = downloader.downloadUrl;
            // VersionResultConsumer sets downloadUrl only for a newer version that has a URL;
            // without one, a network error toast is all that appears.
            if (url != null && url.length() > 0) {
                OtaUpdateHandler handler = downloader.handler;
                Log.e("update", "loadNewVersionProgress");
                try {
                    long startTime = System.currentTimeMillis();
                    Log.i("DOWNLOAD", "startTime=" + startTime);
                    OkHttpClient client = new OkHttpClient();
                    Request.Builder builder = new Request.Builder();
                    builder.url(downloader.downloadUrl);
                    Request request = builder.build();
                    // Always the first external media directory with the same fixed file name, so
                    // every download targets the same path.
                    File file = new File(downloader.context.getExternalMediaDirs()[0], "RH112TRUV002423.bin");
                    // Stored before the call is enqueued, so it is set before any download
                    // callback can run.
                    downloader.localFilePath = file.getPath();
                    Log.e("s", "mLocalFilePath:" + downloader.localFilePath);
                    // enqueue returns at once; the transfer runs on OkHttp's worker threads, and
                    // DownloadCallback gets the file, start time and handler to report back.
                    client.newCall(request).enqueue(new DownloadCallback(downloader, handler, file, startTime));
                } catch (Exception e) {
                    // Setup errors, such as a URL the request builder rejects or an empty media
                    // directory array, become message 2, the download-failure code.
                    Message message = new Message();
                    message.what = 2;
                    handler.sendMessage(message);
                    e.printStackTrace();
                }
            } else {
                Context context = downloader.context;
                Toast.makeText(context, context.getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
