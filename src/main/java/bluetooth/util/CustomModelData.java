/*
 * Decodes a fixed 20-byte record into layout fields by calling BluetoothUtils.bytesToInt at fixed
 * offsets. toString renders those fields for logs.
 */
package bluetooth.util;

public final class CustomModelData {
  public int address;
  public int size;
  public int imgCount;
  public int coordinateX;
  public int coordinateY;
  public int imgWidth;
  public int imgHeight;

  /**
   * Byte layout is three 4-byte big-endian ints (address, size, imgCount) followed by four 2-byte
   * ints (x, y, width, height). Input of any other length leaves every field 0, and null input
   * throws.
   */
  public CustomModelData(byte[] usrInfo_original) {
    super();
    if(usrInfo_original.length == 20) {
      this.address = BluetoothUtils.bytesToInt(0, 4, usrInfo_original);
      this.size = BluetoothUtils.bytesToInt(4, 4, usrInfo_original);
      this.imgCount = BluetoothUtils.bytesToInt(8, 4, usrInfo_original);
      this.coordinateX = BluetoothUtils.bytesToInt(12, 2, usrInfo_original);
      this.coordinateY = BluetoothUtils.bytesToInt(14, 2, usrInfo_original);
      this.imgWidth = BluetoothUtils.bytesToInt(16, 2, usrInfo_original);
      this.imgHeight = BluetoothUtils.bytesToInt(18, 2, usrInfo_original);
    }
  }

  @Override
  public final String toString() {
      StringBuilder info = new StringBuilder();
      info.append("CustomModleDataA{");
      info.append("address=").append(address);
      info.append(", size=").append(size);
      info.append(", imgCount=").append(imgCount);
      info.append(", coordinateX=").append(coordinateX);
      info.append(", coordinateY=").append(coordinateY);
      info.append(", imgWidth=").append(imgWidth);
      info.append(", imgHeight=").append(imgHeight);
      info.append('}');
      return info.toString();
  }
}
