/*
 * Gives each sign-in method a fixed int code, from 0 for ACCOUNT to 6 for TWITTER, in declaration
 * order.
 */
package com.evnenex.datastore.data.enums;

public enum LoginType {
    ACCOUNT(0),
    GOOGLE(1),
    APPLE(2),
    WECHAT(3),
    FACEBOOK(4),
    QQ(5),
    TWITTER(6);
    public int code;

    LoginType(int code) {
        this.code = code;
    }


    public int getCode() {
        return code;
    }
}
