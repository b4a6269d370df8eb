/*
 * Exercises SubPackageUtil's send queue by reading the frames it writes to the UteBleClient's
 * written list. A split payload goes out as frames whose header is the command and the key, each
 * as two big-endian bytes, plus a section index, and a checksum frame follows. Writes happen off
 * the test thread, so each test clears the list and then polls until the expected frame count
 * arrives. The second test checks that two queued payloads do not interleave.
 */
package transport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.utils.open.ZipUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The nadal stack's sub-packet framing: with the default MTU of 23 each frame carries 18 data
// bytes after a 5-byte header, and an XOR checksum frame closes the payload.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class SubPackageUtilTest {

    /**
     * Polls up to 300 rounds of 10 ms, about 3 s, then returns a copy so that later writes cannot
     * change the list being checked. It may return fewer than count frames, which the size
     * assertions then report.
     */
    private static List<byte[]> awaitFrames(UteBleClient client, int count) throws InterruptedException {
        for (int i = 0; i < 300 && client.written.size() < count; i++) Thread.sleep(10);
        return new ArrayList<>(client.written);
    }

    @Test
    public void splitsIntoSectionsAndClosesWithTheXorChecksum() throws Exception {
        UteBleClient client = UteBleClient.initialize(RuntimeEnvironment.getApplication());
        // Clears frames left by earlier tests that share the client, so frame indices start at 0.
        client.written.clear();
        byte[] data = new byte[40];
        for (int i = 0; i < data.length; i++) data[i] = (byte) (i + 1);

        // 40 bytes split as 18, 18 and 4 give sections 0, 1 and 2, followed by the checksum frame:
        // four frames in all.
        SubPackageUtil.getInstance().enqueueSubPackage(0x01E1, 0xAB08, data);
        List<byte[]> frames = awaitFrames(client, 4);

        assertEquals(4, frames.size());
        int xor = 0;
        for (int n = 0; n < 3; n++) {
            byte[] frame = frames.get(n);
            assertArrayEquals(new byte[]{0x01, (byte) 0xE1, (byte) 0xAB, 0x08, (byte) n}, Arrays.copyOf(frame, 5));
            assertArrayEquals(Arrays.copyOfRange(data, n * 18, Math.min(40, n * 18 + 18)), Arrays.copyOfRange(frame, 5, frame.length));
            // The checksum covers every byte of the three data frames, headers included, not only
            // the payload.
            for (byte b : frame) xor ^= b;
        }
        // The checksum frame repeats the header, puts 0xFD in the section position and carries the
        // XOR as its only data byte.
        assertArrayEquals(new byte[]{0x01, (byte) 0xE1, (byte) 0xAB, 0x08, (byte) 0xFD, (byte) xor}, frames.get(3));
    }

    @Test
    public void aSecondSplitPayloadIsSentInFullAfterTheFirst() throws Exception {
        UteBleClient client = UteBleClient.initialize(RuntimeEnvironment.getApplication());
        client.written.clear();
        byte[] data = new byte[20];
        for (int i = 0; i < data.length; i++) data[i] = (byte) (i + 1);
        SubPackageUtil.getInstance().enqueueSubPackage(0x01E1, 0xAB08, data);
        SubPackageUtil.getInstance().enqueueSubPackage(0x01E1, 0xAB09, data);
        List<byte[]> frames = awaitFrames(client, 6);

        // each payload: 18 data bytes in section 0, 2 in section 1, then its checksum frame
        assertEquals(6, frames.size());
        // Frames 3 to 5 belong to the second payload, so key 0xAB09 must first appear at index 3,
        // after the first payload's checksum frame, with section numbering starting again at 0.
        assertArrayEquals(new byte[]{0x01, (byte) 0xE1, (byte) 0xAB, 0x09, 0}, Arrays.copyOf(frames.get(3), 5));
        assertArrayEquals(Arrays.copyOf(data, 18), Arrays.copyOfRange(frames.get(3), 5, frames.get(3).length));
        // Section 1 holds only data[18] and data[19], which are 19 and 20 here.
        assertArrayEquals(new byte[]{0x01, (byte) 0xE1, (byte) 0xAB, 0x09, 1, 19, 20}, frames.get(4));
    }

    @Test
    public void rawDataGoesOutUnchangedInOrder() throws Exception {
        UteBleClient client = UteBleClient.initialize(RuntimeEnvironment.getApplication());
        client.written.clear();
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{1, 2});
        // enqueueRawHex takes two hex digits per byte, so "0A0B0C" becomes 10, 11, 12, written
        // after the first raw item.
        SubPackageUtil.getInstance().enqueueRawHex("0A0B0C");
        List<byte[]> frames = awaitFrames(client, 2);
        assertArrayEquals(new byte[]{1, 2}, frames.get(0));
        assertArrayEquals(new byte[]{10, 11, 12}, frames.get(1));
    }

    @Test
    public void anEmptySplitPayloadWritesNothingAndLetsTheNextItemGo() throws Exception {
        UteBleClient client = UteBleClient.initialize(RuntimeEnvironment.getApplication());
        client.written.clear();
        // An empty payload must produce neither a data frame nor a checksum frame, and the raw
        // item queued after it must still be written.
        SubPackageUtil.getInstance().enqueueSubPackage(0x01C7, 0xABAB, new byte[0]);
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{1, 2});
        List<byte[]> frames = awaitFrames(client, 1);
        assertEquals(1, frames.size());
        assertArrayEquals(new byte[]{1, 2}, frames.get(0));
    }

    @Test(expected = RuntimeException.class)
    public void zippingAMissingFolderFailsInsteadOfLeavingABrokenArchive() {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // Zipping a source folder that does not exist under the cache directory must throw a
        // RuntimeException, as the expected attribute on the test requires.
        ZipUtils.ZipFolder(new File(dir, "missing").getPath(), new File(dir, "out.zip").getPath());
    }
}
