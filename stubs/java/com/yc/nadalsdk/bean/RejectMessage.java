// Stand-in for the vendor SDK's RejectMessage bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class RejectMessage {
    private String number;
    private String content;

    public void setNumber(String number) { this.number = number; }

    public void setContent(String content) { this.content = content; }
}
