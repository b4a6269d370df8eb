/*
 * Command 39 whose payload object encodes itself: a one-byte type, then for indexed variants the
 * value's int bytes, then for the flagged variant one flag byte. ParamBase makes toBytes final and
 * calls encode, so each subclass extends the layout by overriding encode and appending to
 * super.encode(). Responses are ParamResponse, whose EnabledFlag subtype carries one boolean.
 */
package app.command2;

import protocol.packet.ActionCommand;
import protocol.packet.BaseParameter;
import protocol.packet.CommonResponse;

import java.nio.ByteBuffer;

import bt.util.ByteUtils;

public final class ParamCommand extends ActionCommand<ParamCommand.ParamBase, ParamCommand.ParamResponse> {
    public static final class EnabledFlag extends ParamResponse {

        public boolean enabled;

        public EnabledFlag(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public static class ParamResponse extends CommonResponse {
    }

    /**
     * Type 2 here; GetParam uses 1 and SetParamWithFlag 0, always as the first payload byte.
     */
    public static final class SetParam extends IndexedParamBase {
        public SetParam(int value) {
            super((byte) 2, value);
        }
    }

    public static final class GetParam extends IndexedParamBase {
        public GetParam(int value) {
            super((byte) 1, value);
        }
    }

    public static final class SetParamWithFlag extends IndexedParamBase {

        public boolean flag;

        public SetParamWithFlag(int value, boolean flag) {
            super((byte) 0, value);
            this.flag = flag;
        }

        @Override
        public final byte[] encode() {
            // Six bytes: the five from IndexedParamBase plus 1 for true or 0 for false, so
            // SetParamWithFlag(7, true) gives type 0, the bytes of 7, then 1.
            return ByteBuffer.allocate(6).put(super.encode()).put(this.flag ? (byte) 1 : (byte) 0).array();
        }
    }

    public static class IndexedParamBase extends ParamBase {

        public int value;

        public IndexedParamBase(byte type, int value) {
            super(type);
            this.value = value;
        }

        @Override
        public byte[] encode() {
            byte[] intToBytes = ByteUtils.intToBytes(this.value);
            // Five bytes fit the type plus four value bytes; a longer int encoding would throw
            // BufferOverflowException, and a shorter one would leave zero bytes at the end.
            return ByteBuffer.allocate(5).put(super.encode()).put(intToBytes).array();
        }
    }

    public static class ParamBase extends BaseParameter {

        public byte type;

        public ParamBase(byte type) {
            this.type = type;
        }

        @Override
        public final byte[] toBytes() {
            return encode();
        }

        public byte[] encode() {
            return ByteBuffer.allocate(1).put(this.type).array();
        }
    }

    public ParamCommand(ParamBase paramBase) {
        super(39, ParamCommand.class.getSimpleName(), paramBase);
    }
}
