package protocol.packet;

/**
 * 命令基类
 *
 * <p>用于封装不同类型的命令请求，包括命令操作码、序列号、参数、响应等信息
 *
 * @param <P> 命令参数类型，必须继承自 BaseParameter 类
 * @param <R> 命令响应类型，必须继承自 CommonResponse 类
 */
public class CommandBase<P extends BaseParameter, R extends CommonResponse> {
    public final int opCode;    // 命令操作码
    public final String name;   // 命令名称
    public final int type;      // 命令类型：1-请求 2-动作 3-通知

    /**
     * These fields are mutable and are not set by the constructor, so they start at 0 or null.
     */
    public int opCodeSn;        // 命令序列号
    public P param;             // 命令参数对象
    public int status;
    public R response;          // 命令响应对象

    /**
     * 构造函数
     *
     * @param opCode 命令操作码
     * @param name   命令名称
     * @param type   命令类型：1-请求 2-动作 3-通知
     */
    public CommandBase(int opCode, String name, int type) {
        this.opCode = opCode;
        this.name = name;
        this.type = type;
    }

    // 无参构造不可用，总是抛出异常
    public CommandBase() {
        // throw null raises a NullPointerException, so subclasses must call the three-argument
        // constructor.
        throw null;
    }

    /**
     * 获取命令的字符串表示
     *
     * @return 包含命令所有属性信息的字符串
     */
    @Override
    public String toString() {
        // param and response print through their own toString, or as "null".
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
