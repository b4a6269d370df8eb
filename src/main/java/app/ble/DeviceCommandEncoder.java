/*
 * Builds command byte arrays for the device, with a header chosen by cmd. When the device reports
 * feature bit 8*1024 in the fourth function list, a six-byte date from a yyyyMMddHHmm string
 * follows the header. getInstance caches one shared instance, and encode reads its context to
 * query feature support.
 */
package app.ble;

import android.content.Context;
import android.text.TextUtils;

import com.yc.pedometer.utils.GetFunctionList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DeviceCommandEncoder {
    public Context context;
    /**
     * Created on the first getInstance call with that call's context; contexts passed on later
     * calls are ignored.
     */
    public static DeviceCommandEncoder instance;

    public DeviceCommandEncoder(Context context) {
        this.context = context;
    }

    public static DeviceCommandEncoder getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceCommandEncoder(context);
        }
        return instance;
    }

    /**
     * Returns 2 bytes (header only), 8 bytes (header plus date at offsets 2 to 7), or 3 bytes for
     * cmd 13; an unmatched cmd leaves the header bytes zero.
     */
    public final byte[] encode(int cmd, String cmdContent) {
        byte[] value = new byte[]{};
        // cmdContent is yyyyMMddHHmm
        if (!TextUtils.isEmpty(cmdContent) && cmdContent.length() == 12 && GetFunctionList.isSupportFunction_Fourth(context, 8 * 1024)) {
            int year = Integer.parseInt(cmdContent.substring(0, 4));
            int month = Integer.parseInt(cmdContent.substring(4, 6));// 月：1个字节
            int day = Integer.parseInt(cmdContent.substring(6, 8));// 日:1个字节
            int hours = Integer.parseInt(cmdContent.substring(8, 10));// 时:1个字节
            int minute = Integer.parseInt(cmdContent.substring(10, 12));// 分:1个字节
            // Calendar handles month and year rollover, e.g. "202403010930" becomes 2024-02-29
            // 18:00, and "202401011200" becomes 2023-12-31 18:00.
            if (cmd == 2) {
                // 日期减去一天，时间固定为18:00
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat calendarFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);
                Date date = null;
                try {
                    date = calendarFormat.parse(cmdContent);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                calendar.setTime(date);
                calendar.add(Calendar.DATE, -1);
                String cmdContent2 = calendarFormat.format(calendar.getTime());
                if (!TextUtils.isEmpty(cmdContent2) && cmdContent2.length() == 12) {
                    year = Integer.parseInt(cmdContent2.substring(0, 4));
                    month = Integer.parseInt(cmdContent2.substring(4, 6));// 月：1个字节
                    day = Integer.parseInt(cmdContent2.substring(6, 8));// 日:1个字节
                    hours = 18;// 时:1个字节
                    minute = 0;// 分:1个字节
                } else {
                    // If the reformatted string is not 12 characters, every date field is sent as
                    // zero.
                    year = 0;
                    month = 0;
                    day = 0;
                    minute = 0;
                    hours = 0;
                }
            }
            // cmd 1 and 9 keep the given day but truncate the time to 00:00.
            if (cmd == 1 || cmd == 9) {
                hours = 0;// 时:1个字节
                minute = 0;// 分:1个字节
            }
            // 年份：2个字节，高位在前
            byte[] yearValue = new byte[]{(byte) ((year & 0xFF00) >> 8), (byte) (year & 0xFF)};
            byte[] monthValue = new byte[]{(byte) (month & 0xFF)};// 月：1个字节
            byte[] dayValue = new byte[]{(byte) (day & 0xFF)};// 日:1个字节
            byte[] hoursValue = new byte[]{(byte) (hours & 0xFF)};// 时:1个字节
            byte[] minuteValue = new byte[]{(byte) (minute & 0xFF)};// 分:1个字节
            // Wire order: year high, year low, month, day, hour, minute.
            value = new byte[]{yearValue[0], yearValue[1], monthValue[0], dayValue[0], hoursValue[0], minuteValue[0]};
        }
        // The header occupies bytes 0 and 1, so the date is copied in starting at offset 2.
        byte[] senOrder = new byte[2];
        if (value.length == 6) {
            senOrder = new byte[8];
            System.arraycopy(value, 0, senOrder, 2, value.length);
        }
        switch (cmd) {
            case 1:
                senOrder[0] = (byte) 0xB2;
                senOrder[1] = (byte) 0xFA;
                break;
            case 2:
                // For cmd 2, the header depends on feature bit 256*1024 in the fourth list: 0x31
                // 0x01 if set, otherwise 0xB3 0xFA.
                if (GetFunctionList.isSupportFunction_Fourth(context, 256 * 1024)) {
                    senOrder[0] = (byte) 0x31;
                    senOrder[1] = (byte) 0x01;
                } else {
                    senOrder[0] = (byte) 0xB3;
                    senOrder[1] = (byte) 0xFA;
                }
                break;
            case 3:
                // Only the first header byte depends on feature bit 16*1024 in the second list;
                // the second byte is 0xFA either way.
                if (GetFunctionList.isSupportFunction_Second(context, 16 * 1024)) {
                    senOrder[0] = (byte) 0xF7;
                } else {
                    senOrder[0] = (byte) 0xE6;
                }
                senOrder[1] = (byte) 0xFA;
                break;
            case 4:
                senOrder[0] = (byte) 0xC8;
                senOrder[1] = (byte) 0xFA;
                break;
            case 5:
                senOrder[0] = (byte) 0xB7;
                senOrder[1] = (byte) 0xFA;
                break;
            case 6:
                senOrder[0] = (byte) 0xB9;
                senOrder[1] = (byte) 0xFA;
                break;
            case 7:
                senOrder[0] = (byte) 0xF3;
                senOrder[1] = (byte) 0xFA;
                break;
            case 8:
                senOrder[0] = (byte) 0xF4;
                senOrder[1] = (byte) 0xFA;
                break;
            case 9:
                senOrder[0] = (byte) 0xFD;
                senOrder[1] = (byte) 0xFA;
                break;
            case 10:
                senOrder[0] = (byte) 0xE9;
                senOrder[1] = (byte) 0xFA;
                break;
            case 11:
                senOrder[0] = (byte) 0x3B;
                senOrder[1] = (byte) 0xFA;
                break;
            case 12:
                senOrder[0] = (byte) 0x34;
                senOrder[1] = (byte) 0xFA;
                break;
            case 13:
                // This replaces the array, so any date bytes copied in earlier are dropped.
                senOrder = new byte[]{(byte) 0xEB, (byte) 0x02, (byte) 0xFA};
                break;
            case 14:
                senOrder[0] = (byte) 0xEC;
                // Unlike most commands, the second byte here is 0x01 rather than 0xFA.
                senOrder[1] = (byte) 0x01;
                break;
            case 15:
                senOrder[0] = (byte) 0x24;
                senOrder[1] = (byte) 0xFA;
                break;

            // The header stays 0x00 0x00, but date bytes, if copied, remain.
            default:
                break;
        }
        return senOrder;
    }
}
