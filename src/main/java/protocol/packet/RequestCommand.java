package protocol.packet;

/**
 * 请求命令类 - 用于向设备发送请求并获取响应
 *
 * <p>该类封装了向设备发送命令请求的逻辑，支持发送参数并接收设备响应
 *
 * @param <P> 请求参数类型，必须继承自 BaseParameter 类
 * @see CommandBase
 */
public class RequestCommand<P extends BaseParameter> extends CommandBase<P, CommonResponse> {
    /**
     * 构造函数
     *
     * @param opCode 命令操作码
     * @param name   命令名称
     * @param param  请求参数
     */
    public RequestCommand(int opCode, String name, P param) {
        // Type 1 marks a request; its response type is fixed to CommonResponse.
        super(opCode, name, 1);
        super.param = param;
    }
}
