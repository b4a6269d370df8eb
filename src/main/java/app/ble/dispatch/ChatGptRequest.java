/*
 * parseResponse ignores frames shorter than six bytes or without 0xFD in byte 4. Otherwise the
 * big-endian key in bytes 2 and 3 picks which waiters to release.
 */
package app.ble.dispatch;

import com.yc.nadalsdk.utils.open.CountDownLatchUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * AI assistant text to the watch (command 0x1EF): answer text under 0xAB03, voice text under
 * 0xAB02. The watch's 0xFD end frame of a key releases the call that sent it.
 */
public final class ChatGptRequest {
    public static ChatGptRequest instance;
    public int status = 408;
    public ArrayList contentWaiters = new ArrayList();
    public ArrayList voiceWaiters = new ArrayList();
    public ArrayList statusWaiters = new ArrayList();

    public static synchronized ChatGptRequest getInstance() {
        if (instance == null) {
            instance = new ChatGptRequest();
        }
        return instance;
    }

    /** The text as bytes, or null when there is none. */
    public static byte[] buildContentBytes(String content) {
        // An empty string gives an empty array, not null.
        return content == null ? null : content.getBytes(StandardCharsets.UTF_8);
    }

    public void parseResponse(byte[] value) {
        if (value.length < 6 || (value[4] & 0xff) != 0xFD) {
            return;
        }
        int key = ((value[2] << 8) & 0xff00) | (value[3] & 0xff);
        // 43779 is 0xAB03 and 43778 is 0xAB02. Both keys write status, so a caller reads the
        // result of whichever reply came last.
        if (key == 43779) {
            status = 100000;
            CountDownLatchUtil.getInstance().mySignal(contentWaiters);
        } else if (key == 43778) {
            status = 100000;
            CountDownLatchUtil.getInstance().mySignal(voiceWaiters);
        }
    }
}
