/*
 * Sends findWatch to the device for each received value, which is cast to Long first, so any other
 * type throws ClassCastException.
 */
package app.watch.settings;

public final class FindWatchConsumer implements io.reactivex.functions.Consumer {

    public final WatchSettingsPresenter owner;

    public FindWatchConsumer(WatchSettingsPresenter owner) {
      this.owner = owner;
    }

    @Override
    public final void accept(Object value) throws Exception {
        Long tick = (Long)value;
       this.owner.request.deviceDelegate.findWatch();
    }
}
