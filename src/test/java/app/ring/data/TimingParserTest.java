/*
 * Feeds TimingParser a hand-filled three-packet buffer and checks the samples parseTiming builds
 * from it. The type comes from byte 1 of the second packet and the day from its bytes 3 to 6, and
 * each non-zero two-byte slot gives one sample at five-minute steps.
 */
package app.ring.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import sdk.cy.ring.part_data.data.ring.timing.RingTimingData;
import sdk.cy.ring.part_data.enums.wristband.RingHealthEnum;

// The ring's timed blood-oxygen frames: little-endian day time, two-byte values in 5-minute slots,
// zero meaning no reading.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class TimingParserTest {

    @Test
    public void decodesSlotsOfADayAndSkipsEmptyOnes() throws Exception {
        // Local midnight in seconds, the unit the frames carry.
        long day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse("2026-03-04").getTime() / 1000L;
        byte[] first = new byte[20];
        first[1] = 1; // blood oxygen
        // Writes the day's low byte first, as the little-endian field needs.
        for (int i = 0; i < 4; i++) first[3 + i] = (byte) (day >> (8 * i));
        first[7] = 98;  // slot 0
        first[11] = 95; // slot 2; slots 1, 3-5 stay empty
        byte[] last = new byte[20];
        // Slots continue in the last packet from byte 3, two bytes each, so byte 5 is slot 7. Its
        // timestamp is day + 7 × 5 × 60 = day + 2100 s, the 35 × 60 asserted below.
        last[5] = 97;   // slot 7

        TimingParser parser = new TimingParser();
        // packetCount and packets are filled by hand in place of received frames; the first packet
        // stays all zero.
        parser.packetCount = 3;
        parser.packets.add(new byte[20]);
        parser.packets.add(first);
        parser.packets.add(last);
        RingTimingData data = parser.parseTiming(false, null);

        assertEquals(RingHealthEnum.BO, data.healthType);
        assertEquals("2026-03-04", data.date);
        assertEquals(3, data.samples.size());
        assertEquals(98, data.samples.get(0).bloodOxygen);
        // Slot 2 lies 2 × 5 = 10 minutes after midnight.
        assertEquals("2026-03-04 00:10:00", data.samples.get(1).time);
        assertEquals(95, data.samples.get(1).bloodOxygen);
        assertEquals(day + 35 * 60, data.samples.get(2).timestamp);
        assertEquals(97, data.samples.get(2).bloodOxygen);
        // Parsing drains the buffer, so the next transfer starts empty.
        assertEquals(0, parser.packets.size());
    }

    @Test
    public void emptyTemperatureSlotsOfTheFirstFrameGiveNoSamples() throws Exception {
        long day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse("2026-03-04").getTime() / 1000L;
        byte[] first = new byte[20];
        first[1] = 3; // temperature, in tenths
        for (int i = 0; i < 4; i++) first[3 + i] = (byte) (day >> (8 * i));
        // 365 is split little-endian: (byte) 365 keeps the low byte and 365 >> 8 gives 1. 365
        // tenths reads back as 36.5.
        first[7] = (byte) 365; // slot 0: 36.5; slots 1-5 stay empty
        first[8] = (byte) (365 >> 8);

        TimingParser parser = new TimingParser();
        parser.packetCount = 3;
        parser.packets.add(new byte[20]);
        parser.packets.add(first);
        parser.packets.add(new byte[20]);
        RingTimingData data = parser.parseTiming(false, null);

        assertEquals(RingHealthEnum.TEMP, data.healthType);
        assertEquals(1, data.samples.size());
        assertEquals(36.5f, data.samples.get(0).temperature, 0.001f);
    }
}
