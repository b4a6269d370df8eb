/*
 * Removes emoji and other listed characters from text, one UTF-16 char at a time. A single lazily
 * created instance is shared. A first pass returns the input untouched when no char matches.
 * Otherwise a copy is built with every matching char dropped.
 */
package com.evnenex.iot.fit.myapp.utils;

public class NotificationEmojiUtils {

    private static NotificationEmojiUtils instance;

    public static NotificationEmojiUtils getInstance() {
        if (instance == null) {
            instance = new NotificationEmojiUtils();
        }
        return instance;
    }

    /**
     * Returns source itself when nothing matches, and an empty string when every char matches, for
     * example text made only of surrogate halves. Otherwise it returns a new string of the
     * remaining chars. A null source throws in the scan.
     */
    public String filterNotificationEmoji(String source) {
        if (!containsNotificationEmoji(source)) {
            return source;
        }
        StringBuilder ret = null;

        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);

            if (!isNotificationEmojiCharacter(codePoint)) {
                if (ret == null) {
                    ret = new StringBuilder(source.length());
                }

                ret.append(codePoint);
            }
        }

        if (ret == null) {
            return "";
        } else {
            if (ret.length() == len) {
                return source;
            } else {
                return ret.toString();
            }
        }
    }

    private boolean containsNotificationEmoji(String source) {
        int len = source.length();

        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);

            if (isNotificationEmojiCharacter(codePoint)) {
                return true;
            }
        }

        return false;
    }

    /**
     * A char matches if it lies outside tab, newline, carriage return, 0x20–0xD7FF and
     * 0xE000–0xFFFD, or falls in one of the listed symbol codes and ranges, including 0x200D and
     * 0xFE0F. Emoji above 0xFFFF arrive as two surrogate chars in 0xD800–0xDFFF and are caught by
     * the first clause.
     */
    private boolean isNotificationEmojiCharacter(char codePoint) {
        return !(codePoint == 0x0) &&
                !(codePoint == 0x9) &&
                !(codePoint == 0xA) &&
                !(codePoint == 0xD) &&
                !((codePoint >= 0x20) && (codePoint <= 0xD7FF)) &&
                !((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) &&
                !((codePoint >= 0x10000)) ||
                (codePoint == 0x00A9) ||
                (codePoint == 0x00AE) ||
                (codePoint == 0x2122) ||
                (codePoint == 0x3030) ||
                ((codePoint >= 0x25b6) && (codePoint <= 0x27BF)) ||
                (codePoint == 0x2328) ||
                ((codePoint >= 0x23e9) && (codePoint <= 0x23fa)) ||
                ((codePoint >= 0x1f000) && (codePoint <= 0x1FFFF)) ||
                ((codePoint >= 0x2702) && (codePoint <= 0x27B0)) ||
                ((codePoint >= 0x1F601) && (codePoint <= 0x1F64F)) ||
                codePoint == 0x200d ||
                codePoint == 0xfe0f ||
                codePoint == 0x2b50
                ;
    }

}
