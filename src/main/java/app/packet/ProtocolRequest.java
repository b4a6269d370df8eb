/*
 * Serializes request parameters for a RequestCommand built with the number 164. BaseRequest writes
 * the id through ByteUtils.intToBytes and then one type byte. Each subclass appends its value
 * after this header, and ProtocolRequest holds one such parameter.
 */
package app.packet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import bt.util.ByteUtils;
import protocol.packet.BaseParameter;
import protocol.packet.RequestCommand;

public final class ProtocolRequest extends RequestCommand<ProtocolRequest.BaseRequest> {

    public static class BaseRequest extends BaseParameter {
        public final int id;
        public final int type;

        public BaseRequest(int id, int type) {
            this.id = id;
            this.type = type;
        }

        @Override
        public byte[] toBytes() {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                // ID
                stream.write(ByteUtils.intToBytes(id));
                // 类型
                stream.write((byte) type);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return stream.toByteArray();
        }

    }

    public static final class ShortRequest extends BaseRequest {
        public final short value;

        public ShortRequest(int id, short value) {
            super(id, 5);
            this.value = value;
        }

        @Override
        public byte[] toBytes() {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                stream.write(super.toBytes());
                // Type 5: header, a constant byte 2 written for every value, then
                // shortToBytes(value).
                stream.write((byte) 2);
                stream.write(ByteUtils.shortToBytes(value));
            } catch (IOException e) {
                e.printStackTrace();
            }
            return stream.toByteArray();
        }
    }

    public static final class ByteRequest extends BaseRequest {
        public final int value;

        public ByteRequest(int id, int value) {
            super(id, 1);
            this.value = value;
        }

        @Override
        public byte[] toBytes() {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                stream.write(super.toBytes());
                // Type 1: header plus one byte holding the low eight bits of value, so 300 is sent
                // as 44 (300 minus 256).
                stream.write((byte) value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return stream.toByteArray();
        }
    }

    /**
     * Passes 164 and the simple name "ProtocolRequest" with the parameter to RequestCommand.
     */
    public ProtocolRequest(BaseRequest param) {
        super(164, ProtocolRequest.class.getSimpleName(), param);
    }
}
