/*
 * Command carrying both a parameter and a response; fixes type to 0x2 and stores the given
 * parameter.
 */
package app.protocol;

public class ParamCommand<P extends BaseParameter, R extends CommonResponse> extends CommandBase<P, R> {
    public ParamCommand(int opCode, String name, P param) {
        super(opCode, name, 0x2);
        this.param = param;
    }
}
