// Stand-in for the vendor SDK's Convention bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class Convention {
    private Integer messageType;

    public void setMessageType(Integer messageType) { this.messageType = messageType; }
}
