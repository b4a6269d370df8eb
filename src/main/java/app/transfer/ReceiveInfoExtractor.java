/*
 * Pulls the receive-start reply out of a transfer command, yielding null unless the command is
 * non-null, has status zero and carries a ReceiveStartResponse.
 */
package app.transfer;

import callback.ResponseExtractor;
import command.TransferCommand;
import command.TransferCommand.ReceiveStartResponse;

/**
 * 接收启动请求响应的信息提取器
 *
 */
public final class ReceiveInfoExtractor implements ResponseExtractor<ReceiveStartResponse, TransferCommand>
{
    @Override
    public int getCode(TransferCommand operation)
    {
        // Reports zero for every command.
        return 0;
    }

    @Override
    public ReceiveStartResponse extract(TransferCommand operation)
    {
        return null != operation
                && operation.status == 0
                && operation.response instanceof ReceiveStartResponse
                ? (ReceiveStartResponse) operation.response : null;
    }
}
