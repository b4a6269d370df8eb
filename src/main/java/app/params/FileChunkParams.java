/*
 * Command parameter that keeps the byte array it is given (not a copy), an int value and a short
 * width.
 */
package app.params;

import protocol.packet.BaseParameter;

/** A chunk of a file with its value and width. */
public class FileChunkParams extends BaseParameter {
    public byte[] data;
    public int value;
    public short width;

    public FileChunkParams(byte[] data, int value, short width) {
        this.data = data;
        this.value = value;
        this.width = width;
    }
}
