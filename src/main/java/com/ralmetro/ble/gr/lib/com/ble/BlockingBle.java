/*
 * Holds a static status of 0 and, during class initialization, builds a UUID whose value is
 * discarded.
 */
package com.ralmetro.ble.gr.lib.com.ble;

import android.annotation.SuppressLint;

import java.util.UUID;

@SuppressLint("MissingPermission")
public final class BlockingBle {
    public static final int status;

    static {
        status = 0;
        // 00002902-0000-1000-8000-00805f9b34fb
        new UUID(45088566677504L, -9223371485494954757L);
    }
}
