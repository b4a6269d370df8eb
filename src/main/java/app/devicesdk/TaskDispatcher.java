/*
 * Routes each BleTask to a TaskQueueThread chosen by the task's key, starting a new thread the
 * first time a key is seen. The shared lock makes the lookup and the insert one step, so
 * concurrent dispatches cannot start two threads for one key.
 */
package app.devicesdk;

import com.evnenex.devices.uteblesdk.BleLruTaskThreadHashMap;

public class TaskDispatcher {
    public Object lock = new Object();
    public BleLruTaskThreadHashMap<String, TaskQueueThread> threadMap = new BleLruTaskThreadHashMap();

    // tasks with the same key run one after another on the same queue thread
    public void dispatch(BleTask task) {
        synchronized (this.lock) {
            TaskQueueThread taskQueueThread;
            TaskQueueThread taskQueueThread2;

            if (this.threadMap.containsKey(task.key)) {
                taskQueueThread = this.threadMap.get(task.key);
                // offer does not block: if 100 tasks are already waiting in that thread's queue,
                // it returns false and this task is not queued.
                taskQueueThread.queue.offer(task);
            } else {
                taskQueueThread2 = new TaskQueueThread();
                taskQueueThread2.start();
                taskQueueThread2.queue.offer(task);
                this.threadMap.put(task.key, taskQueueThread2);
            }
        }

    }

    /**
     * Holds the single shared dispatcher, created when this holder class is first used.
     */
    public static final class DispatcherHolder {
        public static final TaskDispatcher instance = new TaskDispatcher();
    }
}
