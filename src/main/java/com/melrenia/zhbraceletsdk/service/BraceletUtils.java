/*
 * Static helpers for a byte-oriented device protocol: they check whether sampled day values and
 * decoded dates are usable, turn an Android bitmap into an RGB565 byte stream, split payloads into
 * 20-byte packets and verify frame checksums with two CRC-8 variants. No state is shared, and each
 * method works only on its arguments. Image data flows from bitmapToRgb565 through
 * convertRgb888ToRgb565 into packRgb565, and each frame check feeds the payload byte by byte
 * through its matching CRC step. decodeDate returns a fixed placeholder date for unusable bytes,
 * and isValidDate rejects exactly that value.
 */
package com.melrenia.zhbraceletsdk.service;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.math.BigInteger;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BraceletUtils {
    // A full day of values sampled every five minutes (288 entries) counts as invalid
    // unless at least one value lies strictly between 0 and 45.
    public static boolean isInvalidData(List values) {
        boolean invalid = true;
        // A null list or any size other than 288 is invalid without looking at the values.
        if (values != null && values.size() == 24 * 60 * 60 / 300) {
            for(int index = 0; index < values.size(); ++index) {
                // The cast requires every element to be an Integer; any other element type throws
                // ClassCastException.
                int value = (Integer)values.get(index);
                if (value > 0 && value < 45) {
                    invalid = false;
                    break;
                }
            }

            return invalid;
        } else {
            return true;
        }
    }

    // Packs one RGB888 pixel into two RGB565 bytes.
    public static byte[] packRgb565(byte red, byte green, byte blue) {
        // Each channel keeps only its top bits. The masks discard the sign extension that shifting
        // a negative byte produces. For example, white (255, 255, 255) becomes 31, 63 and 31,
        // which packs to 0xFF 0xFF.
        red = (byte)(red >> 3 & 31);
        green = (byte)(green >> 2 & 63);
        int blueBits = (byte)(blue >> 3 & 31) & 255;
        // The first byte holds red in its top five bits and the upper three green bits below them.
        // The second byte holds the lower three green bits followed by the five blue bits.
        return new byte[]{(byte)(red << 3 & 248 | green >> 3 & 31), (byte)(green << 5 & 224 | blueBits)};
    }

    public static byte[] bitmapToRgb565(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The intermediate buffer has three bytes per pixel in row-major order. The alpha channel
        // is dropped.
        byte[] rgb = new byte[width * height * 3];
        int offset = 0;

        for(int y = 0; y < height; ++y) {
            for(int x = 0; x < width; ++x) {
                int pixel = bitmap.getPixel(x, y);
                int red = Color.red(pixel);
                int green = Color.green(pixel);
                int blue = Color.blue(pixel);
                rgb[offset] = (byte)red;
                offset++;
                rgb[offset] = (byte)green;
                offset++;
                rgb[offset] = (byte)blue;
                offset++;
            }
        }

        return convertRgb888ToRgb565(rgb);
    }

    public static byte[] convertRgb888ToRgb565(byte[] rgb) {
        // Two output bytes are produced per three input bytes. The input length must be a multiple
        // of three, otherwise reading the last partial pixel runs past the array.
        byte[] result = new byte[rgb.length / 3 * 2];
        int source = 0;
        int target = 0;

        while(source < rgb.length) {
            byte[] packed = packRgb565(rgb[source], rgb[source + 1], rgb[source + 2]);
            // The two packed bytes are written at target and target + 1, so target advances by two
            // each pixel.
            int next = target + 1;
            result[target] = packed[0];
            target = next + 1;
            result[next] = packed[1];
            source += 3;
        }

        return result;
    }

    public static int[] byteToBits(byte value) {
        int[] bits = new int[8];
        // BigInteger prints the byte as unsigned binary without leading zeros, so the string can
        // be shorter than eight digits.
        String binary = toRadixString(new byte[]{value}, 2);

        for(int index = binary.length() - 1; index >= 0; --index) {
            // Digits are right-aligned so that index 0 is the most significant bit and missing
            // leading bits stay 0. For example, 5 gives "101" and bits [0,0,0,0,0,1,0,1].
            bits[index + 8 - binary.length()] = Integer.valueOf(binary.substring(index, index + 1));
        }

        return bits;
    }

    public static int averageOf(List values) {
        int size = values.size();
        int index = 0;
        int total = 0;
        if (size > 0) {
            while(index < values.size()) {
                total += (Integer)values.get(index);
                ++index;
            }

            // Integer division truncates, so [1, 2] averages to 1. An empty list returns 0 without
            // dividing.
            total /= values.size();
        }

        return total;
    }

    // Hours before 20:00 (or after 24) are treated as belonging to the following day.
    public static int calcMinutesBetween(String start, String end) {
        String[] parts = start.split(":");
        byte hourOffset;
        if (Integer.valueOf(parts[0]) < 20) {
            hourOffset = 24;
        } else if (Integer.valueOf(parts[0]) > 24) {
            hourOffset = 24;
        } else {
            hourOffset = 0;
        }

        // For example, "22:30" to "06:15" gives 22*60+30 = 1350 and (6+24)*60+15 = 1815, which is
        // 465 minutes.
        int startHour = Integer.valueOf(parts[0]) + hourOffset;
        int startMinute = Integer.valueOf(parts[1]);
        parts = end.split(":");
        if (Integer.valueOf(parts[0]) < 20) {
            hourOffset = 24;
        } else if (Integer.valueOf(parts[0]) > 24) {
            hourOffset = 24;
        } else {
            hourOffset = 0;
        }

        int endHour = Integer.valueOf(parts[0]) + hourOffset;
        int endMinute = Integer.valueOf(parts[1]);
        int minutes = endHour * 60;
        int startHourMinutes = startHour * 60;
        int startTotal = startHourMinutes + startMinute;
        minutes = minutes + endMinute - startTotal;
        // An end before the start after the shift is clamped to zero rather than returned
        // negative.
        if (minutes < 0) {
            minutes = 0;
        }

        return minutes;
    }

    public static boolean isValidDate(String date) {
        boolean valid;
        // Rejects null and the placeholder date that decodeDate returns for unusable bytes.
        if (date != null && !date.equals("2018-08-08")) {
            valid = true;
        } else {
            valid = false;
        }

        return valid;
    }

    public static boolean isValidDateTime(String dateTime) {
        boolean valid;
        // Rejects null and the same placeholder date at noon.
        if (dateTime != null && !dateTime.equals("2018-08-08 12:00:00")) {
            valid = true;
        } else {
            valid = false;
        }

        return valid;
    }

    public static String nextDay(String date) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String fallback = "";

        String result;
        try {
            Date parsed = format.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsed);
            // Field 5 is Calendar.DATE, so adding one day rolls over month and year, for example
            // "2019-12-31" to "2020-01-01".
            calendar.add(5, 1);
            result = format.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable date yields the empty string instead of an exception.
            result = fallback;
        }

        return result;
    }

    // Bytes 13 and 14 hold the date as 7 bits year (since 2000), 4 bits month and 5 bits day.
    public static String decodeDate(byte[] data) {
        byte high = data[13];
        // The code takes bits 1–6 of byte 13 as the year, bit 0 of byte 13 as the month's high
        // bit, and the top three bits of byte 14 as its low bits. For example, 0x27 and 0x8F
        // decode to year 19, month 8|4 = 12 and day 15, giving "2019-12-15".
        int year = (high & 126) >> 1;
        byte low = data[14];
        int month = (high & 1) << 3 | (low & 224) >> 5;
        int day = low & 31;
        // Years below 17 or a zero month or day fall back to the placeholder date.
        if (year >= 17 && month > 0 && day > 0) {
            StringBuilder dayBuilder = new StringBuilder();
            if (day < 10) {
                dayBuilder.append("0");
            } else {
                dayBuilder.append("");
            }

            dayBuilder.append(day);
            String dayText = dayBuilder.toString();
            StringBuilder monthBuilder = new StringBuilder();
            if (month < 10) {
                monthBuilder.append("0");
            } else {
                monthBuilder.append("");
            }

            monthBuilder.append(month);
            String monthText = monthBuilder.toString();
            StringBuilder builder = new StringBuilder();
            builder.append("20");
            builder.append(year);
            builder.append("-");
            builder.append(monthText);
            builder.append("-");
            builder.append(dayText);
            return builder.toString();
        } else {
            return "2018-08-08";
        }
    }

    public static int countPackets(byte[] data) {
        // For example, 45 bytes need 3 packets and 40 bytes need 2. An empty array still counts as
        // one packet.
        return data.length % 20 == 0 && data.length > 0 ? data.length / 20 : data.length / 20 + 1;
    }

    public static int lastPacketLength(byte[] data) {
        // Pairs with countPackets: 45 bytes leave 5 in the last packet, and an exact multiple
        // leaves a full 20. An empty array gives 0.
        return data.length % 20 == 0 && data.length > 0 ? 20 : data.length % 20;
    }

    // Keeps as many characters as fit into 250 bytes, counting a 14 byte header.
    public static String truncateToByteLimit(String text) {
        String result = "";
        char[] chars = text.toCharArray();
        int byteCount = 14;

        for(int index = 0; index < chars.length; ++index) {
            String character = String.valueOf(chars[index]);
            // Bytes are counted one char at a time in the platform default charset. With one-byte
            // characters, at most 236 characters are kept.
            byteCount += character.getBytes().length;
            // The loop stops at the first character that would exceed the limit, so later shorter
            // characters are never added.
            if (byteCount > 250) {
                break;
            }

            StringBuilder builder = new StringBuilder();
            builder.append(result);
            builder.append(String.valueOf(chars[index]));
            result = builder.toString();
        }

        return result;
    }

    public static String toRadixString(byte[] data, int radix) {
        // Signum 1 makes the bytes unsigned, so 0xFF prints as "11111111" in base 2 rather than a
        // negative value.
        return (new BigInteger(1, data)).toString(radix);
    }

    public static float computeStepEnergy(float value, int count) {
        // Both this and computeScaledValue multiply their arguments by fixed constant factors, so
        // a zero count or value gives 0.
        return (float)((double)(value * 41.0F * (float)count) * 1.0E-5D * 10.0D * 0.001D);
    }

    public static float computeScaledValue(float value, float scale, int count) {
        return (float)((double)scale * 1.036D * (double)value * 0.41D * (double)count * 1.0E-5D);
    }

    public static int computeRawDiff(int current, int reference, int offset) {
        int result = current;
        if (current == 0) {
            result = 0;
        } else {
            // Each input is mapped through the same linear formula and truncated separately before
            // subtracting. Equal current and reference therefore yield exactly the offset. A zero
            // current short-circuits to 0 regardless of offset.
            result = (int)(((double)current * 0.0318D + 5.12D) / 0.05852D) - (int)(((double)reference * 0.0318D + 5.12D) / 0.05852D) + offset;
        }

        return result;
    }

    public static int computeCorrectedDiff(int current, int reference, int offset) {
        int result = current;
        if (current == 0) {
            result = 0;
        } else {
            int difference = (int)(((double)current * 0.0318D + 5.12D) / 0.05852D) - (int)(((double)
                    reference * 0.0318D + 5.12D) / 0.05852D) + offset;
            // The difference from the same mapping as computeRawDiff is scaled by 0.4/0.62 and
            // truncated toward zero.
            result = (int)((double)difference * 0.4D / 0.62D);
        }

        return result;
    }

    // CRC-8 step with polynomial 0x92.
    public static byte updateCrcPoly92(byte value, byte crc) {
        byte result = (byte)(value ^ crc);

        for(int bit = 0; bit < 8; ++bit) {
            // The high bit is read before the left shift. The reduction is applied only when a set
            // bit is shifted out, processing the byte most significant bit first.
            int highBit = result & 128;
            result = (byte)(result << 1);
            if (highBit != 0) {
                result = (byte)(result ^ -110);
            }
        }

        return result;
    }

    // CRC-8 step with polynomial 0x97.
    public static byte updateCrcPoly97(byte value, byte crc) {
        byte result = (byte)(value ^ crc);

        // Same MSB-first update as updateCrcPoly92, differing only in the constant XORed after a
        // set high bit is shifted out.
        for(int bit = 0; bit < 8; ++bit) {
            int highBit = result & 128;
            result = (byte)(result << 1);
            if (highBit != 0) {
                result = (byte)(result ^ -105);
            }
        }

        return result;
    }

    public static String formatVersion(int major, int minor) {
        StringBuilder builder = new StringBuilder();
        builder.append(String.valueOf(major));
        builder.append(".");
        // The tens digit of minor is shifted up by one and the units digit kept, so major 2 and
        // minor 15 give "2.2.5", and minor 0 gives "2.1.0".
        builder.append(String.valueOf(minor / 10 + 1));
        builder.append(".");
        builder.append(String.valueOf(minor % 10));
        return builder.toString();
    }

    // Byte 4 holds the checksum, byte 3 the frame length; the payload starts at byte 13.
    public static boolean verifyCrcPoly92Frame(byte[] frame) {
        byte crc = 0;
        byte expected = frame[4];
        // The covered length is the unsigned byte 3 minus 5. For example, a value of 25 checks
        // bytes 13 through 32, so the frame must be at least that long.
        int length = (frame[3] & 255) - 5;

        // The CRC starts at 0 and runs over the payload only. The header bytes, including the
        // stored checksum, are excluded.
        for(int index = 13; index < length + 13; ++index) {
            crc = updateCrcPoly92(frame[index], crc);
        }

        boolean matches;
        if (expected == crc) {
            matches = true;
        } else {
            matches = false;
        }

        return matches;
    }

    public static boolean verifyCrcPoly97Frame(byte[] frame) {
        byte crc = 0;
        byte expected = frame[4];
        // Same layout and length rule as verifyCrcPoly92Frame, but using the 0x97 step.
        int length = (frame[3] & 255) - 5;

        for(int index = 13; index < length + 13; ++index) {
            crc = updateCrcPoly97(frame[index], crc);
        }

        boolean matches;
        if (expected == crc) {
            matches = true;
        } else {
            matches = false;
        }

        return matches;
    }
}
