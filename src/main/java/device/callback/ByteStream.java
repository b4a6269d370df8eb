package device.callback;

/**
 * 字节流抽象接口
 * 定义字节流的基本操作
 */
public interface ByteStream {
    /**
     * Every method may throw any checked exception, so callers must handle Exception.
     */
    void write(byte[] data) throws Exception;          // 写入数据
    void flush() throws Exception;        // 刷新缓冲区
    int read() throws Exception;          // 读取数据
    int read(byte[] output, int length) throws Exception; // 从流中读取数据到字节数组中

}
