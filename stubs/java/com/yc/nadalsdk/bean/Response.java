// Stand-in for the vendor SDK's Response bean (vendor AAR not available): a status code and optional data.
package com.yc.nadalsdk.bean;

public class Response<T> {
    public static final int SUCCESS = 100000;
    private int code;
    private T data;

    public Response(int code) { this.code = code; }

    public Response(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public boolean isSuccess() { return code == SUCCESS; }

    public int getCode() { return code; }

    public void setCode(int code) { this.code = code; }

    public T getData() { return data; }
}
