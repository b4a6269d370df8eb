/*
 * Joins the parts with underscores: user 7, address "AB" and index "2" give "7_AB_2".
 */
package com.evnenex.devices.zhblesdk;

/**
 * The id of a stored alarm: the same user, watch address and alarm index always give the same id.
 */
public final class AlarmIdGenerator {
    public static String generate(int userId, String address, String index) {
        return userId + "_" + address + "_" + index;
    }
}
