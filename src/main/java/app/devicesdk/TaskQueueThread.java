package app.devicesdk;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * Runs its queued BleTasks one at a time, in arrival order. The queue holds at most 100 tasks.
 */
public class TaskQueueThread extends Thread {
    public BleTask current;
    public ArrayBlockingQueue queue = new ArrayBlockingQueue(100);
    public boolean running = true;

    @Override
    public void run() {
        while (this.running) {
            try {
                // take blocks until a task arrives, so an idle thread does not spin.
                this.current = (BleTask) this.queue.take();
                this.current.run();
            } catch (InterruptedException e) {
                // interrupted while waiting for a task; keep polling
            } catch (RuntimeException e) {
                // a failing task must not stop the tasks queued after it
            }
        }
    }
}
