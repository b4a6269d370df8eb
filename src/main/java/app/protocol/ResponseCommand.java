/*
 * Command of type 0x3 that takes no parameter, so param stays null.
 */
package app.protocol;

public class ResponseCommand<R extends CommonResponse> extends CommandBase<BaseParameter, R> {
    public ResponseCommand(int opCode, String name) {
        super(opCode, name, 0x3);
    }
}
