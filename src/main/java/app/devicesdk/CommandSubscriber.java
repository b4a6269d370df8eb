/*
 * On subscription, writes a three-byte command through the context's BandCommandSender instance
 * and then emits the enable flag to the subscriber. The last byte of the command is 1 or 0, taken
 * from that flag.
 */
package app.devicesdk;

import app.ble.BandCommandSender;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;

public final class CommandSubscriber implements ObservableOnSubscribe {

    public final UteSdkManager manager;
    public final boolean       enable;

    public CommandSubscriber(final UteSdkManager manager, final boolean enable) {
        this.manager = manager;
        this.enable = enable;
    }

    @Override
    public void subscribe(final ObservableEmitter emitter) {

        final BandCommandSender commandSender = BandCommandSender.getInstance(manager.context);
        final byte[] command = new byte[3];
        command[0] = 56;
        command[1] = 2;
        if (enable) {
            command[2] = 1;
        } else {
            command[2] = 0;
        }
        commandSender.writeCommand(command);
        // The emission comes after writeCommand returns, so the subscriber sees the flag only once
        // the write call has finished.
        emitter.onNext(enable);

    }
}
