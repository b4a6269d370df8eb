/*
 * Immutable: all four fields are final and set only by the constructor, so a profile is built in
 * one step and then only read through the getters.
 */
package com.evnenex.datastore.data.bean;

/** The sign-in service's user profile, as the WeChat login hands it to the login screen. */
public class WeChatBean {
    private final String nickname;
    private final String openid;
    private final int sex;
    private final String headImgUrl;

    public WeChatBean(String nickname, String openid, int sex, String headImgUrl) {
        this.nickname = nickname;
        this.openid = openid;
        this.sex = sex;
        this.headImgUrl = headImgUrl;
    }

    public String getNickname() { return nickname; }
    public String getOpenid() { return openid; }
    public int getSex() { return sex; }
    public String getHeadImgUrl() { return headImgUrl; }
}
