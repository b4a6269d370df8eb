package protocol.packet;

import app.ble.command.PacketDispatcher;

/**
 * 设备错误信息基类。
 * <p>
 * 用于封装设备或通信过程中的错误码和错误信息，支持自动根据错误码生成默认错误描述。
 * </p>
 */
public final class BaseError {
    /**
     * Neither constructor sets opCode; it stays 0 until the caller assigns it.
     */
    public int opCode;//操作码
    public int code;//错误码
    public String message;//错误描述

    /**
     * 通过错误码初始化错误对象。
     * <p>
     * 自动根据错误码获取默认错误描述。
     * </p>
     *
     * @param code 错误码
     */
    public BaseError(int code) {
        // The default message is looked up from the code by PacketDispatcher.
        this(code, PacketDispatcher.getErrorMessage(code));
    }

    /**
     * 通过错误码和错误描述初始化错误对象。
     *
     * @param code    错误码
     * @param message 错误描述
     */
    public BaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * 返回错误对象的字符串表示形式。
     *
     * @return 错误对象的字符串表示
     */
    @Override
    public String toString() {
        return "BaseError{" +
                "code=" + 0 +
                ", subCode=" + code +
                ", opCode=" + opCode +
                ", message='" + message + '\'' +
                '}';
    }
}
