/*
 * Encodes the communication way and a reconnect flag as two bytes, in that order.
 */
package protocol.param;

import app.protocol.BaseParameter;

/**
 * 通信方式通知参数类
 * <p>
 * 用于通知设备使用的通信方式，
 * 同时指定是否需要重新连接
 */
public final class NotifyCommunicationWayParam extends BaseParameter {
    /**
     * 通信方式标识
     */
    public int way;
    /**
     * 是否需要重新连接
     */
    public int reconnect;

    /**
     * 构造函数
     *
     * @param way       通信方式标识
     * @param reconnect 是否需要重新连接
     */
    public NotifyCommunicationWayParam(int way, int reconnect) {
        this.way = way;
        this.reconnect = reconnect;
    }

    @Override
    public byte[] toBytes() {
        // Each cast keeps only the low 8 bits: way 1 with reconnect 0 gives {1, 0}, and way 257 is
        // also sent as 1.
        return new byte[]{(byte) way, (byte) reconnect};
    }

    @Override
    public String toString() {
        return "NotifyCommunicationWayParam{" +
                "way=" + way +
                "reconnect=" + reconnect +
                '}';
    }
}
