/*
 * Collects motion-sensing game data from the device and publishes it as Notify 0x0260. Replies of
 * type 0xAB01 or 0xAB02 set status to 100000 and signal latch. Frames of type 0xAC01 carry a chunk
 * index in byte 4: 0 starts the motionData buffer, other values append to it, and 0xFD cuts the
 * buffer into fixed-size records.
 */
package app.ble.dispatch;

import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.bean.MotionSensingGameInfo;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;

import java.util.ArrayList;

/**
 * 姿态感应游戏数据管理器。
 */
public final class MotionSensingManager {

    public int status = 0x0198;
    public static volatile MotionSensingManager instance;

    public final ArrayList latch = new ArrayList();

    // 姿态感应游戏数据分包缓存
    public byte[] motionData = new byte[0];

    // =========================================================================
    // 通知监听
    // =========================================================================
    public final void onDataReceived(byte[] data) {
        // The type is the big-endian value of bytes 2–3. Frames need at least 4 bytes, and 0xAC01
        // frames need 5 for the index byte.
        int dataType = ((data[2] << 8) & 0xFF00) | (data[3] & 0xFF);

        switch (dataType) {
            case 43777: // 0xAB01 设备应答
            case 43778: // 0xAB02 设备应答
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(latch);
                return;

            case 44033: { // 0xAC01 数据分包
                int indext1 = data[4] & 0xFF;
                if (indext1 == 0xFD) {
                    StringBuilder debug = new StringBuilder("mMotionSensingGameInfoData =");
                    LogUtils.i(debug.append(GBUtils.getInstance().bytes2HexString(motionData)).toString());
                    byte[] gameData = motionData;
                    ArrayList<MotionSensingGameInfo> motionSensingGameInfos = new ArrayList<>();
                    // An empty buffer still publishes an empty list.
                    if (gameData.length != 0) {
                        // 首字节为单条记录长度减 1
                        int itemSize = (gameData[0] & 0xFF) + 1;
                        // Records are fixed-size: a first byte of 17 gives 18-byte records, so a
                        // 40-byte buffer yields 2 records and the 4 trailing bytes are dropped.
                        int itemCount = gameData.length / itemSize;
                        for (int n = 0; n < itemCount; n++) {
                            byte[] item = new byte[itemSize];
                            System.arraycopy(gameData, n * itemSize, item, 0, itemSize);
                            MotionSensingGameInfo info = new MotionSensingGameInfo();
                            // Records shorter than 18 bytes are added with default fields. High
                            // bytes are not masked, so each pair reads as a signed 16-bit value,
                            // and 0xFF, 0x38 gives -200. countThrow is a single signed byte.
                            if (itemSize >= 18) {
                                info.setX(item[1] << 8 | (item[2] & 0xFF));
                                info.setY(item[3] << 8 | (item[4] & 0xFF));
                                info.setSpeed(item[5] << 8 | (item[6] & 0xFF));
                                info.setxThrow(item[7] << 8 | (item[8] & 0xFF));
                                info.setyThrow(item[9] << 8 | (item[10] & 0xFF));
                                info.setSpeedThrow(item[11] << 8 | (item[12] & 0xFF));
                                info.setCountThrow(item[13]);
                                info.setxMoveDistance(item[14] << 8 | (item[15] & 0xFF));
                                info.setyMoveDistance(item[16] << 8 | (item[17] & 0xFF));
                            }
                            motionSensingGameInfos.add(info);
                        }
                    }
                    Notify notify = new Notify(0x0260, motionSensingGameInfos);
                    UteListenerManager.getInstance().onNotify(notify);
                } else {
                    // The payload starts at byte 5; index 0 replaces the buffer and any other
                    // index appends.
                    byte[] bytes = new byte[data.length - 5];
                    System.arraycopy(data, 5, bytes, 0, bytes.length);
                    if (indext1 == 0) {
                        motionData = bytes;
                    } else {
                        motionData = ByteDataUtil.getInstance().copyTwoArrays(motionData, bytes);
                    }
                }
                return;
            }
            default:
        }
    }
}
