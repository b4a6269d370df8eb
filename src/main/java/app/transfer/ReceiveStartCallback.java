/*
 * Handles the reply to a receive-start request. It checks the negotiated packet size against the
 * connection MTU, stores window and packet sizes on the session task, resets its counters and
 * fires the first data request. Later frames are driven by the data callback through the same
 * requestData path.
 */
package app.transfer;

import app.ble.bond.ConnectionManager;
import app.ble.dispatch.ErrorFactory;
import callback.ResultCallback;
import command.TransferCommand.ReceiveStartResponse;
import protocol.packet.BaseError;
import util.LogFormat;

/**
 * 接收启动请求结果回调
 *
 */
public final class ReceiveStartCallback implements ResultCallback<ReceiveStartResponse>
{
    public final TransferSession session;

    public ReceiveStartCallback(TransferSession session)
    {
        this.session = session;
    }

    @Override
    public void onSuccess(ReceiveStartResponse response)
    {
        if(response.status == 0)
        {
            // Without an attached task, a successful reply is ignored.
            if(null != session.task)
            {
                // 获取连接的MTU并检查是否会发生冲突
                int protocolMtu = ConnectionManager.getInstance().getMtu(session.bleClient.getConnectedDevice());

                // A packet size equal to or above the MTU is rejected; for example, packetSize 247
                // against an MTU of 247 fails.
                if(response.packetSize >= protocolMtu)
                {
                    session.onError(new BaseError(4097,
                            LogFormat.format("Data Receiving limit exceeded the protocol MTU[%d] range.", protocolMtu)
                    ));
                    return;
                }
                session.task.windowSize = response.windowSize;
                session.task.packetSize = response.packetSize;

                // 初始化计数器
                session.task.offset = 0;
                // Offset restarts at zero, so progress reported by the data callback starts from
                // zero.
                session.task.sequence = -1;

                // 通知侦听者：传输中，即数据接收开始
                if(null != session.task.listener)
                {
                    session.task.listener.onBegin(1);
                }

                // 开始请求数据交互
                TransferSession.requestData(session, session.task);
            }
        }
        else
        {
            onFailed(ErrorFactory.create(48, 12293, response.status, null));
        }
    }

    @Override
    public void onFailed(BaseError error)
    {
        session.onError(error);
    }
}
