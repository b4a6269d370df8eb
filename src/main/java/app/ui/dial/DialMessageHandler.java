/*
 * Handler bound to the Looper passed in; handleMessage reads the message's what code but takes no
 * action on any message.
 */
package app.ui.dial;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class DialMessageHandler extends Handler {
    public DialMessageHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message msg) {
        int what = msg.what;
    }
}
