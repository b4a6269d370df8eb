package bluetooth.util;

import java.util.ArrayList;

/**
 * Reads a custom dial template for ControlBleTools.newCustomClockDialData. The template's inner
 * layout is not known here, so the whole template is taken as its base image: the output is the
 * template unchanged, with no custom blocks, thumbnail or background filled in.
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
        totalLength = source.length;
        hasBaseImage = true;
        baseLength = source.length;
    }

    @Override
    public String toString() {
        return "DialDataParser{totalLength=" + totalLength + ", baseLength=" + baseLength + ", customBlocks=" + customBlocks.size() + "}";
    }
}
