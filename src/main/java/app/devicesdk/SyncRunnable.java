package app.devicesdk;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import app.ble.BandCommandSender;
import app.bean.ContactInfo;
import com.evnenex.devices.bean.ContactPerson;
import com.yc.pedometer.utils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * actionId 0 syncs step data and 1 sends the selected contacts' count. Any other value runs the
 * "Cache refreshed" steps on the target.
 */
public final class SyncRunnable implements Runnable {
    public final int actionId;
    public final Object target;
    public final Object argument;

    public SyncRunnable(int actionId, Object target, Object argument) {
        this.actionId = actionId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                UteSdkManager uteSdkManager = (UteSdkManager) this.target;
                String str = (String) this.argument;
                LogUtils.e("UteSdkManager", "\u540c\u6b65\u8ba1\u6b65\u6570\u636e");
                uteSdkManager.bleOperate.syncStepData(str);
                return;
            case 1:
                UteSdkManager uteSdkManager2 = (UteSdkManager) this.target;
                List<ContactPerson> selectedContactPersonList = (List) this.argument;

                // Only the name and phone number of each selected person are carried over.
                ArrayList<ContactInfo> contactPersonList = new ArrayList<>();
                Iterator<ContactPerson> iterator = selectedContactPersonList.iterator();

                while (iterator.hasNext()) {
                    ContactPerson contactPerson = iterator.next();
                    contactPersonList.add(new ContactInfo(contactPerson.name, contactPerson.phoneNumber));
                }
                BandCommandSender bandCommandSender = BandCommandSender.getInstance(uteSdkManager2.app);
                // An empty selection sends nothing and leaves the sender's earlier contactList as
                // it was.
                if (contactPersonList.size() < 1) {
                    LogUtils.i("Contact list is not null");
                } else {
                    // The list is stored on the sender before the count command goes out.
                    bandCommandSender.contactList = contactPersonList;
                    int selectedSize = contactPersonList.size();
                    androidx.appcompat.graphics.drawable.a_2.f("selectedSize =", selectedSize);
                    // The count is masked to one byte. For example, 300 contacts would be sent as
                    // 44.
                    byte[] cmdByte2 = new byte[]{(byte) 0x37, (byte) 0xfa, (byte) (selectedSize & 255)};
                    bandCommandSender.sendLongCommand(cmdByte2);
                }

                return;
            default:
                no.nordicsemi.android.ble.b_2.a_2 gattCallback = (no.nordicsemi.android.ble.b_2.a_2) this.target;
                BluetoothDevice bluetoothDevice = (BluetoothDevice) this.argument;

                gattCallback.this$0.v(4, "Cache refreshed");
                gattCallback.this$0.r.e(bluetoothDevice);
                no.nordicsemi.android.ble.b_2 bleManager = gattCallback.this$0;
                // r is cleared after its call, and a pending u is given the device and -3 and then
                // cleared, so neither is used again.
                bleManager.r = null;
                no.nordicsemi.android.ble.n_2 request = bleManager.u;
                if (request != null) {
                    request.c(bluetoothDevice, -3);
                    gattCallback.this$0.u = null;
                }
                gattCallback.c.clear();
                gattCallback.d_3 = null;
                // Services are rediscovered only when j is set, and only if the gatt handle is
                // present.
                if (gattCallback.this$0.j) {
                    gattCallback.v();
                    gattCallback.this$0.v(2, "Discovering Services...");
                    gattCallback.this$0.v(3, "gatt.discoverServices()");
                    BluetoothGatt bluetoothGatt = gattCallback.this$0.d_3;
                    if (bluetoothGatt != null) {
                        bluetoothGatt.discoverServices();
                    }
                }
        }
    }
}
