package app.protocol;

/**
 * type is fixed by the subclass as 0x1, 0x2 or 0x3. opCodeSn and status stay mutable and start at
 * 0. param and response are null until set.
 */
public class CommandBase<P extends BaseParameter, R extends CommonResponse> {

    /**
     * Software operate serial number.
     */
    public int opCodeSn;

    /**
     * Operation code.
     */
    public final int opCode;

    /**
     * Opration name
     */
    public final String name;

    /**
     * The command type.
     * <p>0x1 : RequestCommand, which contains a Parameter.
     * <p>0x2 : ParamCommand, which contains a Parameter and a Response.
     * <p>0x3 : ResponseCommand, which contains a Response.
     */
    public final int type;

    /**
     * COMMAND's state
     */
    public int status;

    /**
     * Command that send to the remote device need this .
     */
    public P param;

    /**
     * The response from rmote device, if have
     */
    public R response;

    /**
     * Normally reached through RequestCommand, ParamCommand or ResponseCommand, which supply the
     * matching type value.
     */
    public CommandBase(int opCode, String name, int type) {
        this.opCode = opCode;
        this.name = name;
        this.type = type;
    }

    /**
     * Final so every command logs the same fields.
     */
    @Override
    public final String toString() {
        return "CommandBase{" +
                "OpCodeSn=" + opCodeSn +
                ", opCode=" + opCode +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", status=" + status +
                ", param=" + param +
                ", response=" + response +
                '}';
    }
}
