package protocol.packet;

/**
 * 动作命令类 - 用于向设备发送动作命令并获取响应
 *
 * <p>该类封装了向设备发送动作命令的逻辑，支持发送参数并接收设备响应
 *
 * @param <P> 请求参数类型，必须继承自 BaseParameter 类
 * @param <R> 响应结果类型，必须继承自 CommonResponse 类
 * @see CommandBase
 */
public class ActionCommand<P extends BaseParameter, R extends CommonResponse> extends CommandBase<P, R> {
    /**
     * 构造函数
     *
     * @param opCode 命令操作码
     * @param name   命令名称
     * @param param  请求参数
     */
    public ActionCommand(int opCode, String name, P param) {
        // Type 2 marks an action; unlike a request, the caller chooses the response type R.
        super(opCode, name, 2);
        super.param = param;
    }
}
