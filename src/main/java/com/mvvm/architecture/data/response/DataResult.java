/*
 * Holds a reply's code, message and data with getters and setters. isSuccess tests only the code,
 * against 0.
 */
package com.mvvm.architecture.data.response;

/**
 * The envelope of every server reply, {"code":int,"message":String,"data":T}; code 0 is success.
 */
public class DataResult<T> implements com.evnenex.iot.fit.beniobase.BaseEntry<T> {
    public int code;
    public String message;
    public T data;

    public DataResult() {
    }

    /** A failure made on this side, e.g. from a network error. */
    public DataResult(String message) {
        // -1 is never 0, so isSuccess reports these as failures. The no-argument constructor
        // leaves code at 0, so an empty result counts as success.
        this.code = -1;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
