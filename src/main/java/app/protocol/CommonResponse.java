package app.protocol;

/**
 * This result contains an operation code and its parameters.
 */
public class CommonResponse {

    /**
     * Operation code.
     */
    public int xmOpCode = -1;

    /**
     * Operation parameter.
     */
    public byte[] data;

    /**
     * xmOpCode -1 means no op code, the same default as BaseParameter.
     */
    @Override
    public String toString() {
        return "CommonResponse{" +
                "xmOpCode=" + xmOpCode +
                '}';
    }
}
