// Stand-in for the Health Connect record types this app writes (Health Connect is another app, not
// served here): plain values.
package androidx.health.connect.client.records

import androidx.health.connect.client.records.metadata.Metadata
import java.time.Instant
import java.time.ZoneOffset

interface Record {
    val metadata: Metadata
}

/**
 * This stub has no checks; the library's StepsRecord requires startTime to be before endTime.
 */
class StepsRecord(
    val startTime: Instant,
    val startZoneOffset: ZoneOffset?,
    val endTime: Instant,
    val endZoneOffset: ZoneOffset?,
    val count: Long,
    override val metadata: Metadata = Metadata(),
) : Record

class HeartRateRecord(
    val startTime: Instant,
    val startZoneOffset: ZoneOffset?,
    val endTime: Instant,
    val endZoneOffset: ZoneOffset?,
    val samples: List<Sample>,
    override val metadata: Metadata = Metadata(),
) : Record {
    class Sample(val time: Instant, val beatsPerMinute: Long)
}

class SleepSessionRecord(
    val startTime: Instant,
    val startZoneOffset: ZoneOffset?,
    val endTime: Instant,
    val endZoneOffset: ZoneOffset?,
    override val metadata: Metadata = Metadata(),
) : Record
