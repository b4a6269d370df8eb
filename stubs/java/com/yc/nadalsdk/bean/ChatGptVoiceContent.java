// Stand-in for the vendor SDK's ChatGptVoiceContent bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class ChatGptVoiceContent {
    private String content;
    public String getContent() { return content; }
}
