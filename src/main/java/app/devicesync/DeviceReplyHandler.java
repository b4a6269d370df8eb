/*
 * Serves as an Observable source or an Rx Consumer, depending on what target holds: subscribing
 * hands the emitter to a clock-sync task on the manager, and accepting reports contacts state 2 to
 * the listener.
 */
package app.devicesync;

import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;

import app.contacts.ContactsSyncListener;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

/**
 * Kind 1 (target: the manager) sets the watch's clock once it is connected. Kind 0 (target: a
 * ContactsSyncListener) tells the listener that the SOS contacts have been sent (state 2).
 */
public final class DeviceReplyHandler implements ObservableOnSubscribe, Consumer {
    public final Object target;
    public final int kind;

    public DeviceReplyHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * kind is not checked, so the caller must pass a UteAtbSdkManager as target here or the cast
     * throws.
     */
    @Override
    public void subscribe(ObservableEmitter emitter) {
        new TimeClockSyncTask((UteAtbSdkManager) target).subscribe(emitter);
    }

    @Override
    public void accept(Object obj) {
        if (target != null) {
            ((ContactsSyncListener) target).onContactsSyncState(2);
        }
    }
}
