/*
 * Blocks a calling thread until a signal arrives or a timeout passes, using one-shot
 * CountDownLatch objects. A caller either waits on the shared waitLatch through myWait and
 * mySignal, or adds a latch to its own list and to the shared latchList through the list
 * overloads. removeCountDownLatch pops a list's head, and removeAllLatch releases every tracked
 * latch. List waits last timeoutIndex plus delayTime seconds, and setDelayTime picks delayTime
 * from the stored MTU.
 */
package com.yc.nadalsdk.utils.open;

import android.os.Looper;

import com.yc.nadalsdk.log.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class CountDownLatchUtil {


    /**
     * Base seconds for each list wait; setDelayTime sets it to 9 or 2.
     */
    public int delayTime = 2;
    public CountDownLatch waitLatch;
    public List<CountDownLatch> latchList;
    public static CountDownLatchUtil instance;
    /**
     * Rises with each list wait and falls with each removeCountDownLatch, so overlapping waits get
     * longer timeouts.
     */
    public int timeoutIndex = 0;

    public static synchronized CountDownLatchUtil getInstance() {
        if (instance == null) {
            instance = new CountDownLatchUtil();
        }
        return instance;
    }

    public CountDownLatchUtil() {
        LogUtils.i("CountDownLatchUtil--", "初始化" );
        latchList = new ArrayList<>();
    }

    /**
     * 是否是主线程
     */
    public boolean isOnMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * 结束当前的等待
     */
    public void mySignal() {
        // Releases only the latch made by the latest myWait. Before any myWait this does nothing,
        // and a second call has no effect once the count is zero.
        if (waitLatch != null) {
            LogUtils.i("CountDownLatchUtil--", "结束 等待 n " + Thread.currentThread().getId() + "," + waitLatch);
            waitLatch.countDown();
        }
    }

    /**
     * 结束列表中第一个latch的等待
     */
    public void mySignal(List<CountDownLatch> list) {
        // Only the head is released, so waits on one list end in the order they were added.
        CountDownLatch waitLatch = getFirstLatch(list);
        if (waitLatch != null) {
            LogUtils.i("CountDownLatchUtil--", "结束 等待 " + Thread.currentThread().getId() + "," + waitLatch);
            waitLatch.countDown();
        } else {
            LogUtils.i("CountDownLatchUtil--", "传入latch为空 " + Thread.currentThread().getId() + "," + waitLatch);
        }
    }


    /**
     * 等待下一个倒数闩，最多3秒
     */
    public synchronized CountDownLatch myWait() {
        try {
            // The method is synchronized, so waitLatch belongs to one waiter at a time. The wait
            // ends after 3 seconds even without mySignal, and a returned count of 1 means it timed
            // out.
            waitLatch = new CountDownLatch(1);
            LogUtils.i("CountDownLatchUtil--", "开始 等待 isOnMainThread = " + isOnMainThread() + ",threadId =" + Thread.currentThread().getId() + "," + waitLatch);
            waitLatch.await(3, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return waitLatch;
    }


    /**
     * 等待下一个倒数闩
     */
    public void myWait(List<CountDownLatch> latchList) {
        CountDownLatch latch = new CountDownLatch(1);
        latchList.add(latch);
        try {
            // Tracking the latch here lets removeAllLatch release this wait from another thread.
            this.latchList.add(latch);
            LogUtils.i("CountDownLatchUtil--", "开始 等待 isOnMainThread = " + isOnMainThread() + ",threadId =" + Thread.currentThread().getId() + ",timeoutIndex=" + timeoutIndex + ",dt=" + delayTime);
            // A negative index is reset to 0 first. With delayTime 2, the first wait lasts at most
            // 3 seconds, and a second overlapping wait lasts at most 4.
            timeoutIndex = Math.max(timeoutIndex, 0);
            timeoutIndex++;
            latch.await(timeoutIndex + delayTime, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 等待下一个倒数闩，最多60秒
     */
    public void myWaitGps(List<CountDownLatch> latchList) {
        CountDownLatch latch = new CountDownLatch(1);
        latchList.add(latch);
        try {
            this.latchList.add(latch);
            LogUtils.i("CountDownLatchUtil--", "开始 等待 GPS isOnMainThread = " + isOnMainThread() + ",threadId =" + Thread.currentThread().getId() + ",timeoutIndex=" + timeoutIndex + ",dt=" + delayTime);
            // Fixed at 60 seconds; this wait leaves timeoutIndex unchanged.
            latch.await(60, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final CountDownLatch getFirstLatch(List<CountDownLatch> latchList) {
        CountDownLatch latch = null;
        if (latchList != null && latchList.size() > 0) {
            latch = latchList.get(0);
        }
        return latch;
    }

    /**
     * 清除所有的latch
     */
    public void removeAllLatch() {
        LogUtils.i("CountDownLatchUtil--", "removeAllLatch latchListAll=" + latchList);
        if (latchList != null && latchList.size() > 0) {
            for (int i = 0; i < latchList.size(); i++) {
                CountDownLatch latch = latchList.get(i);
                // Latches already at zero are skipped. Afterwards only the shared list is emptied;
                // lists held by callers keep their entries.
                if (latch.getCount() != 0)
                    latch.countDown();
            }
            latchList.removeAll(latchList);
        }
        LogUtils.i("CountDownLatchUtil--", "removeAllLatch latchListAll2=" + latchList);
    }

    public void removeCountDownLatch(List<CountDownLatch> latchList) {
        // Decrements even when the list is empty; the next myWait(list) clamps a negative value
        // back to 0.
        timeoutIndex--;
        if (latchList != null && latchList.size() > 0) {
            if (this.latchList.contains(latchList.get(0))) {
                this.latchList.remove(latchList.get(0));
            }
            latchList.remove(0);
        }
    }

    public void setDelayTime() {
        int mtu = SPUtil.getInstance().getPhoneMtu();
        LogUtils.i("CountDownLatchUtil--", "mtu=" + mtu);
        // An MTU of 20 or less gives a 9 second base wait; anything larger gives 2.
        if (mtu <= 20) {
            delayTime = 9;
        } else {
            delayTime = 2;
        }
    }
}
