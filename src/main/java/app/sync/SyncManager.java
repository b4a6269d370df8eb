/*
 * Runs a queue of ring sync tasks one at a time. processNext sends tasks[index] through
 * RingCommandUtils, and responseListener calls processNext again on a matching response, a
 * RingNULL or a timeout. Once index passes the end, callback gets onWriteComplete and release
 * clears the queue and the shared TimingParser state. All of this state is public and shared
 * through INSTANCE.
 */
package app.sync;

import android.content.Context;

import app.ble.write.WriteListener;

import java.util.ArrayList;
import java.util.Locale;

import app.ring.data.TimingParser;

import logging.AppContextHolder;

import ring.RingTaskInfo;

import sdk.cy.ring.part_data.data.ring.RingData;
import sdk.cy.ring.part_data.data.ring.RingNULL;
import sdk.cy.ring.part_data.data.ring.timeout.RingTimeout;

import app.ring.listener.DataListener;

import watchface.sync.RingCommandUtils;

import app.ring.ble2.RingParserBase;
import app.ring.ble2.RingDataDispatcher;
import app.ring.ble2.RingParserHost;

public final class SyncManager {

    // 同步任务队列
    public ArrayList<RingTaskInfo> tasks = new ArrayList<>();
    // 当前执行的同步任务
    public RingTaskInfo currentTask = null;
    // 同步状态
    public boolean syncing = false;
    // 当前执行索引
    public int index = 0;

    public static SyncManager INSTANCE = new SyncManager();

    /**
     * Each call first resets TimingParser and then either finishes the run or sends the next task.
     * Index is advanced before onWriteStart, so a reply handled later moves on to the following
     * task.
     */
    public final void processNext() {
        // 重置解析器状态
        TimingParser.instance.syncing = false;
        TimingParser.instance.packetCount = 0;
        TimingParser.instance.packets.clear();
        TimingParser.instance.syncing = false;
        TimingParser.instance.packetCount = 0;
        TimingParser.instance.packets.clear();
        Context context = AppContextHolder.context;
        // Reached when the queue is empty or fully sent. For example, with 3 tasks index goes 0,
        // 1, 2, and the fourth call sees 3 and ends the run.
        if (index >= tasks.size()) {
            index = 0;
            syncing = false;
            AppContextHolder.log("同步完成，结束");
            tasks.clear();
            if (callback != null)
                callback.onWriteComplete();
            release();
            return;
        }
        currentTask = tasks.get(index);
        try {
            RingCommandUtils.handleCommand(currentTask);
            index++;
            if (callback != null)
                callback.onWriteStart();
        } catch (Exception e) {
            e.printStackTrace();
            // A task whose send throws is skipped by advancing index and recursing, so each
            // consecutive failure adds one stack frame.
            index++;
            processNext();
        }
    }

    public final void release() {
        AppContextHolder.log("同步数据助手 -> 释放资源");
        syncing = false;
        tasks.clear();
        index = 0;
        RingParserBase dataCenter = RingParserHost.instance;
        DataListener listener = responseListener;
        RingDataDispatcher dispatcher = dataCenter.dispatcher;
        // 监听器对应的值置为 false
        if (listener != null) {
            // The listener's entry is flagged false rather than removed from the dispatcher's map.
            dispatcher.listeners.put(listener, Boolean.FALSE);
        }
        callback = null;
        TimingParser.instance.syncing = false;
        TimingParser.instance.packetCount = 0;
        TimingParser.instance.packets.clear();
    }

    public WriteListener callback;

    public DataListener responseListener = new DataListener() {
        @Override
        public void onData(RingData ring) {
            if(ring instanceof RingData) {
                AppContextHolder.log("同步过程中,接收到数据:" + (ring != null ? ring.toString() : "null"));
                if (ring != null) {
                    AppContextHolder.log("当前同步任务:" + (currentTask != null ? currentTask.toString() : "null"));
                    if (ring instanceof RingNULL) {
                        AppContextHolder.log("有响应,但数据格式不对");
                        processNext();
                    } else if (currentTask != null && ring.command == currentTask.commandEnum) {
                        AppContextHolder.log("当前同步任务接收到了对应的响应数据，继续下一个同步任务");
                        processNext();
                    }
                }
            }
        }

        @Override
        public void onTimeout(RingTimeout timeout) {
            // Appends the code as two uppercase hex digits; for example, code 10 gives [0A].
            String commandLabel = timeout.command + String.format(Locale.US, "[%02X]", timeout.code);
            AppContextHolder.log(commandLabel + "指令超时，开始下一个任务");
            processNext();
        }

    };
}
