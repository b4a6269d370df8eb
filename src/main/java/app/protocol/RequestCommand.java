/*
 * Command of type 0x1 whose response type is fixed to CommonResponse; stores the given parameter.
 */
package app.protocol;

public class RequestCommand<P extends BaseParameter> extends CommandBase<P, CommonResponse> {
    public RequestCommand(int opCode, String name, P param) {
        super(opCode, name, 0x1);
        this.param = param;
    }
}
