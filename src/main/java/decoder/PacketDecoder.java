/*
 * Rebuilds the ring's multi-frame streams one frame per call. Timed streams share
 * TimingParser.instance's packet list and counters, so one timed stream's frames must arrive
 * before the next stream starts. Sleep frames are grouped in sleepByDate under the date in their
 * header, and that date's entry is removed when its last packet comes in.
 */
package decoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.ring.data.TimingParser;
import commands.CommandLookup;
import logging.AppContextHolder;
import sdk.cy.ring.part_data.data.ring.RingData;
import sdk.cy.ring.part_data.data.ring.sleep.RingSleepDetail;
import sdk.cy.ring.part_data.data.ring.sleep.RingSleepPart;
import sdk.cy.ring.part_data.data.ring.sleep.RingSleepPartData;
import sdk.cy.ring.part_data.enums.wristband.RingCommandEnum;

/**
 * Decoder of the ring's multi-frame streams (timed measurements, sleep detail). Frames before a
 * stream's last give null: nothing to store yet.
 */
public final class PacketDecoder {
    /** PART_SLEEP frames per date, until the date's last packet. */
    public static final HashMap<String, List<byte[]>> sleepByDate = new HashMap<>();

    /**
     * TIMING_HR / TIMING_DATA: a start frame (read for type and date), then the day's frames;
     * TimingParser's packetCount counts the start frame: 24 frames for heart rate, 38 for the rest.
     */
    public static RingData decodeCommon(byte[] data) {
        TimingParser parser = TimingParser.instance;
        // Any command other than TIMING_HR, including an unknown code, is treated as general timed
        // data.
        boolean hr = CommandLookup.INSTANCE.fromCode(data[0] & 0xFF) == RingCommandEnum.TIMING_HR;
        // An empty packet list marks a new stream: the first frame sets the expected count and is
        // parsed at once for its header.
        if (parser.packets.isEmpty()) {
            parser.syncing = true;
            parser.packetCount = hr ? 24 : 38;
            AppContextHolder.log("timed data start: " + (hr ? parser.parseHeartRate(data) : parser.parseTiming(true, data)));
        }
        parser.packets.add(data);
        // For example, with heart rate expecting 24, frames 1 to 23 return null and the 24th
        // triggers the final parse.
        if (parser.packets.size() < parser.packetCount) return null;
        parser.syncing = false;
        return hr ? parser.parseHeartRate(null) : parser.parseTiming(false, null);
    }

    /**
     * PART_SLEEP: [command][day][month][year - 2000][packet index][packet count] as the step frames,
     * then (state, hour, minute) triples; each part's state holds from the part before it.
     */
    public static RingData decodeExtended(byte[] data) {
        // The bytes are read as day, month and year offset: 15, 6, 24 give "2024-06-15".
        String date = String.format(Locale.US, "%d-%02d-%02d", 2000 + (data[3] & 0xFF), data[2] & 0xFF, data[1] & 0xFF);
        List<byte[]> frames = sleepByDate.computeIfAbsent(date, d -> new ArrayList<>());
        frames.add(data);
        // Packet indexes count from 0: with a count of 3, indexes 0 and 1 return null and index 2
        // completes the night.
        if ((data[4] & 0xFF) + 1 < (data[5] & 0xFF)) return null;
        // The entry is removed before parsing, so a later stream for the same date starts a new
        // list.
        sleepByDate.remove(date);
        RingSleepDetail detail = new RingSleepDetail();
        detail.date = date;
        RingSleepPartData night = new RingSleepPartData();
        night.date = date;
        for (byte[] frame : frames) {
            // Triples start after the six-byte header, and one or two trailing bytes that cannot
            // form a triple are skipped. Frames are read in arrival order, not by packet index.
            for (int i = 6; i + 2 < frame.length; i += 3) {
                night.sleepParts.add(new RingSleepPart(frame[i] & 0xFF, frame[i + 1] & 0xFF, frame[i + 2] & 0xFF));
            }
        }
        for (int i = 1; i < night.sleepParts.size(); i++) {
            RingSleepPart from = night.sleepParts.get(i - 1), to = night.sleepParts.get(i);
            // The span wraps past midnight: 23:50 to 00:20 gives (-1380 + 20 - 50 + 1440) % 1440 =
            // 30. It is credited to the later part's state, and other states add nothing.
            int minutes = ((to.hour - from.hour) * 60 + to.minute - from.minute + 1440) % 1440;
            if (to.state == 1) detail.sumLight += minutes;
            else if (to.state == 2) detail.sumDeep += minutes;
            else if (to.state == 3) detail.sumAwake += minutes;
            else if (to.state == 0x0C) detail.sumREM += minutes;
        }
        detail.sleepPartDataList.add(night);
        // A single part has no span, so a night needs at least two parts to be valid.
        detail.isValidData = night.sleepParts.size() > 1;
        return detail;
    }
}
