/*
 * Holds the two envelope fields with plain getters and setters; subclasses add their payload
 * fields and inherit both.
 */
package com.evnenex.datastore.data.bean;

/**
 * Base of the server's reply payloads; a reply that carries no data of its own is read into it.
 * Its code and message are the envelope's (TokenOutInterceptor reads a whole reply into it).
 */
public class BaseBean {
    /**
     * code starts at 0 and message at null until they are set.
     */
    private int code;
    private String message;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
