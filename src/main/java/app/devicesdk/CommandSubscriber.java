package app.devicesdk;

import app.ble.BandCommandSender;
import app.reactive.Emitter;
import app.rx.ObservableFactory;

public final class CommandSubscriber implements ObservableFactory.EmitterProvider {

    public final UteSdkManager manager;
    public final boolean       enable;

    public CommandSubscriber(final UteSdkManager manager, final boolean enable) {
        this.manager = manager;
        this.enable = enable;
    }

    @Override
    public void subscribe(final Emitter emitter) {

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
        emitter.onNext(enable);

    }
}
