/*
 * Decodes a dash-separated string of hex byte tokens into a list of per-point sport records
 * holding values such as calories, steps, heart rate, distance and height flags. The single entry
 * point checks its three string inputs, then picks one of seven byte layouts. It tests the numeric
 * first flag with SportParsing.isData1 to isData4 and, for the first three, matches the second
 * flag against "1" or "2". Each layout reads the stream as consecutive groups: a header of two or
 * three little-endian 4-byte values, then that many fixed-size records, each unpacked into a new
 * RecordPointSportData. Any parse or indexing failure is caught, and the caller gets whatever
 * records were added before it.
 */
package com.evnenex.devices.zhblesdk

import com.zaldevel.ble.bean.DevSportInfoBean
import com.zaldevel.ble.parsing.SportParsing

object SportDataParser {
    /**
     * Returns a fresh list on every call; sportDataFlag chooses the layout family, sportDataFlag1
     * chooses the variant ("1" or "2") inside the first three families, and tmpData carries the
     * bytes as two-digit hex tokens.
     */
    @JvmStatic
    fun parseSportData(
        sportDataFlag: String?,
        sportDataFlag1: String?,
        tmpData: String?
    ): java.util.ArrayList<DevSportInfoBean.RecordPointSportData> {
        // Records are appended as soon as each one is decoded, so when a later read fails, the
        // list still holds every record before the failure.
        val listData: java.util.ArrayList<DevSportInfoBean.RecordPointSportData> = java.util.ArrayList<DevSportInfoBean.RecordPointSportData>()
        // A null or empty value in any of the three inputs yields an empty list without touching
        // the data.
        if (sportDataFlag == null || sportDataFlag.isEmpty()) {
            return listData
        }
        if (sportDataFlag1 == null || sportDataFlag1.isEmpty()) {
            return listData
        }
        if (tmpData == null || tmpData.isEmpty()) {
            return listData
        }
        // NumberFormatException (a non-numeric sportDataFlag, a non-hex or empty token) and
        // IndexOutOfBoundsException (a header or record running past the last token) both end up
        // in the catch below.
        try {
            // A string without any dash cannot hold more than one token, which is too short for
            // any header, so it is rejected up front.
            if (!tmpData.contains("-")) {
                return listData
            }
            //数据为以"-"分隔的十六进制字节，4字节数值按小端拼接
            val data = tmpData.split("-")
            // If no isData check matches, or sportDataFlag1 is neither "1" nor "2" in the first
            // three families, no branch runs and the list comes back empty.
            if (SportParsing.isData1(sportDataFlag.toInt())) {
                //数据1解析方式
                if (sportDataFlag1 == "1") {
                    var j = 0
                    // Each pass decodes one group: a 12-byte header (three 4-byte values) and then
                    // 4-byte records; the loop ends once j reaches the token count, so several
                    // groups can sit back to back.
                    while (j < data.size) {
                        // The four tokens are joined highest byte first, so "10","0E","00","00"
                        // becomes "00000E10", which is 3600; this value is later stored as
                        // altitude.
                        val groupTime = java.lang.Long.valueOf(
                            data[j + 3] + data[j + 2] + data[j + 1] + data[j],
                            16
                        )
                        j += 4
                        val startTime =
                            java.lang.Long.valueOf(
                                data[j + 3] + data[j + 2] + data[j + 1] + data[j],
                                16
                            )
                        j += 4
                        val hourTime =
                            java.lang.Long.valueOf(
                                data[j + 3] + data[j + 2] + data[j + 1] + data[j],
                                16
                            )
                        j += 4
                        // The header value named startTime serves as the record count, and the one
                        // named hourTime is the time given to the first record.
                        var k = 0
                        var cTime = hourTime
                        while (k < startTime) {
                            val cal: Int = data[j].toInt(16)
                            val heart: Int = data[j + 1].toInt(16)
                            val algo: Int = data[j + 2].toInt(16)
                            val distance: Int = data[j + 3].toInt(16)
                            // With algo = 0xC5 (197): bit 7 is set, so isFullKilometer is true;
                            // 197 shr 6 = 3, masked to 1 for heightType; 0xC5 and 0x1f = 5, giving
                            // height 0.5.
                            val isFullKilometer = algo shr 7 == 1
                            val heightType = algo shr 6 and 0x1
                            val height = (algo and 0x1f).toDouble() / 10.0
                            j += 4
                            val sportData: DevSportInfoBean.RecordPointSportData =
                                DevSportInfoBean.RecordPointSportData()
                            // Only the first record of each group carries the header's groupTime,
                            // as altitude; the rest keep the bean's default.
                            if (k == 0) {
                                sportData.altitude = groupTime
                            }
                            sportData.time = cTime
                            // The first record byte packs two values: for 0x35, cal is the high
                            // nibble 3 and step is the low nibble 5.
                            sportData.cal = cal shr 4
                            sportData.step = cal and 0xf
                            sportData.heart = heart
                            sportData.isFullKilometer = isFullKilometer
                            sportData.heightType = heightType
                            sportData.height = height
                            sportData.distance = distance.toDouble() / 10.0
                            listData.add(sportData)
                            // In this layout consecutive records are one time unit apart.
                            cTime++
                            k++
                        }
                    }
                } else if (sportDataFlag1 == "2") {
                    var j = 0
                    // Same 12-byte header as the variant above, but each record is 7 bytes and the
                    // values are taken whole, without nibble packing.
                    while (j < data.size) {
                        val groupTime = java.lang.Long.valueOf(
                            data[j + 3] + data[j + 2] + data[j + 1] + data[j],
                            16
                        )
                        j += 4
                        val startTime =
                            java.lang.Long.valueOf(
                                data[j + 3] + data[j + 2] + data[j + 1] + data[j],
                                16
                            )
                        j += 4
                        val hourTime =
                            java.lang.Long.valueOf(
                                data[j + 3] + data[j + 2] + data[j + 1] + data[j],
                                16
                            )
                        j += 4
                        var k = 0
                        var cTime = hourTime
                        while (k < startTime) {
                            val cal: Int = data[j].toInt(16)
                            val step: Int = data[j + 1].toInt(16)
                            val heart: Int = data[j + 2].toInt(16)
                            // The flag byte sits at offset 4, the low height byte at offset 3, and
                            // distance occupies offsets 5 (low) and 6 (high).
                            val boolInfo: Int = data[j + 4].toInt(16)
                            val boolInfo2: Int = data[j + 3].toInt(16)
                            val boolInfo3: Int = data[j + 5].toInt(16)
                            val boolInfo4: Int = data[j + 6].toInt(16)
                            // Infix and binds tighter than ==, so each test reads as (boolInfo and
                            // mask) == mask: bit 7 gives isFullKilometer and bit 6 gives isMile.
                            val isFullKilometer = boolInfo and 0x80 == 128
                            val isMile = boolInfo and 0x40 == 64
                            val heightType = boolInfo and 0x20 shr 5 and 0x1
                            // The shifts chain left to right: the low 5 bits of boolInfo form the
                            // high byte, offset 3 the low byte; boolInfo 0x01 with boolInfo2 0x2C
                            // gives 0x12C = 300, so height is 30.0.
                            val height =
                                (boolInfo and 0x1f shl 8 or (boolInfo2 and 0xff)).toDouble() / 10.0
                            // A 16-bit little-endian value in tenths: offset 5 = 0xE8 and offset 6
                            // = 0x03 give 0x03E8 = 1000, so distance is 100.0.
                            val distance =
                                (((boolInfo4 and 0xff) shl 8 or (boolInfo3 and 0xff)).toDouble() / 10.0)
                            j += 7
                            val sportData: DevSportInfoBean.RecordPointSportData =
                                DevSportInfoBean.RecordPointSportData()
                            if (k == 0) {
                                sportData.altitude = groupTime
                            }
                            sportData.time = cTime
                            sportData.cal = cal
                            sportData.step = step
                            sportData.heart = heart
                            sportData.isFullKilometer = isFullKilometer
                            sportData.heightType = heightType
                            sportData.height = height
                            sportData.distance = distance
                            sportData.isMile = isMile
                            listData.add(sportData)
                            // In this layout consecutive records are ten time units apart.
                            cTime += 10
                            k++
                        }
                    }
                }
            } else if (SportParsing.isData2(sportDataFlag.toInt())) {
                //数据2解析方式
                if (sportDataFlag1 == "1") {
                    var j = 0
                    // Here the header is only 8 bytes: the value named groupTime is the record
                    // count and the one named startTime is the first record's time; no altitude is
                    // set.
                    while (j < data.size) {
                        val groupTime = java.lang.Long.valueOf(
                            data[j + 3] + data[j + 2] + data[j + 1] + data[j],
                            16
                        )
                        j += 4
                        val startTime =
                            java.lang.Long.valueOf(
                                data[j + 3] + data[j + 2] + data[j + 1] + data[j],
                                16
                            )
                        j += 4
                        var k = 0
                        var cTime = startTime
                        while (k < groupTime) {
                            // Records are 3 bytes; the first is split into cal and step nibbles as
                            // in the first layout, and the second byte, though named step, is
                            // stored as heart.
                            val cal: Int = data[j].toInt(16)
                            val step: Int = data[j + 1].toInt(16)
                            val distance: Int = data[j + 2].toInt(16)
                            j += 3
                            val sportData: DevSportInfoBean.RecordPointSportData =
                                DevSportInfoBean.RecordPointSportData()
                            sportData.time = cTime
                            sportData.cal = cal shr 4
                            sportData.step = cal and 0xf
                            sportData.heart = step
                            sportData.distance = distance.toDouble() / 10.0
                            listData.add(sportData)
                            cTime++
                            k++
                        }
                    }
                } else if (sportDataFlag1 == "2") {
                    var j = 0
                    // Same 8-byte header as the previous variant; each record is 5 bytes: cal,
                    // step and heart as whole bytes, then a little-endian distance.
                    while (j < data.size) {
                        val groupTime = java.lang.Long.valueOf(
                            data[j + 3] + data[j + 2] + data[j + 1] + data[j],
                            16
                        )
                        j += 4
                        val startTime =
                            java.lang.Long.valueOf(
                                data[j + 3] + data[j + 2] + data[j + 1] + data[j],
                                16
                            )
                        j += 4
                        var k = 0
                        var cTime = startTime
                        while (k < groupTime) {
                            val cal: Int = data[j].toInt(16)
                            val step: Int = data[j + 1].toInt(16)
                            val heart: Int = data[j + 2].toInt(16)
                            val boolInfo: Int = data[j + 3].toInt(16)
                            val boolInfo2: Int = data[j + 4].toInt(16)
                            // boolInfo is the low byte and boolInfo2 the high byte: 0x2C then 0x01
                            // give 0x012C = 300, so distance is 30.0.
                            val distance =
                                (((boolInfo2 and 0xff) shl 8 or (boolInfo and 0xff)).toDouble() / 10.0)
                            j += 5
                            val sportData: DevSportInfoBean.RecordPointSportData =
                                DevSportInfoBean.RecordPointSportData()
                            sportData.time = cTime
                            sportData.cal = cal
                            sportData.step = step
                            sportData.heart = heart
                            sportData.distance = distance
                            listData.add(sportData)
                            cTime += 10
                            k++
                        }
                    }
                }
            } else if (SportParsing.isData3(sportDataFlag.toInt())) {
                if (sportDataFlag1 == "1") {
                    var j = 0
                    // Same 12-byte header and altitude rule as the first layout, but records are 3
                    // bytes and no step or distance value is set.
                    while (j < data.size) {
                        val groupTime = java.lang.Long.valueOf(
                            data[j + 3] + data[j + 2] + data[j + 1] + data[j],
                            16
                        )
                        j += 4
                        val startTime =
                            java.lang.Long.valueOf(
                                data[j + 3] + data[j + 2] + data[j + 1] + data[j],
                                16
                            )
                        j += 4
                        val hourTime =
                            java.lang.Long.valueOf(
                                data[j + 3] + data[j + 2] + data[j + 1] + data[j],
                                16
                            )
                        j += 4
                        var k = 0
                        var cTime = hourTime
                        while (k < startTime) {
                            // Unlike the first layout, cal here is the full byte rather than its
                            // high nibble.
                            val cal: Int = data[j].toInt(16)
                            val heart: Int = data[j + 1].toInt(16)
                            val algo: Int = data[j + 2].toInt(16)
                            val isFullKilometer = algo shr 7 == 1
                            val heightType = algo shr 6 and 0x1
                            val height = (algo and 0x1f).toDouble() / 10.0
                            j += 3
                            val sportData: DevSportInfoBean.RecordPointSportData =
                                DevSportInfoBean.RecordPointSportData()
                            if (k == 0) {
                                sportData.altitude = groupTime
                            }
                            sportData.time = cTime
                            sportData.cal = cal
                            sportData.heart = heart
                            sportData.isFullKilometer = isFullKilometer
                            sportData.heightType = heightType
                            sportData.height = height
                            listData.add(sportData)
                            cTime++
                            k++
                        }
                    }
                } else if (sportDataFlag1 == "2") {
                    // 12-byte header with 4-byte records: cal, heart, then the low height byte at
                    // offset 2 and the flag byte at offset 3; records are ten time units apart.
                    var j = 0
                    while (j < data.size) {
                        val groupTime = java.lang.Long.valueOf(
                            data[j + 3] + data[j + 2] + data[j + 1] + data[j],
                            16
                        )
                        j += 4
                        val startTime =
                            java.lang.Long.valueOf(
                                data[j + 3] + data[j + 2] + data[j + 1] + data[j],
                                16
                            )
                        j += 4
                        val hourTime =
                            java.lang.Long.valueOf(
                                data[j + 3] + data[j + 2] + data[j + 1] + data[j],
                                16
                            )
                        j += 4
                        var k = 0
                        var cTime = hourTime
                        while (k < startTime) {
                            val cal: Int = data[j].toInt(16)
                            val heart: Int = data[j + 1].toInt(16)
                            val boolInfo: Int = data[j + 3].toInt(16)
                            val boolInfo2: Int = data[j + 2].toInt(16)
                            val isFullKilometer = boolInfo and 0x80 == 128
                            val isMile = boolInfo and 0x40 == 64
                            val heightType = boolInfo and 0x20 shr 5 and 0x1
                            // Same 13-bit height as the 7-byte layout: the low 5 bits of boolInfo
                            // above the full byte from offset 2, divided by 10.
                            val height =
                                (boolInfo and 0x1f shl 8 or (boolInfo2 and 0xff)).toDouble() / 10.0
                            j += 4
                            val sportData: DevSportInfoBean.RecordPointSportData =
                                DevSportInfoBean.RecordPointSportData()
                            if (k == 0) {
                                sportData.altitude = groupTime
                            }
                            sportData.time = cTime
                            sportData.cal = cal
                            sportData.heart = heart
                            sportData.isFullKilometer = isFullKilometer
                            sportData.heightType = heightType
                            sportData.height = height
                            sportData.isMile = isMile
                            listData.add(sportData)
                            cTime += 10
                            k++
                        }
                    }
                }
            } else if (SportParsing.isData4(sportDataFlag.toInt())) {
                // 8-byte header whose first value is the record count, followed by 2-byte records;
                // time, step and distance are never set in this layout.
                var j = 0
                while (j < data.size) {
                    val groupTime = java.lang.Long.valueOf(
                        data[j + 3] + data[j + 2] + data[j + 1] + data[j],
                        16
                    )
                    j += 4
                    //第二个4字节数值只做解析，不使用
                    java.lang.Long.valueOf(
                        data[j + 3] + data[j + 2] + data[j + 1] + data[j],
                        16
                    )
                    j += 4
                    var k = 0
                    while (k < groupTime) {
                        // The record order here is heart first, then cal.
                        val heart: Int = data[j].toInt(16)
                        val cal: Int = data[j + 1].toInt(16)
                        j += 2
                        val sportData: DevSportInfoBean.RecordPointSportData =
                            DevSportInfoBean.RecordPointSportData()
                        sportData.cal = cal
                        sportData.heart = heart
                        listData.add(sportData)
                        k++
                    }
                }
            }
        } catch (e: Exception) {
            // The failure is only printed; the method still returns the records collected so far,
            // which can be an empty list.
            e.printStackTrace()
        }

        // Every path that gets past the early checks ends here, including the case where no branch
        // matched.
        return listData
    }
}
