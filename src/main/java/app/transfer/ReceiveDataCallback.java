/*
 * Handles each data-frame reply during a receive transfer. A success either finishes the task or
 * reports progress and asks the session for the next frame, and a non-zero status turns the reply
 * message into an error for the session. Each non-final success leads to another
 * TransferSession.requestData call, so frames are pulled one reply at a time until a reply marks
 * itself last.
 */
package app.transfer;

import app.ble.dispatch.ErrorFactory;
import callback.ResultCallback;
import command.TransferCommand.DataResponse;
import protocol.packet.BaseError;

/**
 * 接收数据传输结果回调
 *
 */
public final class ReceiveDataCallback implements ResultCallback<DataResponse>
{
    public final TransferSession session;

    public ReceiveDataCallback(TransferSession session)
    {
        this.session = session;
    }

    @Override
    public void onSuccess(DataResponse response)
    {
        if(response.status == 0)
        {
            // 检查是否最后一个传输状态指令
            if(response.isLast)
            {
                // 传输工作已经全部成功，通知结束
                if(null != session.task.listener)
                {
                    session.task.listener.onProgress(100f);
                    session.task.listener.onStop(session.task.id, session.task.data);
                }
                // 清除控制单元，不再处理任何数据相关的附加处理
                session.task = null;
            }
            else
            {
                // 接收数据处理进度计算
                int len = session.task.data == null ? 0 : session.task.data.length;
                // Progress is only reported when the task buffer is non-empty; for example, offset
                // 512 of a 2048-byte buffer gives 25.0 percent.
                if(len > 0)
                {
                    float rate = session.task.offset * 100f / (session.task.data != null ? session.task.data.length : 0);
                    if(null != session.task.listener)
                    {
                        session.task.listener.onProgress(rate);
                    }
                }

                // 可正常获取数据，继续后续数据交互请求
                TransferSession.requestData(session, session.task);
            }
        }
        else
        {
            String msg;
            try
            {
                byte[] bytes = response.message;
                if(null != bytes && bytes.length > 0)
                {
                    // Decodes with the platform default charset, while an empty or missing message
                    // gives an empty string.
                    msg = new String(bytes);
                }
                else
                {
                    msg = "";
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                msg = "";
            }
            onFailed(ErrorFactory.create(48, 12293, response.status, msg));
        }
    }

    @Override
    public void onFailed(BaseError error)
    {
        // Local status failures and failures from the transport both end up in the session's error
        // handling.
        session.onError(error);
    }
}
