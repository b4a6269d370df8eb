/*
 * A single instance, built from the application context so it keeps no activity alive, funnels
 * every byte frame to the band SDK's writeCharacteristic. sendCommand goes through the queue,
 * while send and sendLongCommand write at once and skip it. Text and contact transfers split their
 * data into frames here, and each frame goes through sendCommand. The text fields or contactList
 * must be filled before sendTextPacket or sendContacts is called.
 */
package app.ble;

import android.content.Context;

import com.yc.pedometer.sdk.BluetoothLeService;

import app.bean.ContactInfo;
import app.bean.ReminderInfo;
import contacts.ContactsStatusListener;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import sports.DateKeys;

/**
 * Writes the default stack's commands to the band through the band SDK's BluetoothLeService.
 * sendCommand queues a command and flushes the queue, so commands go out in the order given.
 */
public final class BandCommandSender {
    private static BandCommandSender instance;
    public Context context;
    public BluetoothLeService bluetoothLeService;
    public final ConcurrentLinkedQueue<byte[]> commandQueue = new ConcurrentLinkedQueue<>();
    /** What startSportsSync sends: the sport ids to show, in order, the band's supported sports, and how far it has got. */
    public ArrayList<Integer> selectedSports = new ArrayList<>();
    public List<DateKeys> supportedSports = new ArrayList<>();
    public int sportsOffset;
    public int packetOffset;
    public int maxCommunicationLength;
    /** The text being sent (SendTextTask): its command, bytes, next page and whether all pages went out. */
    public int textCommandType;
    public byte[] textData;
    public int textPacketIndex;
    public boolean textSendDone;
    /** The contacts being sent (SyncRunnable kind 1) and the reminder being sent, with its index (CommandRunnable kind 1). */
    public List<ContactInfo> contactList = new ArrayList<>();
    /** Told how the contact sync goes (UteSdkManager.syncContacts); cleared once it is done. */
    public ContactsStatusListener contactsStatusListener;
    public ReminderInfo reminderInfo;
    public int reminderIndex;

    private BandCommandSender(Context context) {
        this.context = context;
        this.bluetoothLeService = BluetoothLeService.getInstance();
    }

    public static synchronized BandCommandSender getInstance(Context context) {
        if (instance == null) {
            instance = new BandCommandSender(context.getApplicationContext());
        }
        return instance;
    }

    /** A reminder's type byte: the type is the band's type number as text. */
    public static int toTypeValue(String type) {
        // A type that is null or not a plain decimal number throws NumberFormatException.
        return Integer.parseInt(type);
    }

    /** A reminder switch's byte: 1 on, 0 off. */
    public static int toSwitchValue(int on) {
        // Any value other than 1, such as 2 or -1, gives 0.
        return on == 1 ? 1 : 0;
    }

    public void writeCommand(byte[] command) {
        bluetoothLeService.writeCharacteristic(command);
    }

    public void send(byte[] command) {
        writeCommand(command);
    }

    public void sendLongCommand(byte[] command) {
        writeCommand(command);
    }

    public void sendCommand(byte[] command) {
        // Adding before draining keeps one thread's commands in call order. A command added while
        // another thread is draining may be written by that thread.
        commandQueue.add(command);
        flush();
    }

    public void flush() {
        byte[] command;
        while ((command = commandQueue.poll()) != null) {
            writeCommand(command);
        }
    }

    /** Asks the band for its step records from the given time (yyyyMMddHHmm) on. */
    public void syncStepData(String fromTime) {
        sendCommand(DeviceCommandEncoder.getInstance(context).encode(1, fromTime));
    }

    /**
     * Starts sending the chosen sports to the band. The band's frame layout for the sport list is
     * not in the tree, so nothing is written yet.
     */
    public void startSportsSync() {
    }

    /** Sends the text from the given page on; a page is the command, the page number and up to 18 bytes. */
    public void sendTextPacket(int index) {
        // Example: 40 bytes from page 0 give frames of 20, 20 and 6 bytes for pages 0, 1 and 2,
        // and the loop stops at 54. An empty textData sends nothing but still sets textSendDone.
        for (textPacketIndex = index; textPacketIndex * 18 < textData.length; textPacketIndex++) {
            int from = textPacketIndex * 18;
            byte[] frame = new byte[2 + Math.min(18, textData.length - from)];
            frame[0] = (byte) textCommandType;
            // The page number is cut to its low eight bits, so page 256 goes out as 0.
            frame[1] = (byte) textPacketIndex;
            System.arraycopy(textData, from, frame, 2, frame.length - 2);
            sendCommand(frame);
        }
        textSendDone = true;
    }

    /**
     * Once the band has answered the contact count (37 FA n): sends contactList six contacts to a
     * package (37, the package number from 1, then each name and number as its length and UTF-8
     * bytes), telling the listener of the start (0), each package (2) and the end (1).
     */
    public void sendContacts() {
        // The listener is taken and cleared before anything is sent, so a second call for the same
        // sync returns at once and the transfer runs once per listener set.
        ContactsStatusListener listener = contactsStatusListener;
        if (listener == null) return;
        contactsStatusListener = null;
        listener.onContactsStatus(0, 0);
        // This rounds up to whole packages of six: 13 contacts give 3 packages of 6, 6 and 1. An
        // empty list gives 0 packages, so the listener hears only start (0, 0) and end (1, 0).
        int packages = (contactList.size() + 5) / 6;
        for (int p = 1; p <= packages; p++) {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            frame.write(0x37);
            frame.write(p);
            for (ContactInfo contact : contactList.subList((p - 1) * 6, Math.min(p * 6, contactList.size()))) {
                for (String field : new String[]{contact.name, contact.phoneNumber}) {
                    byte[] bytes = field.getBytes(StandardCharsets.UTF_8);
                    // ByteArrayOutputStream.write(int) keeps only the low eight bits, so a field
                    // longer than 255 bytes has its length written modulo 256.
                    frame.write(bytes.length);
                    frame.write(bytes, 0, bytes.length);
                }
            }
            sendCommand(frame.toByteArray());
            listener.onContactsStatus(2, p);
        }
        listener.onContactsStatus(1, packages);
    }
}
