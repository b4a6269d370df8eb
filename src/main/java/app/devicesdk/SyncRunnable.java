/*
 * Performs one of two jobs on a UteSdkManager target. The sync job only logs and hands the
 * start-time string to the sender's syncStepData. The contacts job converts each ContactPerson
 * into a ContactInfo of name and phone number, and stores the list on the BandCommandSender
 * singleton. It then sends a three-byte long command carrying the count.
 */
package app.devicesdk;

import app.ble.BandCommandSender;
import app.bean.ContactInfo;
import com.evnenex.devices.bean.ContactPerson;
import com.yc.pedometer.utils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * actionId 0 syncs step data and 1 sends the selected contacts' count. Any other value does
 * nothing.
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
                String fromTime = (String) this.argument;
                LogUtils.e("UteSdkManager", "\u540c\u6b65\u8ba1\u6b65\u6570\u636e");
                uteSdkManager.bleOperate.syncStepData(fromTime);
                return;
            case 1:
                UteSdkManager uteSdkManager2 = (UteSdkManager) this.target;
                List<ContactPerson> selectedContactPersonList = (List) this.argument;

                ArrayList<ContactInfo> contactPersonList = new ArrayList<>();
                Iterator<ContactPerson> iterator = selectedContactPersonList.iterator();

                while (iterator.hasNext()) {
                    ContactPerson contactPerson = iterator.next();
                    contactPersonList.add(new ContactInfo(contactPerson.name, contactPerson.phoneNumber));
                }
                // This branch gets BandCommandSender.getInstance with the manager's app rather
                // than using the bleOperate field that id 0 uses.
                BandCommandSender bandCommandSender = BandCommandSender.getInstance(uteSdkManager2.app);
                // An empty list sends nothing and leaves the sender's previous contactList in
                // place.
                if (contactPersonList.size() < 1) {
                    LogUtils.i("Contact list is not null");
                } else {
                    bandCommandSender.contactList = contactPersonList;
                    int selectedSize = contactPersonList.size();
                    LogUtils.i("selectedSize =" + selectedSize);
                    // The count takes one byte after 0x37 0xFA, so 300 contacts are announced as
                    // 44 (300 - 256), while contactList still holds all 300.
                    byte[] cmdByte2 = new byte[]{(byte) 0x37, (byte) 0xfa, (byte) (selectedSize & 255)};
                    bandCommandSender.sendLongCommand(cmdByte2);
                }

                return;
        }
    }
}
