package protocol.packet;

/**
 * 通知命令类 - 用于从设备接收通知命令和响应
 *
 * <p>该类封装了从设备接收通知命令和响应的逻辑，支持接收响应结果
 *
 * @param <R> 响应结果类型，必须继承自 CommonResponse 类
 * @see CommandBase
 */
public class NotifyCommand<R extends CommonResponse> extends CommandBase<BaseParameter, R> {
    public NotifyCommand(int opCode, String name) {
        // Type 3; no parameter is taken, so param stays null.
        super(opCode, name, 3);
    }
}
