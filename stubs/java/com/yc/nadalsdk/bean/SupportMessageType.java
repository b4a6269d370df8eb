// Stand-in for the vendor SDK's SupportMessageType bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

import java.util.ArrayList;

public class SupportMessageType {
    private ArrayList<Integer> messageTypeList;
    private int maxLength;
    private ArrayList<Integer> textEncodeList;

    public ArrayList<Integer> getMessageTypeList() { return messageTypeList; }

    public void setMessageTypeList(ArrayList<Integer> messageTypeList) { this.messageTypeList = messageTypeList; }

    public int getMaxLength() { return maxLength; }

    public void setMaxLength(int maxLength) { this.maxLength = maxLength; }

    public ArrayList<Integer> getTextEncodeList() { return textEncodeList; }

    public void setTextEncodeList(ArrayList<Integer> textEncodeList) { this.textEncodeList = textEncodeList; }
}
