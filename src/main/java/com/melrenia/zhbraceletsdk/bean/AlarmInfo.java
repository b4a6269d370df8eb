/*
 * Holds one alarm's id, hour, minute, repeat flag and a one-byte day and switch mask. The mask is
 * bit-reordered when it is set and decoded back into per-bit flags for toString. The constructor
 * goes through the setters, so it applies the same reordering.
 */
package com.melrenia.zhbraceletsdk.bean;


import java.math.BigInteger;

/**
 * 闹钟信息.
 */
public class AlarmInfo {

    private int AlarmId;//闹钟编号
    private int AlarmtHour;//闹钟小时
    private int AlarmtMin;//闹钟分钟
    private boolean isRepeat;//是否重复
    /**
     * Holds the reordered mask produced by hnadleData, not the raw value passed to the setter.
     */
    private int AlarmtData;//闹钟内容


    public AlarmInfo() {
    }

    public AlarmInfo(int alarmId, int alarmtHour, int alarmtMin, int alarmtData, boolean isRepeat) {
        setAlarmId(alarmId);
        setAlarmtHour(alarmtHour);
        setAlarmtMin(alarmtMin);
        setAlarmtData(alarmtData);
        setRepeat(isRepeat);
    }

    /**
     * Treats the bytes as an unsigned big-endian number and prints it in the given radix with no
     * leading zeros, so byte 0x05 in radix 2 gives "101".
     */
    public static String binary(byte[] bytes, int radix) {
        return new BigInteger(1, bytes).toString(radix);
    }


    // 把字符串转成数组 8个bit
    public int[] BinstrToIntArray(int  bit) {
        // The unpadded binary string is right-aligned into this array, so index 0 is bit 7 and
        // index 7 is bit 0. For example, 5 gives "101", which fills ret[5]=1, ret[6]=0 and
        // ret[7]=1.
        int[] ret = new int[8];
        byte[] bytes=new byte[]{(byte) bit};
        String binstr = AlarmInfo.binary(bytes,2);
        for (int i = binstr.length() - 1; i >= 0; i--) {
            int tmp = Integer.valueOf(binstr.substring(i, i + 1));
            ret[8 + i - binstr.length()] = tmp;
        }

        return ret;
    }


    public int getAlarmId() {
        return AlarmId;
    }

    public int getAlarmtData() {
        return AlarmtData;
    }

    public int getAlarmtHour() {
        return AlarmtHour;
    }

    public int getAlarmtMin() {
        return AlarmtMin;
    }


    // 处理 Data
    public int hnadleData(int data){
        // Only the low 8 bits of data survive the byte cast, and BigInteger(1, ...) reads them
        // unsigned, so the result is always 0..255.
        byte[] dataBytes=new byte[1];
        dataBytes[0]= (byte) data;
        String b =new BigInteger(1,dataBytes).toString(2) ;//转换为二进制字符串
        int num = b.length();
        // Left-pads to 8 characters so that index i always maps to bit (7 - i).
        for (int i = 0; i < 8 - num; i++) {
            b = "0" + b ;
        }
        int da=0;
        // Keeps bit 7 in place and reverses the lower seven bits. Bit 0 moves to bit 6 and bit 6
        // moves to bit 0. So 0x01 gives 64, 0x40 gives 1 and 0x81 gives 192.
        for (int i = 0; i < b.length(); i++) {
            int m = Integer.valueOf(b.substring(i, i + 1)) ;
            if (m == 1)
                da=da+ (int)Math.pow(2,i==0?7:i-1);

        }
        return da;
    }

    public boolean isRepeat() {
        return isRepeat;
    }

    public void setAlarmId(int alarmId) {
        AlarmId = alarmId;
    }

    public void setAlarmtData(int alarmtData) {
        // Because the setter stores the reordered value, getAlarmtData returns the reordered mask
        // rather than the argument.
        AlarmtData = hnadleData(alarmtData);
    }

    public void setAlarmtHour(int alarmtHour) {
        AlarmtHour = alarmtHour;
    }

    public void setAlarmtMin(int alarmtMin) {
        AlarmtMin = alarmtMin;
    }

    public void setRepeat(boolean repeat) {
        isRepeat = repeat;
    }

    @Override
    public String toString() {
        // Decodes the stored, reordered mask. Bit 7 is printed as the switch, bit 0 as Monday and
        // so on up to bit 6 as Sunday.
        int[] eTime = BinstrToIntArray ((byte)AlarmtData);
        return "TestAlarmInfo{"
                + "AlarmId=" + AlarmId
                + ", AlarmtHour=" + AlarmtHour
                + ", AlarmtMin=" + AlarmtMin
                + ", AlarmtData=" + AlarmtData
                + ", Wwitch=" +eTime[0]
                + ", Monday=" + eTime[7]
                + ", Tuesday=" + eTime[6]
                + ", Wednesday=" + eTime[5]
                + ", Thursday=" + eTime[4]
                + ", Friday=" + eTime[3]
                + ", Saturday=" + eTime[2]
                + ", Sunday=" + eTime[1]
                + '}';
    }
}
