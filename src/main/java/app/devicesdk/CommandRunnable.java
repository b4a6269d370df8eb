/*
 * Performs one queued command on the manager's bleOperate sender, with target always a
 * UteSdkManager and argument either a start-time string or a ReminderInfo. The sync branch passes
 * the string to the shared DeviceCommandEncoder with code 9 and sends the resulting bytes. The
 * reminder branch records the reminder on the sender, then packs its fields into a fixed-layout
 * frame. The frame's size and its send method depend on whether isSupportFunction_Sixth reports
 * flag 2048.
 */
package app.devicesdk;

import android.text.TextUtils;

import app.ble.BandCommandSender;
import app.ble.DeviceCommandEncoder;
import app.bean.ReminderInfo;
import com.yc.pedometer.utils.GBUtils;
import com.yc.pedometer.utils.GetFunctionList;
import com.yc.pedometer.utils.LogUtils;

import java.io.UnsupportedEncodingException;

/**
 * actionId 0 sends an encoded sync command, and 1 builds and sends a reminder command. Any other
 * value does nothing.
 */
public final class CommandRunnable implements Runnable {
    public final int actionId;
    public final Object target;
    public final Object argument;

    public CommandRunnable(int actionId, Object target, Object argument) {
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
                LogUtils.e("UteSdkManager", "\u540c\u6b65\u591a\u8fd0\u52a8\u6570\u636e");
                uteSdkManager.bleOperate.sendCommand(DeviceCommandEncoder.getInstance(uteSdkManager.bleOperate.context).encode(9, fromTime));
                return;
            case 1:
                UteSdkManager uteSdkManager2 = (UteSdkManager) this.target;
                ReminderInfo reminderInfo = (ReminderInfo) this.argument;
                BandCommandSender bandCommandSender = uteSdkManager2.bleOperate;
                // The reminder and a reset reminderIndex are left on the shared sender before the
                // frame is built and sent.
                bandCommandSender.reminderInfo = reminderInfo;
                int index = 0;
                bandCommandSender.reminderIndex = 0;
                String type = reminderInfo.type;
                int firstSwitch = reminderInfo.firstSwitch;
                int secondSwitch = reminderInfo.secondSwitch;
                int thirdSwitch = reminderInfo.thirdSwitch;
                int startValue = reminderInfo.startValue;
                int endValue = reminderInfo.endValue;
                int extraValue = reminderInfo.extraValue;
                int extraFlag = reminderInfo.extraFlag;
                String name = reminderInfo.name;
                // Type and the three switches are mapped through BandCommandSender helpers, and
                // only the low 8 bits of each result go into the frame.
                int typeValue = BandCommandSender.toTypeValue(type);
                int firstValue = BandCommandSender.toSwitchValue(firstSwitch);
                int secondValue = BandCommandSender.toSwitchValue(secondSwitch);
                int thirdValue = BandCommandSender.toSwitchValue(thirdSwitch);
                boolean isSupportFunction_Sixth = GetFunctionList.isSupportFunction_Sixth(bandCommandSender.context, 2048);
                byte[] frame;
                // the extended format adds two trailing bytes
                if (isSupportFunction_Sixth) {
                    frame = new byte[21];
                } else {
                    frame = new byte[19];
                }
                // Byte 0 is 0xCB and byte 1 is 1. Then come the type, a zero byte, the three
                // switch bytes, start and end as big-endian 16-bit values, up to 8 name bytes at
                // 11 to 18, and, in the longer form, the extra value and flag.
                frame[0] = (byte) -53;
                frame[1] = (byte) 1;
                frame[2] = (byte) (typeValue & 255);
                frame[3] = (byte) 0;
                frame[4] = (byte) (firstValue & 255);
                frame[5] = (byte) (secondValue & 255);
                frame[6] = (byte) (thirdValue & 255);
                // Start 291 (0x0123) gives byte 7 = 0x01 and byte 8 = 0x23. Bits above the low 16
                // are dropped, so 65537 goes out as 1.
                frame[7] = (byte) ((startValue & 65280) >> 8);
                frame[8] = (byte) (startValue & 255);
                frame[9] = (byte) ((endValue & 65280) >> 8);
                frame[10] = (byte) (endValue & 255);
                // An empty or null name, or a failed encoding, leaves bytes 11 to 18 at zero, and
                // the frame is still sent.
                if (!TextUtils.isEmpty(name)) {
                    try {
                        // The name is encoded as GB2312, turned into a hex string and back through
                        // GBUtils with mode 1, and that result fills the name bytes.
                        byte[] bytes = name.getBytes("GB2312");
                        if (bytes != null) {
                            String bytes2HexString = GBUtils.getInstance(bandCommandSender.context).bytes2HexString(bytes);
                            byte[] hexStringToBytes = GBUtils.getInstance(bandCommandSender.context).hexStringToBytes(bytes2HexString, 1);
                            if (hexStringToBytes != null) {
                                int length = hexStringToBytes.length;
                                // the name takes at most 8 bytes, starting at byte 11
                                if (length > 0) {
                                    // A 10-byte result keeps its first 8 bytes, while a 3-byte
                                    // result fills bytes 11 to 13 and leaves 14 to 18 zero.
                                    if (length > 8) {
                                        for (; index < 8; index++) {
                                            frame[index + 11] = hexStringToBytes[index];
                                        }
                                    } else {
                                        for (; index < length; index++) {
                                            frame[index + 11] = hexStringToBytes[index];
                                        }
                                    }
                                }
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                // The 21-byte frame goes through sendLongCommand and the 19-byte one through
                // sendCommand.
                if (isSupportFunction_Sixth) {
                    frame[19] = (byte) (extraValue & 255);
                    frame[20] = (byte) (extraFlag & 255);
                    bandCommandSender.sendLongCommand(frame);
                } else {
                    bandCommandSender.sendCommand(frame);
                }

                return;
        }
    }
}
