/*
 * Backs a ListView with the Bluetooth devices found while scanning. addDevice drops repeats,
 * getView fills a recycled or newly inflated row with name and address, and clear empties the
 * list. Neither addDevice nor clear notifies the list, so the caller has to call
 * notifyDataSetChanged for the ListView to show the change.
 */
package com.evnenex.iot.fit.myapp.bind;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnenex.iot.fit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices a scan found, each once, as rows of name and address.
 */
public class LeDeviceListAdapter extends BaseAdapter {
    private final Context context;
    private final List<BluetoothDevice> devices = new ArrayList<>();

    public LeDeviceListAdapter(Context context) {
        this.context = context;
    }

    public void addDevice(BluetoothDevice device) {
        // contains relies on BluetoothDevice.equals, which compares hardware addresses. A device
        // reported again in repeated scan results therefore keeps a single row, at the cost of a
        // linear search per call.
        if (!devices.contains(device)) {
            devices.add(device);
        }
    }

    public BluetoothDevice getDevice(int position) {
        return devices.get(position);
    }

    public void clear() {
        devices.clear();
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public Object getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift after clear and are not stable for a given device.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.listitem_device, parent, false);
        }
        BluetoothDevice device = devices.get(position);
        ((TextView) view.findViewById(R.id.device_name)).setText(device.getName());
        ((TextView) view.findViewById(R.id.device_address)).setText(device.getAddress());
        return view;
    }
}
