/*
 * Parameter command 0xC3 that sends an IndexParam; its answer becomes an IndexResponse carrying a
 * status.
 */
package app.telvavio.settings;

import app.protocol.ParamCommand;
import app.telvavio.response.IndexResponse;
import app.telvavio.settings.param.IndexParam;

public final class IndexCommand extends ParamCommand<IndexParam, IndexResponse> {
    public IndexCommand(IndexParam param) {
        super(0xC3, IndexCommand.class.getSimpleName(), param);
    }
}
