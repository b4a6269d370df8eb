/*
 * Ends a find-watch session when the view is clicked: it closes the dialog, stops the animation,
 * disposes the subscription and tells the device to stop.
 */
package app.watch.settings;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

public final class FindDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final AnimationDrawable animation;
    public final io.reactivex.disposables.Disposable subscription;
    public final WatchSettingsPresenter owner;

    public FindDialogClickListener(WatchSettingsPresenter owner, Dialog dialog, AnimationDrawable animation, io.reactivex.disposables.Disposable subscription) {
      this.owner = owner;
      this.dialog = dialog;
      this.animation = animation;
      this.subscription = subscription;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.animation.stop();
        // The subscription is disposed before the close command, so it can emit nothing more once
        // the device is told to stop.
        this.subscription.dispose();
       this.owner.request.deviceDelegate.closeFindWatch();
    }
}
