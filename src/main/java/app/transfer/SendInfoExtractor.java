/*
 * Pulls the send-start reply out of a transfer command, yielding null unless the command is
 * non-null, has status zero and carries a SendStartResponse.
 */
package app.transfer;

import callback.ResponseExtractor;
import command.TransferCommand;
import command.TransferCommand.SendStartResponse;

/**
 * 发送启动请求响应的信息提取器
 *
 */
public final class SendInfoExtractor implements ResponseExtractor<SendStartResponse, TransferCommand>
{
    @Override
    public int getCode(TransferCommand operation)
    {
        // Reports zero for every command.
        return 0;
    }

    @Override
    public SendStartResponse extract(TransferCommand operation)
    {
        return null != operation
                && operation.status == 0
                && operation.response instanceof SendStartResponse
                ? (SendStartResponse) operation.response : null;
    }
}
