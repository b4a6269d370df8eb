/*
 * Process-wide, lazily created holder for a CountDownLatch that callers set directly. getCount
 * logs and returns the latch's remaining count as an int, or 0 when no latch is set.
 */
package transport;

import com.yc.nadalsdk.log.LogUtils;
import java.util.concurrent.CountDownLatch;

public final class CountDownLatchHolder {
    public static CountDownLatchHolder instance;

    public CountDownLatch latch;

    public synchronized static CountDownLatchHolder getInstance() {
        if (null == instance) {
            instance = new CountDownLatchHolder();
        }
        return instance;
    }

    public int getCount() {
        int count = 0;
        if (latch != null) count = (int) latch.getCount();
        LogUtils.i("countDownLatch count =" + count);
        return count;
    }

}
