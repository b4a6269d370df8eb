package app.ble;

import android.content.Context;

import com.yc.pedometer.sdk.BluetoothLeService;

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
     * Sends each supported sport as (id, shown, place in the shown list) in frames of at most
     * maxCommunicationLength bytes, laid out like the band's own sport list: byte 3 numbers the
     * frame, 0 first, and the triples start at byte 4. The band's header bytes are not in the tree:
     * byte 0 is 211, the result that ends SetBandDisplaySportsTask, bytes 1 and 2 the two counts.
     */
    public void startSportsSync() {
        int perFrame = Math.max(1, (maxCommunicationLength - 4) / 3);
        while (sportsOffset < supportedSports.size()) {
            int count = Math.min(perFrame, supportedSports.size() - sportsOffset);
            byte[] frame = new byte[4 + count * 3];
            frame[0] = (byte) 211;
            frame[1] = (byte) supportedSports.size();
            frame[2] = (byte) selectedSports.size();
            frame[3] = (byte) packetOffset++;
            for (int i = 0; i < count; i++, sportsOffset++) {
                int id = supportedSports.get(sportsOffset).functionType;
                int place = selectedSports.indexOf(id);
                frame[4 + i * 3] = (byte) id;
                frame[5 + i * 3] = (byte) (place >= 0 ? 1 : 0);
                frame[6 + i * 3] = (byte) Math.max(place, 0);
            }
            sendCommand(frame);
        }
    }
}
