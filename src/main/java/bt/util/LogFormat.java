/*
 * Static helpers for Bluetooth work: comparing devices by address, building advertising-data byte
 * records, truncating string bytes, packing a timestamp into one int, and describing a device as
 * text. wrapAdField uses a 2-byte length from ByteUtils.uint16ToBytes. encodeAdStructures writes a
 * 1-byte length per record. No state is kept between calls.
 */
package bt.util;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.os.Build;

import ble.AdStructure;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class LogFormat {

    /**
     * 判断设备是否相同
     */
    public static boolean isSameDevice(BluetoothDevice d1, BluetoothDevice d2) {
        // Devices match on address alone. If either one is null the result is false, even when
        // both are null.
        return d1 != null && d2 != null && d1.getAddress().equals(d2.getAddress());
    }

    /**
     * @param type  广播数据类型
     * @param value 广播数据内容
     */
    public static byte[] wrapAdField(int type, byte[] value) {
        // A null value yields null. Otherwise the layout is a 2-byte big-endian length, a type
        // byte and the value, where the length counts the type byte plus the value. For a 3-byte
        // value: 00 04 type v v v.
        byte[] adField = null;
        if (value != null) {
            int len = 1 + value.length;
            adField = new byte[2 + len];
            byte[] lenBytes = ByteUtils.uint16ToBytes(len);
            //长度
            System.arraycopy(lenBytes, 0, adField, 0, lenBytes.length);
            //类型
            adField[2] = (byte) type;
            //数据
            System.arraycopy(value, 0, adField, 3, value.length);
        }
        return adField;
    }

    public static byte[] stringToBytesLimited(int limited, String string) {
        byte[] ret = null;
        // A null string or a limit of 0 or less yields null. Bytes come from the platform default
        // charset and are cut at the byte limit, so a multi-byte character can be split.
        if (string != null && limited > 0) {
            byte[] tmp = string.getBytes();
            if (tmp != null && limited > 0) {
                if (tmp.length <= limited) {
                    ret = tmp;
                } else {
                    ret = new byte[limited];
                    System.arraycopy(tmp, 0, ret, 0, limited);
                }
            }
        }
        return ret;
    }

    /**
     * 编码 ad 数据
     *
     * @param adStructures ad 仓
     */
    public static byte[] encodeAdStructures(ArrayList<AdStructure> adStructures) {
        // Each structure gets 128 bytes of room; if the total written exceeds this, put throws
        // BufferOverflowException. The length byte counts the type byte plus the data.
        ByteBuffer byteBuffer = ByteBuffer.allocate(adStructures.size() * 128);
        for (AdStructure structure : adStructures) {
            byteBuffer.put((byte) (structure.data.length + 1));   // length
            byteBuffer.put(structure.type);                    // type
            byteBuffer.put(structure.data);                    // data
        }
        // The written size is captured before flip, which sets the limit to it and rewinds so that
        // get copies from the start.
        byte[] adBytes = new byte[byteBuffer.position()];
        ((Buffer) byteBuffer).flip();
        byteBuffer.get(adBytes);
        return adBytes;
    }

    /**
     * <p>将时间戳编码为4字节日期时间：</p>
     *
     * <p> 宏定义： </p>
     * <ul>
     *     <li>1. 年, 6bit，无符号数，取值范围：00-63（年份 - 2010)</li>
     *     <li>2. 月, 4bit，无符号数，取值范围：1-12</li>
     *     <li>3. 日, 5bit，无符号数，取值范围：1-31</li>
     *     <li>4. 小时, 5bit，无符号数，取值范围：0-23</li>
     *     <li>5. 分钟, 6bit，无符号数，取值范围：0-59</li>
     *     <li>6. 秒, 6bit，无符号数，取值范围：0-59</li>
     * </ul>
     *
     * @param currentTimeMillis 时间戳(ms)
     * @return 4字节无符号数字
     */
    public static int encodeTimestamp(long currentTimeMillis) {
        // The calendar uses the default time zone, so fields are local time. For example,
        // 2020-03-15 10:30:45 packs as 10<<26 | 3<<22 | 15<<17 | 10<<12 | 30<<6 | 45 = 685680557.
        // Years from 2042 set bit 31, which makes the int negative.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimeMillis);
        int y = (calendar.get(Calendar.YEAR) - 2010) << 26;
        // Calendar.MONTH is zero-based, hence the +1.
        int m = (calendar.get(Calendar.MONTH) + 1) << 22;       // 1 ... 12
        int d = calendar.get(Calendar.DAY_OF_MONTH) << 17;      // 1 ... 31
        int h = calendar.get(Calendar.HOUR_OF_DAY) << 12;       // 0 ... 23
        int M = calendar.get(Calendar.MINUTE) << 6;             // 0 ... 59
        int s = calendar.get(Calendar.SECOND);                  // 0 ... 59
        return y | m | d | h | M | s;
    }

    @SuppressLint("MissingPermission")
    public static String describeDevice(BluetoothDevice device) {
        if (device != null) {
            // Above API level R the device's own toString is returned; otherwise name, type and
            // address are formatted.
            return Build.VERSION.SDK_INT > Build.VERSION_CODES.R ?
                    device.toString() :
                    format(
                            "device:{ name : %s,type : %d, address : %s }",
                            device.getName(),
                            device.getType(),
                            device.getAddress());
        }
        return "null";
    }

    /**
     * @param format "device:{ name : %s, address : %s }"
     * @param args   格式化变量
     * @return 将结果拼装成一个字符串。
     */
    public static String format(String format, Object... args) {
        // Locale.ENGLISH keeps digits ASCII whatever the device locale.
        return String.format(Locale.ENGLISH, format, args);
    }
}
