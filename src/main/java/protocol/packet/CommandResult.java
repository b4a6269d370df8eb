/*
 * Holds the outcome of a command as a fixed command id, status code and sub-code, with optional
 * text descriptions, and renders them as a JSON-style string.
 */
package protocol.packet;

import android.text.TextUtils;

/**
 * 命令执行结果类
 * 用于封装数据命令执行后的响应信息
 */
public final class CommandResult {
    /**
     * 命令标识符
     */
    public final int cmd;
    /**
     * 响应状态
     */
    public final int code;

    public final int subCode;
    /**
     * 响应描述
     */
    public String desc;
    /**
     * 响应子描述
     */
    public String subDesc;

    /**
     * 构造函数
     *
     * @param cmd     命令标识符
     * @param code    响应状态码
     * @param subCode 响应状态子码
     */
    public CommandResult(int cmd, int code, int subCode) {
        this.cmd = cmd;
        this.code = code;
        this.subCode = subCode;
    }

    @Override
    public String toString() {
        // For cmd 3, code 0, subCode 1 and no descriptions the output is {"cmd":3, "code":0,
        // "sub_code":1}.
        StringBuilder sb = new StringBuilder("{");
        sb.append("\"").append("cmd").append("\":").append(cmd);

        sb.append(", \"").append("code").append("\":").append(code);
        // TextUtils.isEmpty treats both null and "" as empty, so a description key appears only
        // when it has text; the text is inserted without escaping.
        if (!TextUtils.isEmpty(desc)) {
            sb.append(", \"").append("desc").append("\":\"").append(desc).append("\"");
        }

        sb.append(", \"").append("sub_code").append("\":").append(subCode);
        if (!TextUtils.isEmpty(subDesc)) {
            sb.append(", \"").append("sub_desc").append("\":\"").append(subDesc).append("\"");
        }
        sb.append("}");
        return sb.toString();
    }
}
