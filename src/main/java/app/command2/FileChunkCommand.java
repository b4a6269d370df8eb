/*
 * Watch command 0x1B sending FileChunkParams; unlike most commands here, its reply is read as
 * ExtraInfo, not CommonResponse.
 */
package app.command2;

import app.params.FileChunkParams;
import app.response.ExtraInfo;
import protocol.packet.ActionCommand;

public final class FileChunkCommand extends ActionCommand<FileChunkParams, ExtraInfo> {
    public FileChunkCommand(FileChunkParams param) {
        super(0x1B, FileChunkCommand.class.getSimpleName(), param);
    }
}
