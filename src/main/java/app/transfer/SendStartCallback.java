/*
 * Handles the reply to a send-start request. After checking the negotiated packet size against the
 * connection MTU, it builds a SendController from the reply's parameters, stores it on the
 * session, signals the start of sending and arms a 20-second data wait on the session handler.
 * That delayed message is the one TimeoutHandler turns into a device error if it fires. Non-zero
 * status replies go to the listener given here, while an MTU conflict goes to the session's error
 * handler.
 */
package app.transfer;

import android.bluetooth.BluetoothDevice;

import app.ble.bond.ConnectionManager;
import app.ble.dispatch.ErrorFactory;
import callback.ResultCallback;
import command.TransferCommand.SendStartResponse;
import events.TransferListener;
import protocol.packet.BaseError;
import sending.SendController;
import sending.SendParams;
import util.LogFormat;

/**
 * 发送启动请求结果回调
 *
 */
public final class SendStartCallback implements ResultCallback<SendStartResponse>
{
    public final TransferSession session;

    /**
     * 传输事件侦听者，
     * 注：失败时通知此处侦听者一次
     */
    public final TransferListener listener;

    /**
     * 发送数据作用的设备，
     * 由此设备开始等待数据应答超时
     */
    public final BluetoothDevice device;

    public SendStartCallback(TransferSession session, TransferListener listener, BluetoothDevice device)
    {
        this.session = session;
        this.listener = listener;
        this.device = device;
    }

    @Override
    public void onSuccess(SendStartResponse response)
    {
        // Only status zero proceeds; any other status is wrapped by ErrorFactory with the reply
        // status and handed to onFailed.
        if(response.status == 0)
        {
            // 获取连接的MTU并检查是否会发生冲突
            int protocolMtu = ConnectionManager.getInstance().getMtu(session.bleClient.getConnectedDevice());

            // A packet size at or above the MTU stops here, and no controller is created.
            if(response.packetSize >= protocolMtu)
            {
                session.onError(new BaseError(4097,
                        LogFormat.format("Data sending limit exceeded the protocol MTU[%d] range.", protocolMtu)
                ));
                return;
            }
            // 发送数据前需启动协议传输控制，记录协议端参数
            SendParams params = new SendParams(
                    response.dataType,
                    response.version,
                    response.packetSize,
                    response.windowSize,
                    response.offset,
                    response.length
            );
            session.sendController = new SendController(params);
            // The controller reports through the same listener used for failures here.
            session.sendController.listener = listener;

            // 通知侦听者：传输中，即数据发送开始
            if(null != session.task.listener)
            {
                session.task.listener.onBegin(0);
            }

            // 发送了请求，安排一次20秒的数据等待超时
            session.handler.sendMessageDelayed(
                    session.handler.obtainMessage(5237, device),
                    20000L);
        }
        else
        {
            onFailed(ErrorFactory.create(48, 12293, response.status, null));
        }
    }

    @Override
    public void onFailed(BaseError error)
    {
        // 直接通过侦听者提供接口回调失败，让调用方自行停止控制单元
        if(null != listener)
        {
            listener.onError(error);
        }
    }
}
