/*
 * Wraps a callback result as an int type, an untyped data payload that may be null, and an error
 * code.
 */
package com.yc.nadalsdk.bean;

import androidx.annotation.Nullable;

/**
 * 数据类，为所有的数据回调函数封装
 */
public class Notify {
    private int type;
    private Object data;
    private int errorCode;

    public Notify(int type, @Nullable Object data) {
        this.type = type;
        // Every new Notify starts with errorCode 100000; any other code needs an explicit
        // setErrorCode call.
        this.errorCode = 100000;
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getType() {
        return type;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setType(int type) {
        this.type = type;
    }

}
