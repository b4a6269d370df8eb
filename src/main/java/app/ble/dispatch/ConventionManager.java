/*
 * Sends payloads through SubPackageUtil and rebuilds the device's multi-packet message-convention
 * reply. Packets under header 43690 are buffered in messageConventionData until index 253 arrives.
 * Index 0 starts a new buffer and any other index appends to it. The buffer is then parsed into a
 * SupportMessageType whose supported types come from a 24-bit display mask saved through SPUtil
 * and read back. One Convention per supported type, each with three text conventions, is stored in
 * weatherSupportList; status becomes 100000 and waiters keyed by alarmList are signalled.
 */
package app.ble.dispatch;

import android.os.HandlerThread;

import com.yc.nadalsdk.bean.Convention;
import com.yc.nadalsdk.bean.DevicePacketDataInfo;
import com.yc.nadalsdk.bean.SupportMessageType;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;
import com.yc.nadalsdk.utils.open.SPUtil;

import com.google.gson.Gson;
import transport.SubPackageUtil;

import java.util.ArrayList;
import java.util.List;

public final class ConventionManager {

    public static ConventionManager instance;

    /**
     * The message type used for sends; the flag of each sendData call overwrites it.
     */
    public int sendType = 432;
    /**
     * The command for every send; sendData resets it to 43947 each time.
     */
    public int sendCommand = 43947;
    public ArrayList dataList;

    public int status = 408;

    /**
     * Reassembly buffer kept across calls, so the packet with index 0 must arrive first.
     */
    public byte[] messageConventionData = new byte[0];

    public ArrayList responseList = new ArrayList<>();
    public ArrayList weatherSupportList;
    public ArrayList alarmList = new ArrayList<>();
    public ArrayList weatherList = new ArrayList<>();
    public ArrayList gpsList = new ArrayList<>();
    public ArrayList notifyList = new ArrayList<>();
    public ArrayList sendQueue = new ArrayList<>();
    public ArrayList<Integer> supportMessageTypeList = new ArrayList<>();
    public ArrayList supportMessageTypeLatch = new ArrayList();
    public ArrayList sendMessageLatch = new ArrayList();
    public ArrayList notificationConfigLatch = new ArrayList();
    public ArrayList key43777Latch = new ArrayList();
    public ArrayList key43781Latch = new ArrayList();
    public ArrayList deleteMessageLatch = new ArrayList();

    public DelayedRetryHandler handler;

    /**
     * Starts a dedicated HandlerThread, and DelayedRetryHandler runs on its looper.
     */
    public ConventionManager() {
        HandlerThread thread = new HandlerThread("HandlerThread");
        thread.start();
        this.handler = new DelayedRetryHandler(this, thread.getLooper());
    }

    public static synchronized ConventionManager getInstance() {
        if (instance == null) {
            instance = new ConventionManager();
        }
        return instance;
    }

    /**
     * Records the type and command, then hands the whole payload to SubPackageUtil's queue; this
     * method neither splits nor waits.
     */
    public final void sendData(int flag, byte[] data) {
        sendType = flag;
        sendCommand = 43947;
        LogUtils.i(new StringBuilder("mAllSendData.length() =").append(data.length).toString());

        SubPackageUtil subPackageUtil = SubPackageUtil.getInstance();
        subPackageUtil.enqueueSubPackage(sendType, sendCommand, data);
    }

    public final void parseConventionData(byte[] packet) {
        // The header is bytes 2 and 3, unsigned and big-endian; a matching packet also needs byte
        // 4 for its index.
        int header = packet[2] << 8 & 0xff00 | packet[3] & 255;
        if (header == 43690) {
            int packetIndex = packet[4] & 255;
            // 253 marks the last packet of the message convention data
            if (packet.length > 5 && packetIndex == 253) {
                byte crc = packet[5];
                StringBuilder builder = new StringBuilder("mMessageConventionData =");
                LogUtils.i(builder.append(GBUtils.getInstance().bytes2HexString(this.messageConventionData)).toString());
                byte[] messageTypeData = this.messageConventionData;
                SupportMessageType supportMessageType = new SupportMessageType();
                // Unlike the alarm parser, the header length here is 0, so the whole buffer is
                // read as entries of flag, raw bytes and value.
                ArrayList infoList = ByteDataUtil.getInstance().analysisDeviceData(0, 2, 1, messageTypeData);

                for (int infoIndex = 0; infoIndex < infoList.size(); ++infoIndex) {
                    int flag = ((DevicePacketDataInfo) infoList.get(infoIndex)).getFlag();
                    ((DevicePacketDataInfo) infoList.get(infoIndex)).getLength();
                    byte[] packetData = ((DevicePacketDataInfo) infoList.get(infoIndex)).getPacketData();
                    int packetValue = ((DevicePacketDataInfo) infoList.get(infoIndex)).getPacketValue();
                    switch (flag) {
                        case 43521: {
                            // The mask is bytes 17 to 19 of this entry's data, big-endian, so the
                            // entry needs at least 20 data bytes; for example, 0x00 0x01 0x05
                            // gives 261.
                            int value1 = (packetData[17] & 255) << 16 | (packetData[18] & 255) << 8
                                    | packetData[19] & 255;
                            // Saved first because the loop below reads the mask back through
                            // getPushMessageDisplay1 instead of using value1; positions 25 to 48
                            // read getPushMessageDisplay2, which this method never sets.
                            SPUtil.getInstance().setPushMessageDisplay1(value1);
                            LogUtils.i("value1 =" + value1);
                            // Make sure the registry singleton exists
                            synchronized (MessageTypeRegistry.class) {
                                if (MessageTypeRegistry.instance == null) {
                                    MessageTypeRegistry.instance = new MessageTypeRegistry();
                                }
                            }
                            ArrayList allKindsList = MessageTypeRegistry.getMessageAllKindsList();
                            ArrayList supportTypes = MessageTypeRegistry.getMessageAllKindsList();
                            ArrayList positionList = new ArrayList();

                            // 1-based positions of the known message types
                            for (int i = 0; i < allKindsList.size(); ++i) {
                                int messageType = (Integer) allKindsList.get(i);

                                // The search stops at the first match, so a duplicate type yields
                                // the index of its first occurrence, and a type with no match adds
                                // nothing; for example, both lists [7, 9] give positions [1, 2].
                                for (int j = 0; j < supportTypes.size(); ++j) {
                                    int supportType = (Integer) supportTypes.get(j);
                                    if (messageType == supportType) {
                                        positionList.add(j + 1);
                                        break;
                                    }
                                }
                            }

                            ArrayList<Integer> resultList = new ArrayList<>();

                            for (int i = 0; i < positionList.size(); ++i) {
                                int messageType = (Integer) positionList.get(i);
                                int result = 0;
                                String log;
                                // Positions 1 to 24 test the first mask and 25 to 48 the second;
                                // any other position leaves result at 0 and is only logged.
                                if (messageType >= 1 && messageType <= 48) {
                                    int function;
                                    if (messageType <= 24) {
                                        function = SPUtil.getInstance().getPushMessageDisplay1();
                                    } else {
                                        function = SPUtil.getInstance().getPushMessageDisplay2();
                                    }
                                    // Each type owns one bit of its 24-bit display mask
                                    int bit = (int) Math.pow(2.0D, (double) ((messageType - 1) % 24));
                                    // Position 3 tests bit value 4 of the first mask; position 26
                                    // gives (26-1)%24 = 1, so it tests bit value 2 of the second
                                    // mask.
                                    result = (function & bit) == bit ? 1 : 0;
                                    log = "result =" + result + ",messageType =" + messageType + ",function =" + function;
                                } else {
                                    log = "messageType 超过范围了";
                                }
                                LogUtils.d(log);
                                if (result == 1) {
                                    // The type value at the same index of allKindsList is kept,
                                    // not its position.
                                    resultList.add((Integer) allKindsList.get(i));
                                }
                            }

                            LogUtils.d(new StringBuilder("resultList =").append(new Gson().toJson(resultList)).toString());
                            supportMessageType.setMessageTypeList(resultList);
                            break;
                        }
                        case 43522:
                            // The maximum text length is the entry's value.
                            supportMessageType.setMaxLength(packetValue);
                            break;
                        case 43523: {
                            ArrayList<Integer> textEncodeList = new ArrayList<>();
                            // The encoding list always holds exactly one value taken from this
                            // entry.
                            textEncodeList.add(packetValue);
                            supportMessageType.setTextEncodeList(textEncodeList);
                            break;
                        }
                        default:
                            break;
                    }
                }

                LogUtils.i(new StringBuilder("supportMessageType =").append(new Gson().toJson(supportMessageType)).toString());
                ArrayList conventionList = new ArrayList();
                List<Integer> textEncodeList = supportMessageType.getTextEncodeList();
                int textMaxLength = supportMessageType.getMaxLength();
                List<Integer> messageTypeList = supportMessageType.getMessageTypeList();

                // Every supported type gets the same three text conventions, of types 4, 1 and 3
                // in that order, all sharing textMaxLength and the same textEncodeList object.
                for (int i = 0; i < messageTypeList.size(); ++i) {
                    Convention convention = new Convention();
                    convention.setMessageType(messageTypeList.get(i));
                    ArrayList<Convention.TextConvention> textList = new ArrayList();
                    Convention.TextConvention textConvention = new Convention.TextConvention();
                    textConvention.setTextType(4);
                    textConvention.setMaxLength(textMaxLength);
                    textConvention.setTextEncodeList(textEncodeList);
                    textList.add(textConvention);
                    textConvention = new Convention.TextConvention();
                    textConvention.setTextType(1);
                    textConvention.setMaxLength(textMaxLength);
                    textConvention.setTextEncodeList(textEncodeList);
                    textList.add(textConvention);
                    textConvention = new Convention.TextConvention();
                    textConvention.setTextType(3);
                    textConvention.setMaxLength(textMaxLength);
                    textConvention.setTextEncodeList(textEncodeList);
                    textList.add(textConvention);
                    convention.setTextConventionList(textList);
                    conventionList.add(convention);
                }

                LogUtils.i(new StringBuilder("conventions =").append(new Gson().toJson(conventionList)).toString());
                // The result and status are set before signalling, so waiters released by mySignal
                // read the finished list.
                this.weatherSupportList = conventionList;
                this.status = 100000;
                CountDownLatchUtil.getInstance().mySignal(this.alarmList);
            } else if (packetIndex == 0) {
                int length = packet.length - 5;
                byte[] firstPacket = new byte[length];
                System.arraycopy(packet, 5, firstPacket, 0, length);
                // Index 0 replaces the buffer, dropping anything left over from an earlier reply.
                this.messageConventionData = firstPacket;
            } else {
                int length = packet.length - 5;
                byte[] nextPacket = new byte[length];
                System.arraycopy(packet, 5, nextPacket, 0, length);
                // Continuations are appended in arrival order without checking the index for gaps
                // or repeats.
                this.messageConventionData = ByteDataUtil.getInstance().copyTwoArrays(this.messageConventionData, nextPacket);
            }
        }
    }

}
