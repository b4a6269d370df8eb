/*
 * A device seen again with the same address keeps its row. A new signal reading, such as -60 to
 * -58, differs in contents, so only that row is rebound. Two null addresses count as the same
 * device.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import app.watch.settings.ScanDevice;

/**
 * Scan rows are the same device when their addresses match; a row is redrawn when name or signal changes.
 */
public final class ScanDeviceDiffCallback extends DiffUtil.ItemCallback<ScanDevice> {
    @Override
    public boolean areItemsTheSame(ScanDevice oldItem, ScanDevice newItem) {
        return Objects.equals(oldItem.address, newItem.address);
    }

    @Override
    public boolean areContentsTheSame(ScanDevice oldItem, ScanDevice newItem) {
        return Objects.equals(oldItem.deviceName, newItem.deviceName) && oldItem.rssi == newItem.rssi;
    }
}
