/*
 * Runs queue work on the SubPackageUtil thread. what 1 (unsplit) and what 2 (split) both append
 * msg.obj to the queue and call processQueue, passing false or true, which that method only logs.
 * Other what values are ignored.
 */
package transport;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yc.nadalsdk.bean.SubPackageInfo;

public final class SubPackageHandler extends Handler {

    public final SubPackageUtil util;

    public SubPackageHandler(SubPackageUtil util, Looper mainLooper) {
        super(mainLooper);
        this.util = util;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                //不需要分包
                SubPackageInfo subPackageInfo1 = (SubPackageInfo) msg.obj;
                util.queue.add(subPackageInfo1);
                util.processQueue(false);
                break;

            case 2:
                SubPackageInfo subPackageInfo2 = (SubPackageInfo) msg.obj;
                util.queue.add(subPackageInfo2);
                util.processQueue(true);
                break;

            default:
                break;
        }
    }
}
