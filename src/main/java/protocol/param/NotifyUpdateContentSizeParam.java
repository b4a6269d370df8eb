/*
 * Reports the total update size, and optionally the progress so far, as a 4- or 8-byte parameter;
 * the constructor sets progress to 0, so the short form is used until a caller stores a positive
 * progress.
 */
package protocol.param;

import app.protocol.BaseParameter;
import bt.util.ByteUtils;

/**
 * 更新内容大小通知参数类
 * <p>
 * 用于通知设备更新内容的大小，以及当前进度
 */
public final class NotifyUpdateContentSizeParam extends BaseParameter {

    /**
     * 更新内容的总大小
     */
    public int contentSize;
    /**
     * 当前进度
     */
    public int currentProgress;

    /**
     * 构造函数
     *
     * @param contentSize 更新内容的总大小
     */
    public NotifyUpdateContentSizeParam(int contentSize) {
        this.contentSize = contentSize;
        currentProgress = 0;
    }

    @Override
    public byte[] toBytes() {
        // 如果当前进度为0或负数，则只返回内容大小
        if (currentProgress <= 0) {
            // Example: size 1000 with progress 0 or below sends only the size bytes.
            return ByteUtils.intToBytes(contentSize);
        }
        // 构造8字节数据：前4字节为内容大小，后4字节为当前进度
        byte[] data = new byte[8];
        // With progress 200 the 8 bytes are the first 4 bytes of the size encoding, then the first
        // 4 of the progress encoding.
        byte[] byteCount = ByteUtils.intToBytes(contentSize);
        byte[] byteProgress = ByteUtils.intToBytes(currentProgress);
        System.arraycopy(byteCount, 0, data, 0, 4);
        System.arraycopy(byteProgress, 0, data, 4, 4);
        return data;
    }

    @Override
    public String toString() {
        return "NotifyUpdateContentSizeParam{" +
                "contentSize=" + contentSize +
                ", currentProgress=" + currentProgress +
                "} " + super.toString();
    }
}
