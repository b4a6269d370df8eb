/*
 * Parameter command 209 (0xD1) that sends an IntegerParam; the answer's single int lands in
 * IntegerResponse.value.
 */
package app.telvavio.command;

import app.protocol.ParamCommand;
import app.telvavio.response.IntegerResponse;
import protocol.param.IntegerParam;

public final class IntegerCommand extends ParamCommand<IntegerParam, IntegerResponse> {
    public IntegerCommand(IntegerParam param) {
        super(209, IntegerCommand.class.getSimpleName(), param);
    }
}
