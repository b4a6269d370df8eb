/*
 * Handler.Callback that routes messages to one of two owners, chosen by type. With type 0 the
 * owner is a LogcatReader, and message 4118 fails it while data is awaited. Otherwise the owner is
 * a WatchListReader, and message 4114 either starts listing watches or stops it. Unrecognised
 * codes are ignored but still reported as handled.
 */
package app.bluetooth;

import android.os.Handler;
import android.os.Message;

import com.jieli.jl_filebrowse.bean.SDCardBean;
import bt.util.PrefixedLog;
import app.transfer2.WatchListListener;
import watch.WatchListReader;

public final class DeviceMessageHandler implements Handler.Callback {

    public final int type;
    public final Object owner;

    public DeviceMessageHandler(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final boolean handleMessage(Message paramMessage) {

        // type 0 handles the logcat reader, any other type the watch list reader
        if (type != 0) {
            // The owner must match the type given to the constructor, or this cast throws
            // ClassCastException.
            WatchListReader watchListReader = (WatchListReader) owner;

            if (paramMessage.what == 4114) {
                SDCardBean sdCard = WatchListReader.getSdCard();
                PrefixedLog.info(watchListReader.tag, "-MSG_INIT_WATCH- flash = " + sdCard);
                // Listing proceeds only when a card is returned and its e field is true; otherwise
                // the reader stops with status 16384.
                if (sdCard != null && sdCard.e) {
                    watchListReader.listWatchList(new WatchListListener(watchListReader));
                } else {
                    watchListReader.stopWithStatus(16384);
                }
            }
            return true;
        }


        LogcatReader logcatReader = (LogcatReader) owner;


        if (paramMessage.what == 4118) {
            PrefixedLog.info(logcatReader.tag, "MSG_WAIT_COMMAND_TIMEOUT : >>>>>>>>>>");
            // The timeout fails the read with 12290 only while waitingForData is true; otherwise
            // the message is just logged.
            if (logcatReader.waitingForData) logcatReader.fail(12290, "Waiting for data timeout.");
        }


        // Returning true tells Android's Handler that the message was consumed, so the Handler's
        // own handleMessage is not called.
        return true;
    }
}
