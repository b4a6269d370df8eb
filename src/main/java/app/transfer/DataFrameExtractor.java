/*
 * Pulls the data-frame reply out of a transfer command; it yields null unless the command is
 * non-null, has status zero and carries a DataResponse.
 */
package app.transfer;

import callback.ResponseExtractor;
import command.TransferCommand;
import command.TransferCommand.DataResponse;

/**
 * 数据分片传输响应的信息提取器
 *
 */
public final class DataFrameExtractor implements ResponseExtractor<DataResponse, TransferCommand>
{
    @Override
    public int getCode(TransferCommand operation)
    {
        // Reports zero for every command.
        return 0;
    }

    @Override
    public DataResponse extract(TransferCommand operation)
    {
        return null != operation
                && operation.status == 0
                && operation.response instanceof DataResponse
                ? (DataResponse) operation.response : null;
    }
}
