/*
 * Decodes timed health readings sent by the ring in several packets: blood oxygen, blood pressure
 * and temperature in parseTiming, and heart rate in parseHeartRate. In each method a start call
 * returns only the type and date. A later call decodes the readings only once packets holds
 * packetCount arrays. Each reading belongs to a five-minute slot counted from local midnight of
 * the header date. A zero reading is skipped, but its slot still counts, so later readings keep
 * their times. Both methods share packets and packetCount, and each clears packets after a full
 * decode.
 */
package app.ring.data;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import logging.AppContextHolder;
import app.ring.timing.TimingSample;
import app.util.RingByteUtil;
import sdk.cy.ring.part_data.data.ring.timing.RingTimingData;
import sdk.cy.ring.part_data.enums.wristband.RingHealthEnum;

public final class TimingParser {
    public static TimingParser instance = new TimingParser();

    public boolean syncing = false;
    /**
     * Raw packet byte arrays waiting to be decoded. Both parse methods read this list and clear
     * it.
     */
    public ArrayList packets = new ArrayList();
    /**
     * Number of arrays packets must hold before a decode runs. It counts a leading element that is
     * removed, so it must be at least 2.
     */
    public int packetCount = 0;
    public int frameCount = 0;

    /**
     * When isStartData is true, value is decoded as a header. Otherwise value is ignored and the
     * stored packets are used.
     */
    public RingTimingData parseTiming(boolean isStartData, byte[] value) {
        RingTimingData ringTimingData = new RingTimingData();

        if (isStartData) {
            Context context = AppContextHolder.context;
            // Byte 1 selects the type: 1 is BO, 2 is BP and 3 is TEMP. Any other value leaves
            // healthType unset.
            int type = RingByteUtil.readValue(value[1]);

            switch(type) {
                case 1:
                    ringTimingData.healthType = RingHealthEnum.BO;
                    break;
                case 2:
                    ringTimingData.healthType = RingHealthEnum.BP;
                    break;
                case 3:
                    ringTimingData.healthType = RingHealthEnum.TEMP;
            }

            // Bytes 3–6 give seconds since the epoch, multiplied by 1000 for the formatter.
            long timestamp = (long) RingByteUtil.readInt(value[3], value[4], value[5], value[6]) * 1000L;
            ringTimingData.date = (new SimpleDateFormat("yyyy-MM-dd", Locale.US)).format(timestamp);
            // A start call always returns an empty sample list, never null.
            ringTimingData.samples = new ArrayList();
            return ringTimingData;
        }

        // Any other size returns an empty RingTimingData and leaves packets untouched for a later
        // call.
        if (this.packets.size() == this.packetCount) {
            // Drops the element at index 0. After this, the arrays at indices 0 to packetCount-2
            // are the ones decoded.
            this.packets.remove(0);
            ArrayList<TimingSample> samples = new ArrayList<>();

            byte[] first = (byte[]) this.packets.get(0);
            int type = RingByteUtil.readValue(first[1]);

            switch (type) {
                case 1:
                    ringTimingData.healthType = RingHealthEnum.BO;
                    break;

                case 2:
                    ringTimingData.healthType = RingHealthEnum.BP;
                    break;

                case 3:
                    ringTimingData.healthType = RingHealthEnum.TEMP;
                    break;

                default:
            }

            // Uses the same type and timestamp layout as the header decoded above, read from the
            // first remaining packet.
            long dayStart = (long) RingByteUtil.readInt(first[3], first[4], first[5], first[6]) * 1000L;
            Locale locale = Locale.US;

            String dateStr = (new SimpleDateFormat("yyyy-MM-dd", locale)).format(dayStart);
            ringTimingData.date = dateStr;

            try {
                // Formatting and reparsing cuts the time down to local midnight of that day. If
                // the parse fails, dayStart keeps the raw timestamp.
                dayStart = (new SimpleDateFormat("yyyy-MM-dd", locale)).parse(dateStr).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // 数据分钟增量位
            int slot = 0;
            byte[] packet;
            byte[] bytes;

            // 第1包（去除包头）12位
            for (int pos = 7; pos < 19; slot++) {
                switch (type) {
                    case 1:
                        // BO
                        bytes = new byte[]{first[pos], first[pos + 1]};
                        // Blood oxygen is one two-byte value per slot.
                        int bloodOxygen = RingByteUtil.readInt(bytes);
                        // A zero reading adds no sample, but the loop still advances slot, so
                        // later readings keep their times.
                        if (bloodOxygen > 0) {
                            // Each slot is 300000 ms, which is five minutes: slot 13 is 65 minutes
                            // after midnight, or 01:05:00.
                            long sampleTime = 300000L * slot + dayStart;
                            String timeStr = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)).format(sampleTime);
                            TimingSample sample = new TimingSample();
                            sample.timestamp = (sampleTime / 1000L);
                            sample.time = timeStr;
                            sample.bloodOxygen = bloodOxygen;
                            samples.add(sample);
                        }
                        break;

                    case 2:
                        // BP
                        bytes = new byte[]{first[pos]};
                        int systolic = RingByteUtil.readInt(bytes);
                        bytes = new byte[]{first[pos + 1]};
                        int diastolic = RingByteUtil.readInt(bytes);
                        if (systolic > 0 && diastolic > 0) {
                            long sampleTime = 300000L * slot + dayStart;
                            String timeStr = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)).format(sampleTime);
                            TimingSample sample = new TimingSample();
                            sample.timestamp = (sampleTime / 1000L);
                            sample.time = timeStr;
                            sample.systolic = systolic;
                            sample.diastolic = diastolic;
                            samples.add(sample);
                        }
                        break;

                    case 3:
                        // TEMP
                        bytes = new byte[]{first[pos], first[pos + 1]};
                        int temperature = RingByteUtil.readInt(bytes);
                        // magnitude of a negative 16-bit value
                        if ((temperature & 0x8000) > 0) {
                            temperature = 65535 - temperature + 1;
                        }

                        if (temperature > 0) {
                            long sampleTime = 300000L * slot + dayStart;
                            String timeStr = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)).format(sampleTime);
                            TimingSample sample = new TimingSample();
                            sample.timestamp = (sampleTime / 1000L);
                            sample.time = timeStr;
                            // The value is in tenths: 365 is stored as 36.5.
                            sample.temperature = ((float) temperature / 10.0F);
                            samples.add(sample);
                        }
                        break;

                    default:
                        // Do nothing
                }

                pos += 2;
            }

            // middle packets
            for (int index = 1; index < this.packetCount - 2; ++index) {
                packet = (byte[]) this.packets.get(index);

                for (int pos = 3; pos < 19; pos += 2) {

                    switch (type) {
                        case 1:
                            // BO
                            int bloodOxygen = RingByteUtil.readInt(packet[pos], packet[pos + 1]);
                            if (bloodOxygen > 0) {
                                long sampleTime = 300000L * slot + dayStart;
                                String timeStr = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)).format(sampleTime);
                                Context context = AppContextHolder.context;
                                TimingSample sample = new TimingSample();
                                sample.timestamp = sampleTime / 1000L;
                                sample.time = timeStr;
                                sample.bloodOxygen = bloodOxygen;
                                samples.add(sample);
                            }
                            break;

                        case 2:
                            // BP
                            int systolic = RingByteUtil.readInt(packet[pos]);
                            // Same one-byte-per-value BP layout as the first packet, with each
                            // value passed directly as a byte.
                            int diastolic = RingByteUtil.readInt(packet[pos + 1]);
                            if (systolic > 0 && diastolic > 0) {
                                long sampleTime = 300000L * slot + dayStart;
                                String timeStr = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)).format(sampleTime);
                                TimingSample sample = new TimingSample();
                                sample.timestamp = sampleTime / 1000L;
                                sample.time = timeStr;
                                sample.systolic = systolic;
                                sample.diastolic = diastolic;
                                samples.add(sample);
                            }
                            break;

                        case 3:
                            // TEMP
                            int temperature = RingByteUtil.readInt(packet[pos], packet[pos + 1]);
                            // Same sign handling as in the first packet.
                            if ((temperature & 0x8000) > 0) {
                                temperature = 65535 - temperature + 1;
                            }

                            if (temperature > 0) {
                                long sampleTime = 300000L * slot + dayStart;
                                String timeStr = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)).format(sampleTime);
                                TimingSample sample = new TimingSample();
                                sample.timestamp = sampleTime / 1000L;
                                sample.time = timeStr;
                                sample.temperature = (float) temperature / 10.0F;
                                samples.add(sample);
                            }
                            break;

                        default:
                            // Do nothing
                    }

                    ++slot;
                }
            }

            // last packet
            packet = (byte[]) this.packets.get(this.packetCount - 2);

            // Only byte pairs 3–4 and 5–6 are read, adding two slots.
            for (int pos = 3; pos < 7; pos += 2) {

                switch (type) {
                    case 1:
                        // BO
                        int bloodOxygen = RingByteUtil.readInt(packet[pos], packet[pos + 1]);
                        if (bloodOxygen > 0) {
                            long sampleTime = 300000L * slot + dayStart;
                            String timeStr = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)).format(sampleTime);
                            TimingSample sample = new TimingSample();
                            sample.timestamp = sampleTime / 1000L;
                            sample.time = timeStr;
                            sample.bloodOxygen = bloodOxygen;
                            samples.add(sample);
                        }
                        break;

                    case 2:
                        // BP
                        int systolic = RingByteUtil.readInt(packet[pos]);
                        int diastolic = RingByteUtil.readInt(packet[pos + 1]);
                        if (systolic > 0 && diastolic > 0) {
                            long sampleTime = 300000L * slot + dayStart;
                            String timeStr = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)).format(sampleTime);
                            TimingSample sample = new TimingSample();
                            sample.timestamp = sampleTime / 1000L;
                            sample.time = timeStr;
                            sample.systolic = systolic;
                            sample.diastolic = diastolic;
                            samples.add(sample);
                        }
                        break;

                    case 3:
                        // TEMP
                        int temperature = RingByteUtil.readInt(packet[pos], packet[pos + 1]);
                        if ((temperature & 0x8000) > 0) {
                            temperature = 65535 - temperature + 1;
                        }

                        if (temperature > 0) {
                            long sampleTime = 300000L * slot + dayStart;
                            String timeStr = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)).format(sampleTime);
                            TimingSample sample = new TimingSample();
                            sample.timestamp = sampleTime / 1000L;
                            sample.time = timeStr;
                            sample.temperature = (float) temperature / 10.0F;
                            samples.add(sample);
                        }
                        break;

                    default:
                        // Do nothing
                }

                ++slot;
            }

            // Total slots are 6 + 8 × (packetCount − 3) + 2. For example, packetCount 38 gives 288
            // slots, covering 00:00 to 23:55.
            ringTimingData.samples = samples;
            // Clearing packets readies them for the next sequence.
            this.packets.clear();
        }

        // Returns with only the defaults set unless this call decoded a full set.
        return ringTimingData;
    }

    /**
     * A non-null value is decoded as a header. A null value decodes the stored packets once
     * packets.size() equals packetCount. healthType is always HR.
     */
    public RingTimingData parseHeartRate(byte[] value) {
        RingTimingData data = new RingTimingData();
        data.healthType = RingHealthEnum.HR;

        if (value != null) {

            // The heart rate header keeps its timestamp in bytes 2–5, one byte earlier than the
            // timed types.
            long timestamp = (long) RingByteUtil.readInt(value[2], value[3], value[4], value[5]) * 1000L;

            // A zero timestamp leaves date unset.
            if (timestamp > 0) {
                data.date = (new SimpleDateFormat("yyyy-MM-dd", Locale.US)).format(timestamp);
            }

        } else {
            // Any other size returns only the HR type and leaves packets for a later call.
            if (this.packets.size() == this.packetCount) {
                // Drops index 0 in the same way as parseTiming.
                this.packets.remove(0);
                ArrayList<TimingSample> validSets = new ArrayList<>();

                byte[] first = (byte[]) this.packets.get(0);

                byte[] bytes = new byte[]{first[2], first[3], first[4], first[5]};
                long timestamp = (long) RingByteUtil.readInt(bytes) * 1000L;
                Locale locale = Locale.US;
                String timeString = (new SimpleDateFormat("yyyy-MM-dd", locale)).format(timestamp);

                data.date = timeString;

                long timestamp2;
                try {
                    // Reparsing cuts the time to local midnight. If the parse fails, the raw
                    // timestamp is the base.
                    timestamp2 = (new SimpleDateFormat("yyyy-MM-dd", locale)).parse(timeString).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                    timestamp2 = timestamp;
                }

                int index = 0;

                // 第1包（去除包头）9位
                for (int pos = 6; pos < 15; pos++) {
                    bytes = new byte[]{first[pos]};
                    int heartRate = RingByteUtil.readValue(bytes);
                    if (heartRate > 0) {
                        // For example, index 100 is 500 minutes after midnight, or 08:20:00.
                        long timestamp3 = 300000L * (long) index + timestamp2;
                        String timeString2 = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)).format(timestamp3);
                        TimingSample timingData = new TimingSample();
                        timingData.timestamp = (timestamp3 / 1000L);
                        timingData.time = timeString2;// 时间
                        timingData.heartRate = heartRate;
                        validSets.add(timingData);
                    }

                    ++index;
                }

                // middle packets
                for (int i = 1; i < this.packetCount - 2; ++i) {
                    // 第i个包
                    byte[] packet = (byte[]) this.packets.get(i);
                    // Each middle packet adds thirteen slots, from bytes 2 to 14.
                    for (int pos = 2; pos < 15; ++pos) {
                        int heartRate = RingByteUtil.readValue(packet[pos]);
                        if (heartRate > 0) {
                            long timestamp3 = 300000L * (long) index + timestamp2;

                            String timeString2 = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)).format(timestamp3);
                            TimingSample timingData = new TimingSample();
                            timingData.timestamp = timestamp3 / 1000L;
                            timingData.time = timeString2;// 时间
                            timingData.heartRate = heartRate;
                            validSets.add(timingData);
                        }

                        ++index;
                    }
                }

                // 最后一包数据 6位
                byte[] packet = (byte[]) this.packets.get(this.packetCount - 2);

                // The last array adds six slots, from bytes 2 to 7.
                for (int pos = 2; pos < 8; ++pos) {
                    int heartRate = RingByteUtil.readValue(packet[pos]);

                    if (heartRate > 0) {
                        long timestamp3 = 300000L * (long) index + timestamp2;
                        String timeString2 = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)).format(timestamp3);
                        TimingSample timingData = new TimingSample();
                        timingData.timestamp = timestamp3 / 1000;
                        timingData.time = timeString2;// 时间
                        timingData.heartRate = heartRate;
                        validSets.add(timingData);
                    }

                    ++index;
                }

                // Total slots are 9 + 13 × (packetCount − 3) + 6. For example, packetCount 24
                // gives 288 slots, a full day of five-minute steps.
                data.samples = validSets;
                this.packets.clear();
            }
        }
        // In header mode, or when packets is not yet full, samples stays unset.
        return data;
    }

}
