// Stand-in for the vendor SDK's ChatGptAnswerContent bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class ChatGptAnswerContent {
    private String content;
    public String getContent() { return content; }
}
