/*
 * Handles a device-page row click. Only kind 4 acts: it opens a full-width dialog with a running
 * animation and starts a main-thread ticker that feeds FindWatchConsumer. The dialog's cancel view
 * is given the dialog, the animation and the ticker's Disposable, so its click has everything it
 * needs to end the search.
 */
package app.devicesync;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.evnenex.iot.fit.R;

import java.util.concurrent.TimeUnit;

import app.watch.settings.FindDialogClickListener;
import app.watch.settings.FindWatchConsumer;
import app.watch.settings.SettingItem;
import app.watch.settings.WatchSettingsPresenter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Device-page row clicks by kind: 4 is "find the watch", which makes the watch ring every 4 s
 * while a dialog shows, until its cancel button stops it.
 */
public final class FindWatchHandler implements SettingItem.OnFunctionClickListener {
    public final WatchSettingsPresenter presenter;
    public final int kind;

    public FindWatchHandler(WatchSettingsPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onClick() {
        // Any other kind does nothing.
        if (kind != 4) {
            return;
        }
        View view = presenter.activity.getLayoutInflater().inflate(R.layout.dialog_find_device, null);
        AnimationDrawable animation = (AnimationDrawable) ((ImageView) view.findViewById(R.id.iv_find_device)).getDrawable();
        animation.start();
        Dialog dialog = new Dialog(presenter.activity, R.style.evnenex_dialog_bg);
        dialog.setContentView(view);
        // The width is set on the window's attributes so the dialog spans the screen.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        // Back and outside taps cannot close it, so the cancel view is the only way out while the
        // watch rings.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Ticks at 0 s, then at 4, 8, 12 s and so on, so the first ring request goes out at once;
        // observeOn keeps FindWatchConsumer on the main thread.
        Disposable ringing = Observable.interval(0, 4, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FindWatchConsumer(presenter));
        view.findViewById(R.id.tv_call_off).setOnClickListener(new FindDialogClickListener(presenter, dialog, animation, ringing));
    }
}
