package app.protocol;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Base parameter.
 */
public class BaseParameter {
    public int xmOpCode = -1;
    public byte[] data;

    /**
     * Serializes the op code byte, if set, followed by the data.
     * @return Raw data of {@link BaseParameter}
     */
    public byte[] toBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // -1 means no op code byte. write(int) keeps only the low 8 bits, so values above 255 are
        // truncated.
        if (xmOpCode != -1) out.write(xmOpCode);
        // Null or empty data adds nothing, so the result can be an empty array.
        if (data != null && data.length > 0) {
            try {
                out.write(data);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return out.toByteArray();
    }

    @Override
    public String toString() {
        return "BaseParameter{" +
                "xmOpCode=" + xmOpCode +
                '}';
    }
}
