/*
 * Access-ordered LinkedHashMap capped at seven entries. Each insert beyond the cap evicts the
 * least recently used entry, and when that entry is a TaskQueueThread it is told to stop and any
 * task it is waiting on is released.
 */
package com.evnenex.devices.uteblesdk;

import app.devicesdk.BleTask;
import app.devicesdk.TaskQueueThread;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * lru task queue hash map
 */
public class BleLruTaskThreadHashMap<K, V> extends LinkedHashMap<K, V> {

    public final int maxSize;

    public BleLruTaskThreadHashMap() {
        // ceil(7 / 0.75) + 1 = 11 gives room for seven entries without a rehash, and the true flag
        // orders by access, so reads refresh an entry.
        super((int) Math.ceil(7 / 0.75) + 1, 0.75f, true);
        maxSize = 7;
    }

    @Override
    public final boolean removeEldestEntry(java.util.Map.Entry<K, V> eldest) {
        // Called after each insertion, so the eighth entry triggers eviction, and returning true
        // drops the eldest one.
        if (size() > maxSize) {
            // 被淘汰的任务线程停止运行，并结束当前任务的等待
            if (eldest.getValue() instanceof TaskQueueThread) {
                TaskQueueThread thread = (TaskQueueThread) eldest.getValue();
                thread.running = false;
                BleTask current = thread.current;
                if (current != null && current.waiting) {
                    current.waiting = false;
                }
            }
            return true;
        }
        return size() > maxSize;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<K, V> entry : entrySet()) {
            builder.append(String.format("%s:%s ", entry.getKey(), entry.getValue()));
        }
        return builder.toString();
    }
}
