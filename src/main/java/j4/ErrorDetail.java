/*
 * Holds one error as four public final fields that only the constructor sets, and prints them for
 * logs.
 */
package j4;

/** An error code with the HTTP code and messages that came with it. */
public final class ErrorDetail {
    public final int error;
    public final int httpCode;
    public final String message;
    public final String httpMsg;

    public ErrorDetail(int error, int httpCode, String message, String httpMsg) {
        this.error = error;
        this.httpCode = httpCode;
        this.message = message;
        this.httpMsg = httpMsg;
    }

    @Override
    public String toString() {
        // Prints all four fields in declaration order. A null message or httpMsg comes out as
        // "null".
        return "error=" + error + ", httpCode=" + httpCode + ", message=" + message + ", httpMsg=" + httpMsg;
    }
}
