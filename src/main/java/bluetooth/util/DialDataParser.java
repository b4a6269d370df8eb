/*
 * Parses a dial template byte array eagerly, in its constructor, into public fields. Offsets are
 * fixed up to the block count; after it, every position shifts by 20 bytes per block.
 */
package bluetooth.util;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reads a custom dial template for ControlBleTools.newCustomClockDialData. After the version byte
 * come, as big-endian 4-byte numbers: the built dial's length; the base image's source offset,
 * destination offset and length; the custom blocks' destination offset, length and count, then each
 * block's 20-byte CustomModelData record; the thumbnail's and then the background's type, width,
 * height, write address and write size. A section whose length or size is 0 is absent.
 */
public final class DialDataParser {
    public int totalLength;
    public boolean hasBaseImage;
    public int baseSrcOffset;
    public int baseDstOffset;
    public int baseLength;
    public boolean hasCustomBlocks;
    public ArrayList<DataBlock> customBlocks = new ArrayList<>();
    public int customDstOffset;
    public int customLength;
    public boolean hasThumbnail;
    public int thumbType;
    public int thumbWidth;
    public int thumbHeight;
    public int thumbWriteAddr;
    public int thumbWriteSize;
    public boolean hasBackground;
    public int bgType;
    public int bgWidth;
    public int bgHeight;
    public int bgWriteAddr;
    public int bgWriteSize;

    public DialDataParser(byte[] source) {
        // Offset 1 skips the version byte, which is not stored.
        totalLength = BluetoothUtils.bytesToInt(1, 4, source);
        baseSrcOffset = BluetoothUtils.bytesToInt(5, 4, source);
        baseDstOffset = BluetoothUtils.bytesToInt(9, 4, source);
        baseLength = BluetoothUtils.bytesToInt(13, 4, source);
        // Only the length decides whether the base image is present; the offsets are read and kept
        // even when it is absent.
        hasBaseImage = baseLength > 0;
        customDstOffset = BluetoothUtils.bytesToInt(17, 4, source);
        customLength = BluetoothUtils.bytesToInt(21, 4, source);
        int count = BluetoothUtils.bytesToInt(25, 4, source);
        int at = 29;
        // The loop trusts the count from the data. Two blocks fill bytes 29 to 68, which moves the
        // thumbnail to 69 and the background to 89, so the template needs 109 bytes; a negative
        // count reads no blocks.
        for (int i = 0; i < count; i++, at += 20) {
            // start and length 0: the block's data is the record itself
            DataBlock block = new DataBlock();
            // copyOfRange pads with zeros when a record runs past the end, and throws once at
            // passes the array length.
            block.data = Arrays.copyOfRange(source, at, at + 20);
            customBlocks.add(block);
        }
        hasCustomBlocks = count > 0;
        // at now points just past the last block, or at 29 when there are no blocks.
        thumbType = BluetoothUtils.bytesToInt(at, 4, source);
        thumbWidth = BluetoothUtils.bytesToInt(at + 4, 4, source);
        thumbHeight = BluetoothUtils.bytesToInt(at + 8, 4, source);
        thumbWriteAddr = BluetoothUtils.bytesToInt(at + 12, 4, source);
        thumbWriteSize = BluetoothUtils.bytesToInt(at + 16, 4, source);
        hasThumbnail = thumbWriteSize > 0;
        bgType = BluetoothUtils.bytesToInt(at + 20, 4, source);
        bgWidth = BluetoothUtils.bytesToInt(at + 24, 4, source);
        bgHeight = BluetoothUtils.bytesToInt(at + 28, 4, source);
        bgWriteAddr = BluetoothUtils.bytesToInt(at + 32, 4, source);
        bgWriteSize = BluetoothUtils.bytesToInt(at + 36, 4, source);
        hasBackground = bgWriteSize > 0;
    }

    @Override
    public String toString() {
        // Summarises only the total, the base length and the block count, not the thumbnail or
        // background fields.
        return "DialDataParser{totalLength=" + totalLength + ", baseLength=" + baseLength + ", customBlocks=" + customBlocks.size() + "}";
    }
}
