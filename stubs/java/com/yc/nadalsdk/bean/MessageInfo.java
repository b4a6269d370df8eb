// Stand-in for the vendor SDK's MessageInfo bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class MessageInfo {
    private int type;
    private String title;
    private String content;

    public void setType(int type) { this.type = type; }

    public void setTitle(String title) { this.title = title; }

    public void setContent(String content) { this.content = content; }
}
