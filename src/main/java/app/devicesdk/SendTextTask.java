/*
 * Starts sending a text to the device through the manager's bleOperate sender. The text becomes a
 * hex string, then packet bytes for messageType. When that works, the transfer state on the shared
 * sender is reset and packet 0 is sent. The command type is 242 if isSupportFunction_Sixth reports
 * flag 4194304, else 162.
 */
package app.devicesdk;

import app.ble.BandCommandSender;
import com.yc.pedometer.utils.GBUtils;
import com.yc.pedometer.utils.GetFunctionList;
import com.yc.pedometer.utils.LogUtils;

import java.io.UnsupportedEncodingException;

public final class SendTextTask implements Runnable {
    public final UteSdkManager manager;
    public final String text;
    public final int messageType;

    public SendTextTask(UteSdkManager manager, String text, int messageType) {
        this.manager = manager;
        this.text = text;
        this.messageType = messageType;
    }

    @Override
    public final void run() {
        UteSdkManager uteSdkManager = this.manager;
        String text = this.text;
        int messageType = this.messageType;
        BandCommandSender bandCommandSender = uteSdkManager.bleOperate;
        LogUtils.i("sendTextKey body =" + text);
        GBUtils instance = GBUtils.getInstance(bandCommandSender.context);
        String dataString;
        // devices with function 4 take the text as unicode, others as GB2312
        if (GetFunctionList.isSupportFunction(bandCommandSender.context, 4)) {
            dataString = instance.string2unicode(text);
        } else {
            byte[] gbBytes = null;
            try {
                gbBytes = text.getBytes("GB2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            dataString = instance.bytes2HexString(gbBytes);
        }
        byte[] bytes = instance.hexStringToBytess(dataString, messageType);
        LogUtils.i("body =" + text + "\uff0cdataString = " + dataString + ",data =" + bytes + ",messageType =" + messageType);
        // If the bytes are null, nothing is sent and the sender's text state is left unchanged.
        if (bytes != null) {
            if (GetFunctionList.isSupportFunction_Sixth(bandCommandSender.context, 4194304)) {
                bandCommandSender.textCommandType = 242;
            } else {
                bandCommandSender.textCommandType = 162;
            }
            bandCommandSender.textData = bytes;
            bandCommandSender.textPacketIndex = 0;
            bandCommandSender.textSendDone = false;
            bandCommandSender.sendTextPacket(0);
        }
        // The thread running the task sleeps one second after starting the transfer, whether or
        // not anything was sent.
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
