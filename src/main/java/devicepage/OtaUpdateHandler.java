/*
 * Main-thread handler for firmware download messages. It shows progress through OtaHelper's view
 * and, once the download reports 100, resets the bar and starts flashing the stored file.
 */
package devicepage;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.evnenex.iot.fit.R;

/**
 * Download progress of the firmware file (what 1, "count"); at 100 the file is flashed. What 2 is
 * a failed download.
 */
public final class OtaUpdateHandler extends Handler {
    public final OtaHelper helper;

    public OtaUpdateHandler(OtaHelper helper) {
        // The main looper makes view and toast calls run on the UI thread, whatever thread sends
        // the message.
        super(Looper.getMainLooper());
        this.helper = helper;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 2) {
            Toast.makeText(helper.context, helper.context.getString(R.string.ota_download_fail), Toast.LENGTH_SHORT).show();
        } else if (message.what == 1) {
            int count = message.getData().getInt("count");
            helper.view.updateProgress(count);
            // At exactly 100 the bar is zeroed for the flashing phase, so helper.updates and
            // localFilePath must be set by then.
            if (count == 100) {
                helper.view.updateProgress(0);
                helper.updates.startOTA(helper.localFilePath);
            }
        }
    }
}
