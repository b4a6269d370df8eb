/*
 * Error record whose fields are final except opCode, which callers set after construction;
 * toString prints all four fields.
 */
package app.protocol;

public final class BaseError {

    /**
     * Error code
     */
    public final int code;
    /**
     * Error sub code
     */
    public final int subCode;
    /**
     * Operate code
     */
    public int opCode;
    /**
     * Error message
     */
    public final String message;

    public BaseError(int code, String message) {
        this.code = code;
        // subCode always starts equal to code, because the constructor takes no separate value.
        this.subCode = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "BaseError{" +
                "code=" + code +
                ", subCode=" + subCode +
                ", opCode=" + opCode +
                ", message='" + message + '\'' +
                '}';
    }
}
