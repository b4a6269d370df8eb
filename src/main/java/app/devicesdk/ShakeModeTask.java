/*
 * Type 0 logs and sends the two bytes -60, 3 through bleOperate, the same bytes RssiReadTask sends
 * for its nonzero types. Any other type writes through
 * BandCommandSender.getInstance(context).writeCommand instead.
 */
package app.devicesdk;

import app.ble.BandCommandSender;
import com.yc.pedometer.utils.LogUtils;

public final class ShakeModeTask implements Runnable {

    public final int           type;
    public final UteSdkManager manager;

    public ShakeModeTask(final UteSdkManager manager, final int type) {
        this.type = type;
        this.manager = manager;
    }

    @Override
    public void run() {
        switch (type) {
        case 0:
            LogUtils.d("UteSdkManager", "openShakeMode \u9000\u51fa\u6447\u4e00\u6447\u62cd\u7167");
            manager.bleOperate.send(new byte[]{-60, 3});
            break;
        default:
            BandCommandSender.getInstance(manager.context).writeCommand(new byte[]{});
            break;
        }
    }

}
