// Stand-in for the vendor SDK's MessageInfo bean (vendor AAR not available): the fields the app
// sets and the message encoder reads (-1: no id / type).
package com.yc.nadalsdk.bean;

public class MessageInfo {
    private int id = -1;
    private int type = -1;
    private boolean vibrate;
    private String title;
    private String content;
    private String phoneNumber;
    private String appName;
    private String contact;
    private String sourcePackage;

    public void setType(int type) { this.type = type; }

    public void setTitle(String title) { this.title = title; }

    public void setContent(String content) { this.content = content; }

    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }

    public int getId() { return id; }

    public int getType() { return type; }

    public boolean getVibrate() { return vibrate; }

    public String getTitle() { return title; }

    public String getContent() { return content; }

    public String getPhoneNumber() { return phoneNumber; }

    public String getAppName() { return appName; }

    public String getContact() { return contact; }

    public String getSourcePackage() { return sourcePackage; }
}
