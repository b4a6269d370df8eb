// Stand-in for the vendor SDK's SmsReplyInfo bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class SmsReplyInfo {
    private String content;
    public String getContent() { return content; }
}
