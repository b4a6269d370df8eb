/*
 * Runnable that reads a file, can check the file's embedded version data against the versions
 * stored for the target device, and then starts the owner's FileSender to send it. Each failed
 * step reports a numeric code through owner.fail and ends the run. The owner's transferTask field
 * is shared state. A new sender is built here when that field is null or its task has stopped
 * running. The owner is set as the callback before start is called.
 */
package app.transfer2;

import android.bluetooth.BluetoothDevice;

import app.io.Kotlin;

import app.json.JsonParser;

import app.model.FileExtMessage;

import com.jieli.jl_lansanix.tool.PackResFormat;

import app.transfer.task.FileSender;
import app.transfer.task.Transfer;

import app.util.ByteUtils;
import bt.util.PrefixedLog;

import java.util.Arrays;

public final class MatchVersionTask implements Runnable {

    public final FileTransfer owner;
    public final String fileName;
    public final boolean skipVersionCheck;

    public MatchVersionTask(FileTransfer owner, String fileName, boolean skipVersionCheck) {
        this.owner = owner;
        this.fileName = fileName;
        this.skipVersionCheck = skipVersionCheck;
    }

    @Override
    public void run() {
        // A null or empty read fails with code 4, before any version check or connection lookup.
        byte[] payload = Kotlin.readFileBytes(fileName);
        if (payload == null || payload.length == 0) {
            owner.fail(4);
            return;
        }
        // When skipVersionCheck is false, a false result from isMatchVersion aborts with code
        // 16896.
        if (!skipVersionCheck) {
            boolean matched = isMatchVersion(owner, payload);
            if (!matched) {
                owner.fail(16896);
                return;
            }
        }
        // The connection is checked only after version matching, so a mismatched file reports its
        // own code even when no connection exists.
        if (FileTransfer.getConnection() == null) {
            owner.fail(16384);
            return;
        }
        Transfer task = owner.transferTask;
        if (task != null && task.isRunning()) {
            if (owner.transferTask.isRunning()) {
                owner.fail(4352);
                return;
            }
        } else {
            // The sender targets the current connection's device and has verify enabled; it
            // replaces any earlier task that is no longer running.
            FileSender.Config config = new FileSender.Config();
            config.device = FileTransfer.getConnection().device;
            config.verify = true;
            owner.transferTask = new FileSender(owner.client, fileName, config);
        }
        // The callback and file name are set on whichever task is kept, before start, so the owner
        // is registered as callback before start is called.
        owner.transferTask.callback = owner;
        ((FileSender) owner.transferTask).setFileName(fileName);
        owner.transferTask.start();
    }

    /**
     * Returns false when the format, the derived JSON name or the extension bytes are missing,
     * when parsing yields null, or when parsing throws. It returns true when a parsed message has
     * no stored match versions for the device, or when the loop below returns true.
     */
    private boolean isMatchVersion(FileTransfer owner, byte[] payload) {
        String jsonFileName = Kotlin.getJsonFileName(fileName);
        PackResFormat packResFormat = owner.packResFormat;
        if (packResFormat != null && jsonFileName != null && payload.length != 0) {
            byte[] extension = packResFormat.a(jsonFileName, payload);
            PrefixedLog.info(owner.tag, "isMatchVersion :: data = " + ByteUtils.toHexString(extension)
                    + ", text = " + (extension == null ? "" : new String(extension)));
            if (extension != null) {
                try {
                    FileExtMessage fileExtMessage = new JsonParser().create().fromJson(new String(extension).trim(),
                            FileExtMessage.class);
                    PrefixedLog.info(owner.tag, "isMatchVersion :: fileExtMsg = " + fileExtMessage);
                    if (fileExtMessage != null) {
                        String[] matchVersions = null;
                        BluetoothDevice device = owner.client.getTargetDevice();
                        // matchVersions stays null when the store holds no info for the target
                        // device, and a null list counts as a match.
                        if (owner.versionStore.getInfo(device) != null) {
                            device = owner.client.getTargetDevice();
                            matchVersions = owner.versionStore.getInfo(device).matchVersions;
                        }
                        PrefixedLog.info(owner.tag, "isMatchVersion :: matchVersions = " + (matchVersions == null ? "null" : Arrays.toString(matchVersions)));
                        // Example: with a zero-length or null matchVersions array the loop is
                        // skipped and the file is accepted; with a non-empty array only a true
                        // from the loop accepts it.
                        if (matchVersions != null && matchVersions.length > 0) {
                            for (String version : matchVersions) {
                                PrefixedLog.info(owner.tag, "isMatchVersion :: version = " + version);
                                if (version.equalsIgnoreCase(null)) {
                                    return true;
                                }
                            }
                            // No listed version matched
                            return false;
                        }
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
}
