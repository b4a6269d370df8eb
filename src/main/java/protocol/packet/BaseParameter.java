/*
 * Carries a request parameter as an optional one-byte length prefix plus value bytes, and can also
 * parse a length-prefixed byte array into a text value (type 1). toBytes writes the prefix only
 * when length is not -1, the value set by the no-argument constructor.
 */
package protocol.packet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;

/**
 * 基础参数类
 * <p>
 * 用于解析和封装设备通信中的参数数据。
 * 支持将数据序列化为字节数组，或从字节数组解析紧急联系人号码。
 * </p>
 */
public class BaseParameter {
    public final int type;
    // 参数的值，解析后为紧急联系人号码
    public Serializable value;
    //数据长度
    public int length;

    /**
     * 构造函数用于初始化BaseParameter类型的参数
     * 该构造函数没有参数，用于创建BaseParameter的实例
     */
    public BaseParameter() {
        this.type = 0;
        this.length = -1;
    }

    /**
     * If parse returns early on null or empty input, length stays at 0 and value stays null for
     * this type 1 instance.
     */
    public BaseParameter(byte[] param) {
        this.type = 1;//解析紧急联系人保存的数据
        this.parse(param);
    }


    public byte[] toBytes() {
        // 创建一个ByteArrayOutputStream来暂存字节数据
        ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
        // ByteArrayOutputStream.write(int) keeps only the low 8 bits, so a length of 300 is
        // written as 44.
        if (length != -1) {
            // 如果长度不等于-1，将长度写入ByteArrayOutputStream
            byteArray.write(this.length);
        }

        // value must be null or a byte[] here; any other object throws ClassCastException.
        final byte[] value2 = (byte[]) value;

        // 如果value字节数组不为空并且长度大于0，将值写入ByteArrayOutputStream
        if (value2 != null && value2.length > 0) {
            try {
                byteArray.write(value2);
            } catch (IOException e) {
                // 打印错误堆栈
                e.printStackTrace();
            }
        }
        // 将ByteArrayOutputStream中的字节数据转换为字节数组并返回
        return byteArray.toByteArray();
    }

    public void parse(byte[] value2) {
        if (value2 == null || value2.length == 0){
            return;
        }
        // 根据字节数组的第一个字节来确定号码的长度，注意这里使用了按位与操作来确保长度值在0到255之间。
        this.length = (value2[0] & 0xFF);
        // The declared length is clamped to the bytes present: {5, '1', '2'} gives min(2, 5) = 2
        // and value "12", while {3, '1', '2', '3', '4'} keeps 3, ignores the last byte and gives
        // "123".
        int numbLeng = Math.min(value2.length - 1, length);
        this.length = numbLeng;

        // 如果字节数组的长度至少比长度值大1，被解析出来的号码赋值给this.value
        if (value2.length >= numbLeng + 1) {
            try {
                // This String constructor decodes with the platform default charset.
                this.value = new String(value2, 1, numbLeng);
            } catch (Exception e) {
                // 打印异常堆栈信息
                e.printStackTrace();
            }
        }
    }

    @Override
    public String toString() {
        // Type 0 prints only length; any other type prints length and the decoded value.
        switch (type) {
            case 0:
                return "BaseParameter{" +
                        "xmOpCode=" + length +
                        '}';
            default:
                return "EmergencyContact{" +
                        "phoneLen=" + length +
                        ", number='" + value + '\'' +
                        '}';
        }
    }

}
