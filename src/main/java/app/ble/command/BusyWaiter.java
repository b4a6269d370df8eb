/*
 * Polls a busy flag every 50 ms and reports whether the wait ran out. It returns true once 3000 ms
 * have passed since the call, or false as soon as the flag reads false. One lazily created shared
 * instance holds the flag.
 */
package app.ble.command;

import com.yc.nadalsdk.log.LogUtils;

// 设备忙时最多等待3s, 超时返回true, 不忙时返回false
public final class BusyWaiter {
    public static BusyWaiter instance;
    public final Object lock = new Object();
    public boolean busy = false;

    /**
     * Synchronized on the class, so two first calls racing here do not each create an instance.
     */
    public static synchronized BusyWaiter getInstance() {
        if (instance == null) {
            instance = new BusyWaiter();
        }
        return instance;
    }

    public final boolean waitWhileBusy() {
        long startTime = System.currentTimeMillis();

        while (true) {
            long currentTime = System.currentTimeMillis();
            // Time is checked before the flag. A flag that is still busy at 3000 ms therefore
            // returns true, even if it would clear on the next poll.
            if (currentTime - startTime >= 3000) {   // 超过3s, 超时
                return true;
            }

            if (busy) {
                LogUtils.i("设备忙，等待");
                try
                {
                    Thread.sleep(50); // 等待50ms
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }

            }else{
                return false;
            }
        }
    }
}
