/*
 * Runs on the session handler's thread and turns the delayed data-wait message into a device error
 * on the session; other message codes are consumed without action.
 */
package app.transfer;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Message;
import protocol.packet.BaseError;

/**
 * 传输事件超时处理器
 *
 */
public final class TimeoutHandler implements Handler.Callback
{
    public final TransferSession session;

    public TimeoutHandler(TransferSession session)
    {
        this.session = session;
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        if(null == msg)
        {
            return false;
        }

        switch(msg.what)
        {
            // The device posted with the message identifies which connection timed out, and
            // messages without one are ignored.
            case 5237:
                // 数据等待超时事件发生
                if(msg.obj instanceof BluetoothDevice)
                {
                    session.onDeviceError((BluetoothDevice) msg.obj, new BaseError(12290, "Waiting for data timeout."));
                }
                break;

            default:
                break;
        }

        return true;
    }
}
