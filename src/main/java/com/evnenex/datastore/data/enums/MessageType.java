/*
 * Names the kinds of incoming message, from calls and SMS to chat and social apps, each carrying a
 * fixed string in type.
 */
package com.evnenex.datastore.data.enums;

public enum MessageType {
    /**
     * The strings vary in case and spacing, e.g. "incoming call", "VIBER" and "whatsApp", so they
     * cannot be derived from name() and must be compared as exact text.
     */
    INCOMING_CALL("incoming call"),
    SMS_NOTIFICATION("SMS notification"),
    WECHAT("wechat"),
    QQ("qq"),
    SKYPE("skype"),
    WHATSAPP("whatsApp"),
    FACEBOOK("facebook"),
    LINKEDIN("linkedIn"),
    TWITTER("twitter"),
    VIBER("VIBER"),
    LINE("line"),
    HANGOUTS("hangouts"),
    INSTAGRAM("instagram"),
    KAKAOTALK("KaKaoTalk"),
    VKONTAKTE("Vkontakte"),
    SNAPCHAT("SnapChat"),
    GMAIL("Gmail"),
    FLICKR("Flickr"),
    TUMBLR("Tumblr"),
    PINTEREST("Pinterest"),
    YOUTUBE("YouTube"),
    OUTLOOK("OutLook"),
    ZALO("Zalo"),
    TELEGRAM("Telegram"),
    OK("Ok"),
    ICQ("Icq"),
    OTHER("other");

    public final String type;

    MessageType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
