/*
 * Drives ContactsSyncManager directly: the test sets its chunk lists, indexes and listeners,
 * passes watch frames to onDataReceived and reads what the client wrote. Each chunk sent produces
 * two written frames, a section and its XOR frame. One test moves two contact chunks through three
 * acknowledgements to the final state. The other checks that an SMS chunk acknowledgement returns
 * quickly, although the next chunk waits for a reply that arrives through the same onDataReceived
 * path.
 */
package app.ble.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.listener.ContactsSyncListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// Contacts go to the watch one length-prefixed chunk per acknowledgement (0xAB06); after the last
// chunk the listener hears state 2.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class ContactsSyncManagerTest {

    @Test
    public void eachAcknowledgementSendsTheNextChunk() throws Exception {
        UteBleClient client = UteBleClient.initialize(RuntimeEnvironment.getApplication());
        client.written.clear();
        List<Integer> states = new ArrayList<>();
        ContactsSyncManager manager = ContactsSyncManager.getInstance();
        // The manager is a shared instance, so its index and chunks are reset before each run.
        manager.contactIndex = 0;
        manager.contactChunks = new ArrayList<>();
        manager.contactChunks.add(new byte[]{0x11, 0x22});
        manager.contactChunks.add(new byte[]{0x33});
        manager.contactsListener = new ContactsSyncListener() {
            @Override
            public void onContactsSyncProgress(int progress) {
            }

            @Override
            public void onContactsSyncState(int state) {
                states.add(state);
            }
        };
        byte[] ack = {1, (byte) 0xC0, (byte) 0xAB, 6, (byte) 0xFD, 0};

        manager.onDataReceived(ack);
        // The first acknowledgement sends chunk 0: frame 0 is its section and frame 1 its XOR
        // frame.
        List<byte[]> frames = awaitFrames(client, 2);
        // one section (header 01 C0 AB 07 00, length 00 02, data) and its XOR frame
        assertArrayEquals(new byte[]{1, (byte) 0xC0, (byte) 0xAB, 7, 0, 0, 2, 0x11, 0x22}, frames.get(0));
        manager.onDataReceived(ack);
        frames = awaitFrames(client, 4);
        // Chunk 1's section is frame 2, because chunk 0 took frames 0 and 1; its length field is
        // 00 01 for a single data byte.
        assertArrayEquals(new byte[]{1, (byte) 0xC0, (byte) 0xAB, 7, 0, 0, 1, 0x33}, frames.get(2));
        // With no chunk left, the third acknowledgement reports state 2 instead of writing
        // anything.
        manager.onDataReceived(ack);
        // The state may arrive from another thread, so the test polls for up to about 3 s.
        for (int i = 0; i < 300 && states.isEmpty(); i++) Thread.sleep(10);
        assertEquals(List.of(2), states);
    }

    @Test
    public void anSmsChunkAcknowledgementLeavesTheReceivePathFreeForTheReply() throws Exception {
        UteBleClient client = UteBleClient.initialize(RuntimeEnvironment.getApplication());
        client.written.clear();
        ContactsSyncManager manager = ContactsSyncManager.getInstance();
        // No listener, so only the writes and the reply wait are observed.
        manager.smsListener = null;
        manager.smsIndex = 0;
        manager.smsChunks = new ArrayList<>();
        manager.smsChunks.add(new byte[]{0x11});
        manager.smsChunks.add(new byte[]{0x22});

        long start = System.nanoTime();
        // the watch took chunk 0 (0xAB0A, end marker); chunk 1 waits for a reply this same path brings
        manager.onDataReceived(new byte[]{1, (byte) 0xC0, (byte) 0xAB, 0x0A, (byte) 0xFD, 0});
        // 2_000_000_000 ns is 2 s; a longer return would mean onDataReceived itself waited for the
        // reply it needs in order to continue.
        assertTrue(System.nanoTime() - start < 2_000_000_000L);
        List<byte[]> frames = awaitFrames(client, 2);
        // Chunk 1 goes out under the same 0xAB0A key with length 00 01.
        assertArrayEquals(new byte[]{1, (byte) 0xC0, (byte) 0xAB, 0x0A, 0, 0, 1, 0x22}, frames.get(0));
        // The reply is delivered only after the manager has started waiting on smsReplyLatch, so
        // it cannot be lost.
        for (int i = 0; i < 300 && manager.smsReplyLatch.isEmpty(); i++) Thread.sleep(10);
        manager.onDataReceived(new byte[]{1, (byte) 0xC0, (byte) 0xAB, 9, 0, 0}); // its reply (0xAB09)
    }

    private static List<byte[]> awaitFrames(UteBleClient client, int count) throws InterruptedException {
        // Returns a copy, so later writes do not change the list being checked.
        for (int i = 0; i < 300 && client.written.size() < count; i++) Thread.sleep(10);
        return new ArrayList<>(client.written);
    }
}
