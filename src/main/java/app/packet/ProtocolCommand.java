/*
 * Serializes command parameters into byte arrays for a command built with the number 164. Every
 * parameter starts with the header that TypedCommand writes: the id converted by
 * ByteUtils.intToBytes, then one type byte fixed by the subclass constructor. Subclasses call
 * super.toBytes() first and then append their own fields in a fixed order, so the header always
 * leads. ProtocolCommand wraps one such parameter.
 */
package app.packet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import bt.util.ByteUtils;
import protocol.packet.ActionCommand;
import protocol.packet.BaseParameter;
import protocol.packet.CommonResponse;

public final class ProtocolCommand extends ActionCommand<ProtocolCommand.TypedCommand, ProtocolCommand.BaseCommand> {

    public static class TypedCommand extends BaseParameter {
        public final int id;
        public final int type;

        public TypedCommand(int id, int type) {
            this.id = id;
            this.type = type;
        }

        @Override
        public byte[] toBytes() {
            // write(int) keeps only the low eight bits of type, so 6 becomes the single byte 0x06
            // and values above 255 wrap. An IOException is only printed, and whatever was written
            // before it is still returned.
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

    /**
     * Type 6: header, then value through intToBytes, then the text's bytes in the platform default
     * charset. The text has no length or terminator, so it runs to the end of the array, and a
     * null text leaves only header and value.
     */
    public static final class IntStringCommand extends TypedCommand {
        public final int value;
        public final String text;

        public IntStringCommand(int id, int value, String text) {
            super(id, 6);
            this.value = value;
            this.text = text;
        }

        @Override
        public byte[] toBytes() {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                stream.write(super.toBytes());
                stream.write(ByteUtils.intToBytes(value));
                if (text != null) {
                    stream.write(text.getBytes());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return stream.toByteArray();
        }
    }

    public static final class EmptyCommand extends BaseCommand {

        public EmptyCommand(int id) {
        }
    }

    /**
     * Type 7: header followed by the text bytes. For example, text "ab" gives the id bytes, 0x07,
     * 0x61, 0x62, and a null or empty text gives the header alone.
     */
    public static final class StringCommand extends TypedCommand {
        public final String text;

        public StringCommand(int id, String text) {
            super(id, 7);
            this.text = text;
        }

        @Override
        public byte[] toBytes() {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                stream.write(super.toBytes());
                if (text != null) {
                    stream.write(text.getBytes());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return stream.toByteArray();
        }
    }


    public static class ByteArrayCommand extends TypedCommand {
        public final int subType;
        public final byte[] payload;

        /**
         * The type argument is stored as subType and written as an extra byte after the header,
         * while the header type is always 5.
         */
        public ByteArrayCommand(int id, int type, byte[] payload) {
            super(id, 5);
            this.subType = type;
            this.payload = payload;
        }

        @Override
        public byte[] toBytes() {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                stream.write(super.toBytes());
                // 类型
                stream.write((byte) subType);
                // 参数
                if (payload != null && payload.length > 0) {
                    // A null and an empty payload both add nothing, so either gives the header
                    // plus the subtype byte.
                    stream.write(payload);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return stream.toByteArray();
        }
    }

    /**
     * Type 4 with no fields, so the output is only the header.
     */
    public static final class DefaultCommand extends TypedCommand {

        public DefaultCommand(int id) {
            super(id, 4);
        }

        @Override
        public byte[] toBytes() {
            return super.toBytes();
        }
    }

    /**
     * Type 0 with the header only.
     */
    public static final class ZeroTypeCommand extends TypedCommand {

        public ZeroTypeCommand(int id) {
            super(id, 0);
        }

        @Override
        public byte[] toBytes() {
            return super.toBytes();
        }
    }

    /**
     * Type 2: header, shortToBytes(shortValue), intToBytes(intValue), then the payload unless it
     * is null or empty.
     */
    public static final class ShortIntBytesCommand extends TypedCommand {

        public final short shortValue;
        public final int intValue;
        public final byte[] payload;

        public ShortIntBytesCommand(int id, short shortValue, int intValue, byte[] payload) {
            super(id, 2);
            this.shortValue = shortValue;
            this.intValue = intValue;
            this.payload = payload;
        }

        @Override
        public byte[] toBytes() {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                stream.write(super.toBytes());
                // 第一个参数
                stream.write(ByteUtils.shortToBytes(shortValue));
                // 第二个参数
                stream.write(ByteUtils.intToBytes(intValue));
                // 第三个参数
                if (payload != null && payload.length > 0) {
                    stream.write(payload);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return stream.toByteArray();
        }
    }

    /**
     * Type 3: header followed by shortToBytes(value).
     */
    public static final class ShortCommand extends TypedCommand {
        public final short value;

        public ShortCommand(int id, short value) {
            super(id, 3);
            this.value = value;
        }

        @Override
        public byte[] toBytes() {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                stream.write(super.toBytes());
                // 第一个参数
                stream.write(ByteUtils.shortToBytes(value));
            } catch (IOException e) {
                e.printStackTrace();
            }
            return stream.toByteArray();
        }
    }

    /**
     * A type-5 command whose subtype byte is 1 and whose payload is the short converted by
     * shortToBytes.
     */
    public static final class ShortPayloadCommand extends ByteArrayCommand {

        public ShortPayloadCommand(int id, short device) {
            super(id, 1, ByteUtils.shortToBytes(device));
        }
    }

    /**
     * A type-5 command with subtype byte 0 and no payload, so the bytes end right after the
     * subtype byte.
     */
    public static final class ZeroPayloadCommand extends ByteArrayCommand {

        public ZeroPayloadCommand(int id) {
            super(id, 0, null);
        }
    }

    public static class BaseCommand extends CommonResponse {
    }

    /**
     * Passes 164 and the simple name "ProtocolCommand" with the parameter to ActionCommand, which
     * receives the parameter whose toBytes() gives the body.
     */
    public ProtocolCommand(TypedCommand param) {
        super(164, ProtocolCommand.class.getSimpleName(), param);
    }
}
