/*
 * Holds the int result codes of network requests: 0 for SUCCESS, 1006 for USER_EXIT and -1 for
 * FAIL.
 */
package com.evnenex.datastore.data.enums;

/**
 * 网络请求code
 */
public enum NetWorkCode {
    SUCCESS(0),

    USER_EXIT(1006),

    FAIL(-1);

    public int code;

    NetWorkCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
