/*
 * Callers wait on the latch lists while a request is outstanding. When a reply arrives, its parse
 * method sets status before signalling.
 */
package app.ble.dispatch;

import com.yc.nadalsdk.bean.DeviceBt3StateInfo;
import com.yc.nadalsdk.bean.HonorAccountConfig;
import com.yc.nadalsdk.bean.RequestDevicePairedState;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;

import java.util.ArrayList;

/**
 * Replies to commands 0x1E7 (account) and 0x1EB (classic Bluetooth open, state and pairing).
 * Their reply fields are not known here, so a reply completes the pending request with status
 * 100000 and the result objects keep what the request put in them.
 */
public final class AlarmHandler {

    public static AlarmHandler instance;

    /**
     * status is 408 until a reply arrives. Every reply sets 100000, and nothing here sets it back.
     */
    public int status = 408;
    public DeviceBt3StateInfo deviceBt3State;
    public RequestDevicePairedState pairedState;
    public HonorAccountConfig accountConfig;

    public ArrayList openWaiters = new ArrayList();
    public ArrayList bt3StateWaiters = new ArrayList();
    public ArrayList pairBt3Latch = new ArrayList();
    public ArrayList pairingLatch = new ArrayList();
    public ArrayList honorLatch = new ArrayList();

    public static synchronized AlarmHandler getInstance() {
        if (instance == null) {
            instance = new AlarmHandler();
        }
        return instance;
    }

    public final void parseCommand487(byte[] data) {
        LogUtils.i("AlarmHandler 0x1E7 reply length = " + data.length);
        status = 100000;
        // 487 is 0x1E7, and only the account waiters are released.
        CountDownLatchUtil.getInstance().mySignal(honorLatch);
    }

    public final void parseCommand491(byte[] data) {
        LogUtils.i("AlarmHandler 0x1EB reply length = " + data.length);
        status = 100000;
        CountDownLatchUtil util = CountDownLatchUtil.getInstance();
        // 491 is 0x1EB, and one such reply releases all four lists at once without telling the
        // requests apart.
        util.mySignal(openWaiters);
        util.mySignal(bt3StateWaiters);
        util.mySignal(pairBt3Latch);
        util.mySignal(pairingLatch);
    }
}
