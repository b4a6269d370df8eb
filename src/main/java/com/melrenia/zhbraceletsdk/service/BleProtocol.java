/*
 * Builds fixed-layout byte packets for commands sent to the bracelet, and turns its reply frames
 * into bean objects. The command builders fill the same header slots: 0xAB at byte 0, a length
 * field at byte 3, a kind at byte 8, the command code at byte 10 and a payload length at byte 12.
 * Any payload follows from byte 13. Dates and times are bit-packed the same way in both
 * directions: the builders pack digits sliced from SimpleDateFormat strings through charToDigit,
 * and parseDateTime unpacks them. The record parsers check the frame with
 * BraceletUtils.verifyCrcPoly97Frame and then cap the announced count to what the frame length can
 * hold. Every member is static, so the only state shared between calls is the public commandCodes
 * array.
 */
package com.melrenia.zhbraceletsdk.service;

import android.graphics.Color;

import com.melrenia.zhbraceletsdk.bean.AlarmInfo;
import com.melrenia.zhbraceletsdk.bean.DeviceInfo;
import com.melrenia.zhbraceletsdk.bean.DrinkInfo;
import com.melrenia.zhbraceletsdk.bean.HeartInfo;
import com.melrenia.zhbraceletsdk.bean.MedicalInfo;
import com.melrenia.zhbraceletsdk.bean.MeetingInfo;
import com.melrenia.zhbraceletsdk.bean.MesureInfo;
import com.melrenia.zhbraceletsdk.bean.MotionInfo;
import com.melrenia.zhbraceletsdk.bean.OffBpInfo;
import com.melrenia.zhbraceletsdk.bean.OffMotionModleInfo;
import com.melrenia.zhbraceletsdk.bean.ScreensaverInfo;
import com.melrenia.zhbraceletsdk.bean.SitInfo;
import com.melrenia.zhbraceletsdk.bean.SleepData;
import com.melrenia.zhbraceletsdk.bean.SleepInfo;
import com.melrenia.zhbraceletsdk.bean.SwitchInfo;
import com.melrenia.zhbraceletsdk.bean.UserCalibration;
import com.melrenia.zhbraceletsdk.bean.UserInfo;
import com.melrenia.zhbraceletsdk.bean.WoHeartInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Protocol layer: builds outgoing command packets for the bracelet and parses
 * its reply payloads.
 *
 * <p>Outgoing packets start with {@code 0xAB}; byte 3 carries the length field,
 * byte 8 the packet kind and byte 10 the command code.
 */
class BleProtocol {

    /** Command codes known to this class; see {@link #findCommandIndex}. */
    public static int[] commandCodes = {2, 3, 4, 7, 8, 9, 10, 21, 22, 23, 26, 27, 30, 31, 32, 41, 49, 50, 60};

    /**
     * Resolves the index of {@code cmdCode} inside {@link #commandCodes}.
     *
     * @return position in {@code commandCodes} if found, {@code -1} otherwise
     */
    public static int findCommandIndex(int cmdCode) {
        // Linear scan where the first match wins. For example, cmdCode 21 returns 7 because 21
        // sits at position 7, and cmdCode 5 matches nothing and falls through to -1.
        for (int i = 0; i < commandCodes.length; i++) {
            if (cmdCode == commandCodes[i]) {
                return i;
            }
        }
        return -1;
    }

    /** Converts a single digit character to its numeric value. */
    private static byte charToDigit(char c) {
        // indexOf on the digit string gives 0–9 for decimal digits, so '7' yields 7. A character
        // not in the string gives -1, cast to a byte. Every caller here passes characters from a
        // numeric SimpleDateFormat pattern.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }


    // =========================================================================
    // Send (Tx) packet builders
    // =========================================================================

    /**
     * Builds a cmd/25 packet with parameter 0.
     *
     * @return 14-byte packet
     */
    public static byte[] buildStateOnPacket() {
        // Payload length 1 goes at byte 12 and the single parameter at byte 13. The Off variant
        // below differs only in that parameter byte.
        final int offsetPacket = 12;
        byte[] packet = new byte[14];
        // -85 is 0xAB written as a signed Java byte, the start marker of every command packet.
        // Bytes not assigned stay 0 because new arrays are zero-filled, and the header relies on
        // that for bytes 1, 2, 4–7, 9 and 11.
        packet[0] = -85;
        packet[3] = 6;
        packet[8] = 1;
        packet[10] = 25;
        packet[offsetPacket]     = 1;
        packet[offsetPacket + 1] = 0;
        return packet;
    }

    /**
     * Builds a cmd/25 packet with parameter 1.
     *
     * @return 14-byte packet
     */
    public static byte[] buildStateOffPacket() {
        // Same layout as buildStateOnPacket. The only difference is the parameter byte at offset
        // 13, which is 1 here instead of 0.
        final int offsetPacket = 12;
        byte[] packet = new byte[14];
        packet[0] = -85;
        packet[3] = 6;
        packet[8] = 1;
        packet[10] = 25;
        packet[offsetPacket]     = 1;
        packet[offsetPacket + 1] = 1;
        return packet;
    }

    /** Builds a cmd/12 query packet (13 bytes). */
    public static byte[] buildQuery12Packet() {
        // Written as a literal: 0xAB start, length field 5, kind 1 at byte 8, command 12 at byte
        // 10 and a zero payload length at byte 12.
        return new byte[]{-85, 0, 0, 5, 0, 0, 0, 0, 1, 0, 12, 0, 0};
    }

    /** Builds a cmd/6 query packet (13 bytes). */
    public static byte[] buildQuery6Packet() {
        byte[] packet = new byte[13];
        packet[0] = -85;
        packet[3] = 5;
        packet[8] = 1;
        packet[10] = 6;
        packet[12] = 0;
        return packet;
    }

    /** Builds a cmd/87 query packet (13 bytes). */
    public static byte[] buildQuery87Packet() {
        // Query packets carry no payload. Byte 12 keeps its default 0 and the array ends right
        // after it, at 13 bytes.
        byte[] packet = new byte[13];
        packet[0] = -85;
        packet[3] = 5;
        packet[8] = 1;
        packet[10] = 87;
        return packet;
    }

    /** Builds a cmd/24 query packet (13 bytes). */
    public static byte[] buildQuery24Packet() {
        byte[] packet = new byte[13];
        packet[0] = -85;
        packet[3] = 5;
        packet[8] = 1;
        packet[10] = 24;
        return packet;
    }

    /** Builds a cmd/10 on/off packet. */
    public static byte[] buildFlag10Packet(boolean enabled) {
        // Payload length 1 goes at byte 12 and the flag at byte 13, which is 1 when enabled and 0
        // otherwise. The cmd/9, 8, 41 and 32 builders below share this exact layout and differ
        // only in byte 10.
        byte[] packet = new byte[14];
        packet[0] = -85;
        packet[3] = 5;
        packet[8] = 1;
        packet[10] = 10;
        packet[12] = 1;
        packet[13] = (byte) (enabled ? 1 : 0);
        return packet;
    }

    /** Builds a cmd/9 on/off packet. */
    public static byte[] buildFlag9Packet(boolean enabled) {
        byte[] packet = new byte[14];
        packet[0] = -85;
        packet[3] = 5;
        packet[8] = 1;
        packet[10] = 9;
        packet[12] = 1;
        packet[13] = (byte) (enabled ? 1 : 0);
        return packet;
    }

    /** Builds a cmd/8 on/off packet. */
    public static byte[] buildFlag8Packet(boolean enabled) {
        byte[] packet = new byte[14];
        packet[0] = -85;
        packet[3] = 5;
        packet[8] = 1;
        packet[10] = 8;
        packet[12] = 1;
        packet[13] = (byte) (enabled ? 1 : 0);
        return packet;
    }

    /** Builds a cmd/41 on/off packet. */
    public static byte[] buildFlag41Packet(boolean enabled) {
        byte[] packet = new byte[14];
        packet[0] = -85;
        packet[3] = 5;
        packet[8] = 1;
        packet[10] = 41;
        packet[12] = 1;
        packet[13] = (byte) (enabled ? 1 : 0);
        return packet;
    }

    /** Builds a cmd/32 on/off packet. */
    public static byte[] buildFlag32Packet(boolean enabled) {
        byte[] packet = new byte[14];
        packet[0] = -85;
        packet[3] = 5;
        packet[8] = 1;
        packet[10] = 32;
        packet[12] = 1;
        packet[13] = (byte) (enabled ? 1 : 0);
        return packet;
    }

    /** Builds a cmd/33 query packet (13 bytes). */
    public static byte[] buildQuery33Packet() {
        byte[] packet = new byte[13];
        packet[0] = -85;
        packet[3] = 5;
        packet[8] = 1;
        packet[10] = 33;
        return packet;
    }

    /** Builds a cmd/28 query packet (13 bytes). */
    public static byte[] buildQuery28Packet() {
        byte[] packet = new byte[13];
        packet[0] = -85;
        packet[3] = 5;
        packet[8] = 1;
        packet[10] = 28;
        packet[12] = 0;
        return packet;
    }

    /** Builds a cmd/49 query packet (13 bytes). */
    public static byte[] buildQuery49Packet() {
        byte[] packet = new byte[13];
        packet[0] = -85;
        packet[3] = 5;
        packet[8] = 1;
        packet[10] = 49;
        return packet;
    }

    /** Builds a cmd/48 query packet (13 bytes). */
    public static byte[] buildQuery48Packet() {
        byte[] packet = new byte[13];
        packet[0] = -85;
        packet[3] = 5;
        packet[8] = 1;
        packet[10] = 48;
        return packet;
    }

    /** Builds a cmd/51 query packet (13 bytes). */
    public static byte[] buildQuery51Packet() {
        byte[] packet = new byte[13];
        packet[0] = -85;
        packet[3] = 5;
        packet[8] = 1;
        packet[10] = 51;
        return packet;
    }

    /** Builds a cmd/106 query packet (13 bytes). */
    public static byte[] buildQuery106Packet() {
        byte[] packet = new byte[13];
        packet[0] = -85;
        packet[3] = 5;
        packet[8] = 1;
        packet[10] = 106;
        return packet;
    }

    /**
     * Builds a text packet (kind 2) carrying {@code text} under the given command code.
     */
    public static byte[] buildTextPacket(String text, int type) {
        // The text passes through BraceletUtils.trimMessage before encoding. getBytes uses the
        // platform default charset, so every length field below counts encoded bytes, not
        // characters.
        byte[] textBytes = BraceletUtils.trimMessage(text).getBytes();
        // 14 header bytes precede the text, so a 3-byte text gives a 17-byte packet.
        int length = textBytes.length + 14;
        byte[] packet = new byte[length];
        int index = 0;
        packet[0] = -85;
        // The length field is the text bytes plus 6, so 3 text bytes give 9. Each length cast
        // keeps only the low 8 bits, so a text of 250 bytes or more wraps these fields.
        packet[3] = (byte) (textBytes.length + 5 + 1);
        packet[8] = 2;
        packet[10] = (byte) type;
        // There are two length bytes. Byte 12 counts the text plus the length prefix at byte 13,
        // which is 4 for a 3-byte text. Byte 13 counts the text alone, which is 3.
        packet[12] = (byte) (textBytes.length + 1);
        packet[13] = (byte) textBytes.length;
        for (int i = 0; i < textBytes.length; i++) {
            packet[i + 14] = textBytes[i];
        }
        // hex form of the packet; not used further
        String hex = "";
        for (; index < length; index++) {
            String part = Integer.toHexString(packet[index]);
            if (part.length() > 2) {
                part = part.substring(part.length() - 2);
            } else if (part.length() < 2) {
                part = "0" + part;
            }
            hex = hex + part;
        }
        return packet;
    }

    /**
     * Builds the alarm list packet (cmd/2), 5 bytes per alarm.
     */
    public static byte[] buildAlarmPacket(List<AlarmInfo> list) {
        // Each alarm takes 5 payload bytes after a 13-byte header. Two alarms give a 23-byte
        // packet, a length field of 15 and a payload length of 10. An empty list gives a 13-byte
        // packet with payload length 0.
        byte[] packet = new byte[list.size() * 5 + 13];
        packet[0] = -85;
        packet[3] = (byte) (list.size() * 5 + 5);
        packet[8] = 1;
        packet[10] = 2;
        packet[12] = (byte) (list.size() * 5);
        for (int i = 0; i < list.size(); i++) {
            int alarmtHour = list.get(i).getAlarmtHour();
            int alarmtMin = list.get(i).getAlarmtMin();
            int alarmId = list.get(i).getAlarmId();
            int alarmtData = list.get(i).getAlarmtData();
            // Both branches pack a date taken from the current clock together with the alarm's
            // hour, minute and id. In this repeat branch the fifth byte carries the whole
            // alarmtData value.
            if (list.get(i).isRepeat()) {
                Locale locale = Locale.ENGLISH;
                // The current hour and minute are parsed back from an HH:mm string, which
                // SimpleDateFormat renders in the default time zone. The comparison below uses a
                // strict <, so an alarm set for the current minute stays on today's date.
                String now = new SimpleDateFormat("HH:mm", locale)
                        .format(new Date(System.currentTimeMillis()));
                int nowHour = Integer.parseInt(now.split(":")[0]);
                int nowMin = Integer.parseInt(now.split(":")[1]);
                DateFormat format = new SimpleDateFormat("yyyyMMdd", locale);
                format.format(new Date(System.currentTimeMillis()));
                // an alarm time already passed today is scheduled for tomorrow
                char[] cs = format.format(alarmtHour == nowHour && alarmtMin < nowMin || alarmtHour < nowHour
                        ? new Date(System.currentTimeMillis() + 86400000L) : new Date(System.currentTimeMillis()))
                        .toCharArray();
                // The year comes from characters 2–3 of the yyyyMMdd string, minus one in this
                // branch. For 20250314 that gives 24, with month 3 and day 14.
                int year = charToDigit(cs[2]) * 10 + charToDigit(cs[3]) - 1;
                int month = charToDigit(cs[4]) * 10 + charToDigit(cs[5]);
                int day = charToDigit(cs[6]) * 10 + charToDigit(cs[7]);
                int base = i * 5;
                // The five bytes hold, in order: 6-bit year and the month's top 2 bits; the
                // month's low 2 bits, 5-bit day and the hour's top bit; 4 hour bits and the
                // minute's top 4 bits; the minute's low 2 bits with the id at bits 3–5; and the
                // data byte. Hour 7, minute 30 puts 0x77 in the third byte and 0x80 plus id<<3 in
                // the fourth. Inputs are not masked, so an id above 7 would spill into the minute
                // bits.
                packet[base + 13] = (byte) (year << 2 | month >> 2);
                packet[base + 14] = (byte) ((month & 3) << 6 | day << 1 | alarmtHour >> 4);
                packet[base + 15] = (byte) ((alarmtHour & 0xf) << 4 | alarmtMin >> 2);
                packet[base + 16] = (byte) ((alarmtMin & 3) << 6 | alarmId << 3);
                packet[base + 17] = (byte) alarmtData;
            } else {
                // Only bit 7 of alarmtData reaches the packet for a non-repeating alarm. The
                // remaining bits are dropped from the fifth byte.
                int enableBit = alarmtData & 0x80;
                Locale locale = Locale.ENGLISH;
                String now = new SimpleDateFormat("HH:mm", locale)
                        .format(new Date(System.currentTimeMillis()));
                int nowHour = Integer.parseInt(now.split(":")[0]);
                int nowMin = Integer.parseInt(now.split(":")[1]);
                // Here the test is <=, so an alarm set for the current minute counts as already
                // passed and is dated tomorrow. 86400000 ms is one day.
                char[] cs = new SimpleDateFormat("yyyyMMdd", locale)
                        .format(alarmtHour == nowHour && alarmtMin <= nowMin || alarmtHour < nowHour
                        ? new Date(System.currentTimeMillis() + 86400000L) : new Date(System.currentTimeMillis()))
                        .toCharArray();
                // No year adjustment in this branch, so 20250314 packs year 25.
                int year = charToDigit(cs[2]) * 10 + charToDigit(cs[3]);
                int month = charToDigit(cs[4]) * 10 + charToDigit(cs[5]);
                int day = charToDigit(cs[6]) * 10 + charToDigit(cs[7]);
                int base = i * 5;
                packet[base + 13] = (byte) (year << 2 | month >> 2);
                packet[base + 14] = (byte) ((month & 3) << 6 | day << 1 | alarmtHour >> 4);
                packet[base + 15] = (byte) ((alarmtHour & 0xf) << 4 | alarmtMin >> 2);
                packet[base + 16] = (byte) ((alarmtMin & 3) << 6 | alarmId << 3);
                packet[base + 17] = (byte) enableBit;
            }
        }
        return packet;
    }

    /** Builds the drink reminder packet (cmd/22). */
    public static byte[] buildDrinkPacket(DrinkInfo info) {
        int drinkStartHour = info.getDrinkStartHour();
        int drinkStartMin = info.getDrinkStartMin();
        int drinkEndHour = info.getDrinkEndHour();
        int drinkEndMin = info.getDrinkEndMin();
        int drinkPeriod = info.getDrinkPeriod();
        int drinkEnable = info.getDrinkEnable() ? 1 : 0;
        byte[] packet = new byte[17];
        packet[0] = -85;
        packet[3] = 9;
        packet[8] = 1;
        packet[10] = 22;
        packet[12] = 4;
        // Additive operators bind tighter than shifts, so the middle term is drinkPeriod << 4.
        // Enable sits in bit 7, the period in bits 4–6 and the start hour's top 4 bits below.
        // Enabled, period 2 and start hour 9 give 0x80 | 0x20 | 4 = 0xA4.
        packet[13] = (byte) (drinkEnable << 7 | drinkPeriod - 1 + 1 << 4 | drinkStartHour >> 1);
        // The start hour's low bit goes to bit 7, the 6-bit start minute to bits 1–6, and the end
        // hour's top bit to bit 0.
        packet[14] = (byte) ((drinkStartHour & 1) << 7 | drinkStartMin << 1 | drinkEndHour >> 4);
        // The end hour's low 4 bits come first, then the end minute is split 4 + 2 across bytes 15
        // and 16. Bits 0–5 of byte 16 stay 0.
        packet[15] = (byte) ((drinkEndHour & 0xf) << 4 | drinkEndMin >> 2);
        packet[16] = (byte) ((drinkEndMin & 3) << 6);
        return packet;
    }

    /** Builds the medication reminder packet (cmd/21). */
    public static byte[] buildMedicalPacket(MedicalInfo info) {
        int medicalStartHour = info.getMedicalStartHour();
        int medicalStartMin = info.getMedicalStartMin();
        int medicalEndHour = info.getMedicalEndHour();
        int medicalEndMin = info.getMedicalEndMin();
        int medicalPeriod = info.getMedicalPeriod();
        int medicalEnable = info.getMedicalEnable() ? 1 : 0;
        byte[] packet = new byte[17];
        packet[0] = -85;
        packet[3] = 9;
        packet[8] = 1;
        packet[10] = 21;
        packet[12] = 4;
        // Unlike the drink layout, byte 13 holds only enable and start hour. The period goes into
        // the low 6 bits of byte 16, after the end minute's last 2 bits.
        packet[13] = (byte) (medicalEnable << 7 | medicalStartHour >> 1);
        packet[14] = (byte) ((medicalStartHour & 1) << 7 | medicalStartMin << 1 | medicalEndHour >> 4);
        packet[15] = (byte) ((medicalEndHour & 0xf) << 4 | medicalEndMin >> 2);
        packet[16] = (byte) ((medicalEndMin & 3) << 6 | medicalPeriod);
        return packet;
    }

    /** Builds the meeting reminder packet (cmd/23). */
    public static byte[] buildMeetingPacket(MeetingInfo info) {
        int meetingYear = info.getMeetingYear();
        int meetingMonth = info.getMeetingMonth();
        int meetingDay = info.getMeetingDay();
        int meetingHour = info.getMeetingHour();
        int meetingMin = info.getMeetingMin();
        int meetingEnable = info.getMeetingEnable() ? 1 : 0;
        byte[] packet = new byte[18];
        packet[0] = -85;
        packet[3] = 10;
        packet[8] = 1;
        packet[10] = 23;
        packet[12] = 5;
        // The date packing matches the alarm bytes. Year 25, month 3, day 14, hour 9, minute 30
        // give 0x64, 0xDC, 0x97, 0x80. The year has only 6 bits, so it must be 0–63.
        packet[13] = (byte) (meetingYear << 2 | meetingMonth >> 2);
        packet[14] = (byte) ((meetingMonth & 3) << 6 | meetingDay << 1 | meetingHour >> 4);
        packet[15] = (byte) ((meetingHour & 0xf) << 4 | meetingMin >> 2);
        packet[16] = (byte) ((meetingMin & 3) << 6);
        // The enable flag sits alone in bit 7 of the final byte.
        packet[17] = (byte) ((byte) meetingEnable << 7);
        return packet;
    }

    /** Builds the measurement values packet (cmd/26). */
    public static byte[] buildMeasurePacket(MesureInfo info) {
        int mesureInfoHR = info.getMesureInfoHR();
        int mesureInfoSBP = info.getMesureInfoSBP();
        int mesureInfoDBP = info.getMesureInfoDBP();
        byte[] packet = new byte[16];
        packet[0] = -85;
        packet[3] = 8;
        packet[8] = 1;
        packet[10] = 26;
        packet[11] = 0;
        packet[12] = 3;
        // Each reading is cast to one byte, so values above 255 keep only their low 8 bits.
        packet[13] = (byte) mesureInfoHR;
        packet[14] = (byte) mesureInfoSBP;
        packet[15] = (byte) mesureInfoDBP;
        return packet;
    }

    /** Builds the sedentary reminder packet (cmd/7). */
    public static byte[] buildSitPacket(SitInfo info) {
        int sitStartHour = info.getSitStartHour();
        int sitStartMin = info.getSitStartMin();
        int sitEndHour = info.getSitEndHour();
        int sitEndMin = info.getSitEndMin();
        int sitPeriod = info.getSitPeriod();
        int sitEnable = info.getSitEnable() ? 1 : 0;
        byte[] packet = new byte[17];
        packet[0] = -85;
        packet[3] = 9;
        packet[8] = 1;
        packet[10] = 7;
        packet[12] = 4;
        // Same bit layout and precedence as buildDrinkPacket, with sitPeriod in bits 4–6, sent
        // under command 7.
        packet[13] = (byte) (sitEnable << 7 | sitPeriod - 1 + 1 << 4 | sitStartHour >> 1);
        packet[14] = (byte) ((sitStartHour & 1) << 7 | sitStartMin << 1 | sitEndHour >> 4);
        packet[15] = (byte) ((sitEndHour & 0xf) << 4 | sitEndMin >> 2);
        packet[16] = (byte) ((sitEndMin & 3) << 6);
        return packet;
    }

    /** Builds the switch settings packet (cmd/30), one bit per switch. */
    public static byte[] buildSwitchPacket(SwitchInfo info) {
        boolean timeFormat = info.getTimeFormat();
        boolean unitProduction = info.getUnitProduction();
        boolean liftTheWrist = info.getLiftTheWrist();
        boolean continuousHR = info.getContinuousHR();
        boolean dontDisturb = info.getDontDisturb();
        byte[] packet = new byte[14];
        int flags = 0;
        packet[0] = -85;
        packet[3] = 5;
        packet[8] = 1;
        packet[10] = 30;
        packet[12] = 1;
        // Plain assignment is enough because flags is still 0 here. The later switches are OR-ed
        // in: bit 6 unitProduction, bit 5 liftTheWrist, bit 3 continuousHR and bit 2 dontDisturb.
        // All five on gives 0xEC.
        if (timeFormat) {
            flags = 128;
        }
        if (unitProduction) {
            flags |= 0x40;
        }
        if (liftTheWrist) {
            flags |= 0x20;
        }
        if (continuousHR) {
            flags |= 8;
        }
        packet[13] = (byte) (dontDisturb ? flags | 4 : flags);
        return packet;
    }

    /** Builds the user calibration packet (cmd/31); values are clamped to 0..250. */
    public static byte[] buildCalibrationPacket(UserCalibration calibration) {
        int userCalibrationSBP = calibration.getUserCalibrationSBP();
        int userCalibrationHR = calibration.getUserCalibrationHR();
        // Clamping keeps each value inside one unsigned byte. For example, 300 becomes 250 and -5
        // becomes 0.
        if (userCalibrationSBP > 250) {
            userCalibrationSBP = 250;
        } else if (userCalibrationSBP <= 0) {
            userCalibrationSBP = 0;
        }
        if (userCalibrationHR > 250) {
            userCalibrationHR = 250;
        } else if (userCalibrationHR <= 0) {
            userCalibrationHR = 0;
        }
        byte[] packet = new byte[15];
        packet[0] = -85;
        packet[3] = 5;
        packet[8] = 1;
        packet[10] = 31;
        packet[12] = 2;
        packet[13] = (byte) userCalibrationSBP;
        packet[14] = (byte) userCalibrationHR;
        return packet;
    }

    /** Builds the screensaver settings packet (cmd/50). */
    public static byte[] buildColorPacket(DeviceSettings mSettings) {
        int mode = mSettings.getMode();
        int color = mSettings.getColor();
        int screenBrightness = mSettings.getBrightness();
        int duration = mSettings.getDelay();
        boolean isOn = mSettings.isEnabled();

        // Color.red, green and blue extract the 8-bit channels of the ARGB int. Alpha is ignored.
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        // color to rgb565
        byte[] color565 = BraceletUtils.packRgb565((byte) r, (byte) g, (byte) b);

        final int offsetPacket = 12;
        byte[] packet = new byte[20];
        packet[0] = -85;
        packet[3] = 12;
        packet[8] = 1;
        packet[10] = 50;
        packet[offsetPacket] = 7;
        // The two RGB565 bytes land at offsets 13 and 14, in the order BraceletUtils.packRgb565
        // returns them.
        packet[offsetPacket + 1] = color565[0];
        packet[offsetPacket + 2] = color565[1];
        packet[offsetPacket + 3] = 0;
        // Brightness and delay are each cast to one byte, so only their low 8 bits are sent.
        packet[offsetPacket + 4] = (byte) screenBrightness;
        packet[offsetPacket + 5] = 0;
        packet[offsetPacket + 6] = (byte) duration;
        // The state byte starts with bits 7 and 6 set. Enabled adds bit 5 and mode 1 adds bit 4,
        // so an enabled mode-1 setting sends 0xF0. Any mode other than 1 leaves bit 4 clear.
        int state = 0b11000000;
        if (isOn) {
            state += 0b1 << 5;
        }

        if (mode == 1) {
            state += 0b1 << 4; //type
        }
        packet[offsetPacket + 7] = (byte) state;

        return packet;
    }

    /**
     * Builds a 15-byte countdown packet (cmd/27).
     * <pre>Offset 14: minutes (byte)</pre>
     */
    public static byte[] buildCountdownPacket(int minutes) {
        // Literal layout: length field 7, kind 1, command 27, payload length 2, a zero at byte 13
        // and the minutes at byte 14. Minutes above 255 keep only their low 8 bits.
        return new byte[]{
                (byte) 0xab, (byte) 0x00, 0, 7, 0, 0,
                (byte) 0, (byte) 0, (byte) 1, (byte) 0, (byte) 27, (byte) 0, (byte) 2, (byte) 0, (byte) minutes
        };
    }

    /** Builds the unix time packet (cmd/3), timestamp big-endian at offsets 13–16. */
    public static byte[] buildUnixTimePacket(int timestamp) {

        // The array is 20 bytes although the payload ends at byte 16, so bytes 17–19 stay 0.
        byte[] packet = new byte[20];
        int offset = 12;
        packet[0] = -85;
        packet[3] = 8;
        packet[8] = 1;
        packet[10] = 3;
        packet[offset] = 4;
        // Big-endian split: 0x5F5E1000 becomes 0x5F, 0x5E, 0x10, 0x00. The shift of a negative
        // value sign-extends, but the byte cast drops those bits, so the raw bytes still come out.
        packet[offset + 1] = (byte) (timestamp >> 24);
        packet[offset + 2] = (byte) ((timestamp & 0x00ff0000) >> 16);
        packet[offset + 3] = (byte) ((timestamp & 0x0000ff00) >> 8);
        packet[offset + 4] = (byte) (timestamp & 0x000000ff);

        return packet;

    }

    /** Builds the user info packet (cmd/4). */
    public static byte[] buildUserPacket(UserInfo mUserInfo) {

        int offset1 = 12;

        int personAge = mUserInfo.getAge();

        int height = mUserInfo.getUserHeight();
        int weight = mUserInfo.getUserWeight();

        byte[] packet = new byte[16];
        packet[0] = -85;
        packet[3] = 8;
        packet[8] = 1;
        packet[10] = 4;
        packet[offset1] = 4;

        // Age is OR-ed with 0x80, so bit 7 is always set and age must fit in 7 bits (0–127). Age
        // 30 sends 0x9E.
        packet[offset1 + 1] = (byte) (0x80 | (personAge));
        // Height and weight are each cast to one byte; a height of 180 goes out as 0xB4.
        packet[offset1 + 2] = (byte) (height);
        packet[offset1 + 3] = (byte) (weight);


        return packet;
    }

    /** Builds the current date and time packet (cmd/1). */
    public static byte[] buildTimePacket() {
        byte[] packet = new byte[17];
        packet[0] = -85;
        packet[3] = 9;
        // The clock is read once and the digits are sliced from one string, so all six fields come
        // from the same instant in the default time zone.
        char[] cs = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(new Date(System.currentTimeMillis()))
                .toCharArray();
        // The year is taken from characters 2–3, so 2025 gives 25.
        int year = charToDigit(cs[2]) * 10 + charToDigit(cs[3]);
        int month = charToDigit(cs[4]) * 10 + charToDigit(cs[5]);
        int day = charToDigit(cs[6]) * 10 + charToDigit(cs[7]);
        int hour = charToDigit(cs[8]) * 10 + charToDigit(cs[9]);
        int minute = charToDigit(cs[10]) * 10 + charToDigit(cs[11]);
        int second = charToDigit(cs[12]) * 10 + charToDigit(cs[13]);
        packet[8] = 1;
        packet[10] = 1;
        packet[12] = 4;
        packet[13] = (byte) (year << 2 | month >> 2);
        // The packing matches the alarm bytes, with seconds in the low 6 bits of byte 16. For
        // 14:05:09, byte 15 is 0xE1 and byte 16 is 0x49.
        packet[14] = (byte) (day << 1 | (month & 3) << 6 | hour >> 4);
        packet[15] = (byte) ((hour & 0xf) << 4 | minute >> 2);
        packet[16] = (byte) ((3 & minute) << 6 | second);
        return packet;
    }


    // =========================================================================
    // Reply builders
    // =========================================================================

    /**
     * Builds a 20-byte reply packet starting with {@code 0x55 0xAA}.
     *
     * <pre>
     * Offset  5 : param1
     * Offset  7 : param2
     * Offset 18 : canReply
     * </pre>
     */
    public static byte[] buildRawPacket(int param1, int param2, byte canReply) {
        // Unlike the command packets, this one starts with 0x55 0xAA, and bytes 8–17 and 19 stay
        // 0. Only the low 8 bits of param1 and param2 are kept.
        byte[] packet = new byte[20];
        packet[0] = (byte) 0x55;
        packet[1] = (byte) 0xaa;
        packet[2] = 0;
        packet[3] = 0;
        packet[4] = 0;
        packet[5] = (byte) param1;
        packet[6] = 0;
        packet[7] = (byte) param2;
        packet[18] = canReply;
        return packet;
    }


    // =========================================================================
    // Parsers
    // =========================================================================

    /**
     * Decodes a packed 4-byte date/time (6-bit year, 4-bit month, 5-bit day,
     * 5-bit hour, 6-bit minute, 6-bit second) into {@code 20yy-MM-dd HH:mm:ss}.
     */
    public static String parseDateTime(byte[] dateArr) {
        // Only the first four bytes are read, so callers can pass a longer record array. The bit
        // layout mirrors the builders. Bytes 0x64 0xDC 0x97 0x80 decode to year 25, month 3, day
        // 14, 09:30:00.
        byte first = dateArr[0];
        // The & masks on the promoted bytes discard the sign extension. A negative first byte such
        // as 0xFC still yields year 63, not a negative number.
        int year = (first & 0xfc) >> 2;
        byte second = dateArr[1];
        int month = (first & 3) << 2 | (second & 0xc0) >> 6;
        int day = (second & 0x3e) >> 1;
        byte third = dateArr[2];
        int hour = (1 & second) << 4 | (third & 0xf0) >> 4;
        byte fourth = dateArr[3];
        int minute = (third & 0xf) << 2 | (fourth & 0xc0) >> 6;
        int sec = fourth & 0x3f;
        // Month, day and the three time fields get a leading zero below 10, so 9 is rendered as
        // 09.
        String dayText = day < 10 ? new StringBuilder("0").append(String.valueOf(day)).toString()
                : String.valueOf(day);
        String monthText = month < 10 ? new StringBuilder("0").append(String.valueOf(month)).toString()
                : String.valueOf(month);
        String hourText = hour < 10 ? new StringBuilder("0").append(String.valueOf(hour)).toString()
                : String.valueOf(hour);
        String minuteText = minute < 10 ? new StringBuilder("0").append(String.valueOf(minute)).toString()
                : String.valueOf(minute);
        String secondText = sec < 10 ? new StringBuilder("0").append(String.valueOf(sec)).toString()
                : String.valueOf(sec);
        StringBuilder builder = new StringBuilder();
        builder.append("20");
        builder.append(year);
        builder.append("-");
        builder.append(monthText);
        builder.append("-");
        builder.append(dayText);
        builder.append(" ");
        builder.append(hourText);
        builder.append(":");
        builder.append(minuteText);
        builder.append(":");
        builder.append(secondText);
        return builder.toString();
    }

    /**
     * Parses a heart-rate reading; blood pressure values are derived from the
     * heart rate and the two given reference values.
     *
     * @param packet   full received frame
     * @param measHR   first reference value
     * @param measSBP  second reference value
     * @param measDBP  unused
     */
    public static HeartInfo parseHeartInfo(byte[] packet, int measHR, int measSBP, int measDBP) {

        // The heart rate is the unsigned byte at offset 13. The & 0xff mask makes 0xB4 read as 180
        // instead of -76.
        byte value = packet[12 + 1];

        int heart = (value & 0xff);
        // Both pressures are computed by BraceletUtils from the heart rate and the measHR and
        // measSBP references. measDBP is not passed on.
        int highPressure = BraceletUtils.getHighPressure(heart, measHR, measSBP);
        int lowPressure = BraceletUtils.getLowPressure(heart, measHR, measSBP);

        return new HeartInfo(heart, highPressure, lowPressure);
    }

    /**
     * Parses a screensaver-configuration packet.
     *
     * <pre>
     * Offset 14: screenTime
     * Offset 16: screenColor (RGB565 high)
     * Offset 17: screenColor (RGB565 low)
     * Offset 18: screenBrightness
     * Offset 19: flags — bits 0..2 select the mode
     * </pre>
     *
     * @param packet full received frame
     * @return parsed {@link ScreensaverInfo}
     */
    public static ScreensaverInfo parseScreensaverInfo(byte[] packet) {
        // Offsets 13 and 15 are skipped, and every field is read as an unsigned byte.
        int screenTime = (packet[12 + 2] & 0xff);

        int screenColor01 = (packet[12 + 4] & 0xff);
        int screenColor02 = (packet[12 + 5] & 0xff);

        int screenBrightness = (packet[12 + 6] & 0xff);

        int[] intFlag = BraceletUtils.byteToBits(packet[12 + 7]);

        int screenMode;
        // The mode depends only on elements 0–2 of the byteToBits result: 0,0,0 gives 0; 0,0,1
        // gives 1; 0,1,0 gives 2. Any other combination falls back to 0.
        if (intFlag[0] == 0 && intFlag[1] == 0 && intFlag[2] == 0) {
            screenMode = 0;
        } else if (intFlag[0] == 0 && intFlag[1] == 0 && intFlag[2] == 1) {
            screenMode = 1;
        } else if (intFlag[0] == 0 && intFlag[1] == 1 && intFlag[2] == 0) {
            screenMode = 2;
        } else {
            screenMode = 0;
        }

        return new ScreensaverInfo(screenTime, screenColor01, screenColor02, screenBrightness, screenMode);
    }

    /**
     * Parses a step data packet: the slot count sits in the low 5 bits of
     * offset 16, followed by one 16-bit step value per slot.
     *
     * @param packet full received frame
     * @return parsed {@link MotionInfo}, or {@code null} if the frame is invalid
     */
    public static MotionInfo parseMotionInfo(byte[] packet, float weight, float age) {
        // The CRC check runs before the length check. A frame that fails it returns null without
        // any offset being read here.
        if (!BraceletUtils.verifyCrcPoly97Frame(packet)) {
            return null;
        }

        if (packet.length < 17) {
            return null;
        }

        String date = BraceletUtils.decodeDate(packet);

        // The slot count is the low 5 bits of byte 16, so at most 31. It is then cut to the pairs
        // actually present. A 25-byte frame announcing 31 slots yields (25-17)/2 = 4.
        int count = Math.min(packet[16] & 0x1f, (packet.length - 17) / 2);
        int offset = 17;
        ArrayList<Integer> data = new ArrayList<>();
        int totalStep = 0;
        for (int i = 0; i < count; i++) {

            int val01 = packet[offset] & 0xff;
            int val02 = packet[offset + 1] & 0xff;

            // Each slot is a big-endian 16-bit value, so bytes 0x01 0x2C give 300.
            int step = (val01 << 8) | val02;
            data.add(Integer.valueOf(step));
            totalStep += step;
            offset = offset + 2;

        }

        // Both calorie figures use the summed steps of the slots read. calorie2 also takes age
        // into account.
        float ccal = BraceletUtils.calorie2(weight, age, totalStep);
        float calorie = BraceletUtils.calorie(weight, totalStep);

        return new MotionInfo(date, ccal, calorie, totalStep, data);
    }

    /**
     * Parses a device-info reply.
     *
     * <pre>
     * Offset 13: deviceType
     * Offset  7: fontVersion high byte
     * Offset 14: fontVersion low byte
     * Offset 15: mainBoardVersion
     * Offset 17: feature bits 1
     * Offset 18: feature bits 2
     * </pre>
     *
     * @param packet full received frame
     * @return parsed {@link DeviceInfo}
     */
    public static DeviceInfo parseDeviceInfo(byte[] packet) {

        // The font version's high byte comes from header offset 7 and its low byte from offset 14.
        // For example, 0x01 and 0x05 give 261.
        int deviceType = (packet[12 + 1] & 0xff);
        int fontUpper = (packet[7] & 0xff);
        int fontLower = (packet[12 + 2] & 0xff);
        int fontVersion = fontUpper << 8 | fontLower;
        int mainBoardVersion = (packet[12 + 3] & 0xff);
        BraceletUtils.byteToBits(packet[12 + 4]);
        int[] feat1 = BraceletUtils.byteToBits(packet[12 + 5]);
        int[] feat2 = BraceletUtils.byteToBits(packet[12 + 6]);

        String version = BraceletUtils.formatVersion(fontVersion, mainBoardVersion);

        // Music sync is reported on when element 0 of the offset-17 bits is anything but 1. The
        // other two flags require exactly 1.
        boolean isSyncMusicOn = feat1[0] != 1;
        boolean isOffUpgrade = (feat1[2] == 1);

        boolean supportBloodPressure = feat2[0] == 1;

        return new DeviceInfo(deviceType, fontVersion, mainBoardVersion, version, isSyncMusicOn, isOffUpgrade, supportBloodPressure);

    }

    /**
     * Parses stored blood pressure records: the record count sits at offset 15,
     * followed by 7-byte records (4-byte date, heart rate, systolic, diastolic).
     *
     * @param packet full received frame
     * @return the valid records, or {@code null} if the frame is invalid or empty
     */
    public static List<OffBpInfo> parseOffBpList(byte[] packet) {

        // A failed CRC returns null, the same result as a too-short frame or a zero count below.
        // Callers cannot tell these three cases apart.
        if (!BraceletUtils.verifyCrcPoly97Frame(packet)) {
            return null;
        }

        List<OffBpInfo> beenList = new ArrayList<OffBpInfo>();
        if (packet.length < 16) {
            return null;
        }

        int count = packet[15] & 0xff;
        LogUtils2.logInfo("BleProtocol.class", "count = " + count);
        // A zero count returns null rather than an empty list.
        if (count == 0) {
            return null;
        }
        // The count is capped by the 7-byte records that fit after offset 16, so a 30-byte frame
        // yields at most 2 records.
        count = Math.min(count, (packet.length - 16) / 7);
        for (int i = 0; i < count; i++) {

            byte[] dateArr = new byte[7];

            for (int j = 0; j < 7; j++) {
                // Record i starts at 16 + 7i. parseDateTime then uses only its first four bytes.
                dateArr[j] = packet[12 + 4 + i * 7 + j];
            }
            String offBpInfoTime = parseDateTime(dateArr);

            int offBpInfoHR = dateArr[4] & 0xff;
            int offBpInfoSBP = dateArr[5] & 0xff; //高压
            int offBpInfoDBP = dateArr[6] & 0xff; //低压

            LogUtils2.logInfo("BleProtocol.class", "measure_heart = " + offBpInfoHR);
            LogUtils2.logInfo("BleProtocol.class", "systolic = " + offBpInfoSBP);
            LogUtils2.logInfo("BleProtocol.class", "diastolic = " + offBpInfoDBP);
            OffBpInfo info = new OffBpInfo(offBpInfoTime, offBpInfoHR, offBpInfoSBP, offBpInfoDBP);

            // A record is kept only when its date string is non-empty, its heart rate and
            // diastolic value are above 0, and BraceletUtils.isValidDateTime accepts the date.
            // Other records are dropped silently.
            if (!info.getOffBpInfoTime().equals("") && info.getOffBpInfoHR() > 0 &&
                    info.getOffBpInfooDBP() > 0 && info.getOffBpInfooDBP() > 0 && BraceletUtils.isValidDateTime(info.getOffBpInfoTime())) {
                beenList.add(info);
            }
        }

        return beenList;
    }

    /**
     * Parses stored sport records: the record count sits at offset 15,
     * followed by 14-byte records.
     *
     * <pre>
     * Record offset  0– 3: date
     * Record offset  4– 5: duration
     * Record offset  6   : type (high nibble) / UI type (low nibble)
     * Record offset  7– 8: steps
     * Record offset  9–10: calorie
     * Record offset 11–12: distance (in units of 10)
     * Record offset 13   : heart rate
     * </pre>
     *
     * @param packet full received frame
     * @return the records, or {@code null} if the frame is invalid or empty
     */
    public static List<OffMotionModleInfo> parseOffMotionList(byte[] packet) {

        if (!BraceletUtils.verifyCrcPoly97Frame(packet)) {
            return null; //无效数据（crc校验不对等情况）
        }

        List<OffMotionModleInfo> beenList = new ArrayList<OffMotionModleInfo>();

        if (packet.length < 16) {
            return null;
        }

        int count = packet[15] & 0xff;
        if (count == 0) {
            return null;
        }
        // The count is capped by the 14-byte records after offset 16, so a 44-byte frame holds at
        // most 2 records.
        count = Math.min(count, (packet.length - 16) / 14);
        for (int i = 0; i < count; i++) {

            byte[] dateArr = new byte[14];

            for (int j = 0; j < 14; j++) {
                dateArr[j] = packet[12 + 4 + i * 14 + j];
            }
            String date = parseDateTime(dateArr);

            // Duration, steps, calorie and distance are each a big-endian 16-bit value. 0x00 0x3C
            // gives a duration of 60.
            int offMotionDuration = (dateArr[4] & 0xff) << 8 | dateArr[5] & 0xff;
            byte offMotionType = dateArr[6];

            int offMotionStep = (dateArr[7] & 0xff) << 8 | dateArr[8] & 0xff;

            int offMotionCalorie = (dateArr[9] & 0xff) << 8 | dateArr[10] & 0xff;
            int offMotionDiscance = (dateArr[11] & 0xff) << 8 | dateArr[12] & 0xff;
            int offMotionHeart = dateArr[13] & 0xff;

            OffMotionModleInfo info = new OffMotionModleInfo();
            info.setOffMotionDate(date);
            info.setOffMotionDuration(offMotionDuration);
            // The type byte is signed, but masking after the shift keeps just the high nibble.
            // 0xA3 gives type 10 and UI type 3.
            info.setOffMotionType((offMotionType >> 4) & 0x0f);
            info.setOffMotionUiType(offMotionType & 0x0f);
            info.setOffMotionStep(offMotionStep);
            info.setOffMotionCalorie(offMotionCalorie);
            // The raw distance is multiplied by 10 before storing, so 125 becomes 1250.
            info.setOffMotionDiscance(offMotionDiscance * 10);
            info.setOffMotionHeart(offMotionHeart);


            if (!info.getOffMotionDate().equals("")) {
                beenList.add(info);
            }
        }

        return beenList;
    }

    /**
     * Parses a sleep data packet: the entry count sits at offset 15, followed by
     * 2-byte entries (5-bit hour, 6-bit minute, 4-bit sleep state).
     *
     * @param packet full received frame
     * @return parsed {@link SleepInfo}, or {@code null} if the frame is invalid
     */
    public static SleepInfo parseSleepInfo(byte[] packet) {
        if (!BraceletUtils.verifyCrcPoly97Frame(packet)) {
            return null;
        }
        // 18 bytes guarantee that offsets 16 and 17, the first entry read just below, exist even
        // when the count is 0.
        if (packet.length < 18) {
            return null;
        }
        // The count stays a signed byte, so a value above 127 is negative and Math.min then yields
        // no entries.
        byte count = packet[15];
        // (packet.length - 16) / 2 entries fit, so a 24-byte frame allows at most 4.
        int entries = Math.min(count, (packet.length - 16) / 2);
        ArrayList<SleepData> list = new ArrayList<>();
        String date = BraceletUtils.adjustSleepDate(BraceletUtils.decodeDate(packet));
        byte first = packet[16];
        // The first entry's time gives the start: a 5-bit hour from the top of byte 16 and a 6-bit
        // minute from its low 3 bits plus the top 3 bits of byte 17. 0x5A 0x60 gives 11:19.
        int startHour = (first & 0xf8) >> 3;
        int startMin = (first & 7) << 3 | (packet[17] & 0xe0) >> 5;
        int beforeSleepMinutes;
        // A start from 08:00 up to 22:59 counts as no lead-in time. Any other start puts a stage-0
        // marker at 23:00 first in the list. beforeSleepMinutes then comes from
        // BraceletUtils.minutesBetween from 23:00 to the start.
        if (startHour < 23 && startHour >= 8) {
            beforeSleepMinutes = 0;
        } else {
            SleepData data = new SleepData("0", "23:00");
            StringBuilder builder = new StringBuilder();
            if (startHour < 10) {
                builder.append("0");
            } else {
                builder.append("");
            }
            String hourText = builder.append(startHour).toString();
            StringBuilder builder1 = new StringBuilder();
            if (startMin < 10) {
                builder1.append("0");
            } else {
                builder1.append("");
            }
            String minuteText = builder1.append(startMin).toString();
            list.add(data);
            beforeSleepMinutes = BraceletUtils.minutesBetween("23:00", hourText + ":" + minuteText);
        }
        int stageTwoMinutes = 0;
        int stageFourCount = 0;
        int markHour = 0;
        int markMinute = 0;
        int sleepMinutes = 0;
        int stageThreeMinutes = 0;
        // Each entry is paired with the next entry's time to measure how long its stage lasted.
        // The last entry is paired with its own time.
        for (int i = 0; i < entries; i++) {
            int pos = i * 2 + 16;
            byte high = packet[pos];
            int next = pos + 1;
            byte low = packet[next];
            int hour = (high & 0xf8) >> 3;
            int minute = (low & 0xe0) >> 5 | (high & 7) << 3;
            int nextHour;
            int nextMinute;
            if (i < entries - 1) {
                int nextPos = (i + 1) * 2 + 16;
                byte nextHigh = packet[nextPos];
                nextHour = (nextHigh & 0xf8) >> 3;
                nextMinute = (packet[nextPos + 1] & 0xe0) >> 5 | (nextHigh & 7) << 3;
            } else {
                nextMinute = minute;
                nextHour = hour;
            }
            String hourText = (hour < 10 ? new StringBuilder("0") : new StringBuilder(""))
                    .append(hour).toString();
            String minuteText = (minute < 10 ? new StringBuilder("0") : new StringBuilder(""))
                    .append(minute).toString();
            String nextHourText = (nextHour < 10 ? new StringBuilder("0") : new StringBuilder(""))
                    .append(nextHour).toString();
            String nextMinuteText = (nextMinute < 10 ? new StringBuilder("0") : new StringBuilder(""))
                    .append(nextMinute).toString();
            // The stage is the low 4 bits of the entry's second byte, whose top 3 bits also hold
            // the minute's low bits. 0x63 is stage 3.
            int stage = packet[next] & 0xf;
            list.add(new SleepData(String.valueOf(stage), hourText + ":" + minuteText));
            // Stage 1 records a mark time and stages 2 and 3 add their durations to separate
            // totals. Stage 4 is only counted and stage 5 computes sleepMinutes. Other values are
            // only added to the list.
            if (stage == 1) {
                markHour = hour;
                markMinute = minute;
            } else if (stage == 2) {
                stageTwoMinutes += BraceletUtils.minutesBetween(hourText + ":" + minuteText,
                        nextHourText + ":" + nextMinuteText);
            } else if (stage == 3) {
                stageThreeMinutes += BraceletUtils.minutesBetween(hourText + ":" + minuteText,
                        nextHourText + ":" + nextMinuteText);
            } else if (stage == 4) {
                stageFourCount++;
            } else if (stage == 5) {
                if (startHour < 23 && startHour >= 8) {
                    // For a daytime start, the result is measured from the last stage-1 mark,
                    // adding 24 hours when the hour wrapped past midnight. A mark of 22:40 and an
                    // entry at 06:10 give (30-22)*60 + 10 - 40 = 450. With no stage-1 entry, the
                    // mark stays 00:00.
                    int hourDiff = hour - markHour;
                    if (hourDiff < 0) {
                        hour += 24;
                        sleepMinutes = minute - markMinute + (hour - markHour) * 60;
                    } else {
                        sleepMinutes = minute - markMinute + hourDiff * 60;
                    }
                } else {
                    // Otherwise the result is (hour + 1) * 60 + minute, so 06:10 gives 430.
                    hour++;
                    sleepMinutes = hour * 60 + minute;
                }
            }
        }
        // The total passed in is stage-3 plus stage-2 minutes. sleepMinutes holds the value from
        // the last stage-5 entry only.
        return new SleepInfo(date, stageThreeMinutes + stageTwoMinutes, stageThreeMinutes, stageTwoMinutes,
                beforeSleepMinutes, stageFourCount, list, sleepMinutes);
    }

    /**
     * Parses a day of heart-rate values: 288 slots starting at offset 17; the
     * first 96 slots are also evaluated on their own.
     *
     * @param packet full received frame
     * @return parsed {@link WoHeartInfo}, or {@code null} if the frame is invalid
     */
    public static WoHeartInfo parseWoHeartInfo(byte[] packet) {
        if (!BraceletUtils.verifyCrcPoly97Frame(packet)) {
            return null;
        }
        // 288 one-byte slots after offset 17 need 305 bytes, so anything shorter returns null.
        if (packet.length < 17 + 288) {
            return null;
        }
        String date = BraceletUtils.decodeDate(packet);
        ArrayList<Integer> heartList = new ArrayList<>();
        ArrayList<Integer> validList = new ArrayList<>();
        ArrayList<Integer> firstPartList = new ArrayList<>();
        int index = 0;
        int minHeart = 0;
        int lastHeart = 0;
        int firstPartMin = 0;
        // The first pass seeds both minimums with the last non-zero value, and the first-part
        // minimum with the last non-zero among the first 96 slots. That way neither minimum search
        // starts from 0. lastHeart also ends as the final non-zero value.
        for (int i = 0; i < 288; i++) {
            int value = packet[17 + i] & 0xff;
            heartList.add(Integer.valueOf(value));
            if (value != 0) {
                if (i < 96) {
                    firstPartMin = value;
                }
                minHeart = value;
                lastHeart = minHeart;
            }
        }
        int maxHeart = 0;
        int firstPartMax = 0;
        // The second pass skips zero slots, so 0 counts as no reading. The maxima, minima and the
        // lists given to BraceletUtils.average hold only non-zero values. If every slot is 0, all
        // of them stay 0.
        for (; index < heartList.size(); index++) {
            int value = Integer.valueOf(heartList.get(index).intValue());
            if (value > 0) {
                if (index < 96) {
                    firstPartList.add(Integer.valueOf(value));
                    if (value > firstPartMax) {
                        firstPartMax = value;
                    }
                    if (value < firstPartMin) {
                        firstPartMin = value;
                    }
                }
                if (value > maxHeart) {
                    maxHeart = value;
                }
                if (value < minHeart) {
                    minHeart = value;
                }
                validList.add(Integer.valueOf(value));
            }
        }
        int average = BraceletUtils.average(validList);
        int firstPartAverage = BraceletUtils.average(firstPartList);
        return new WoHeartInfo(date, firstPartMax, firstPartMin, firstPartAverage, maxHeart, minHeart, average,
                lastHeart, heartList);
    }
}
