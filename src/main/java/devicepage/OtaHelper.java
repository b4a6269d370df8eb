/*
 * Shared state for one firmware update, which the download handler and the DFU listener both reach
 * through their helper field. context and view are fixed at construction, and callers fill in the
 * rest.
 */
package devicepage;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.evnenex.datastore.data.DeviceConfig;
import com.yc.pedometer.update.Updates;

/**
 * State of one firmware update: the server's file URL, the downloaded file, and the parts that
 * report download (handler) and flashing (progressListener) progress.
 */
public final class OtaHelper {
    public final Context context;
    public final OtaView view;
    public final DeviceConfig deviceConfig = DeviceConfig.getInstance();
    public BluetoothAdapter bluetoothAdapter;
    public OtaUpdateHandler handler;
    public OtaDfuProgressListener progressListener;
    public Updates updates;
    public String downloadUrl;
    /**
     * OtaUpdateHandler passes this path to updates.startOTA once the download reaches 100.
     */
    public String localFilePath;
    /**
     * OtaDfuProgressListener sets this when flashing ends: true on completion, false on error.
     */
    public boolean otaSuccess;

    public OtaHelper(Context context, OtaView view) {
        this.context = context;
        this.view = view;
    }
}
