/*
 * Binds a WatchTransferDialog's view fields to the views found by id under a root view, and routes
 * taps on the sync text to the dialog's onViewClicked handler. Binding happens in the constructor.
 * unbind reverses it: it clears the fields and detaches the listener, and it works once only.
 */
package com.evnenex.iot.fit.myapp.home.devicepage.watch;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenex.iot.fit.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class WatchTransferDialog_ViewBinding implements Unbinder {
  private WatchTransferDialog target;

  private View txtSyncView;

  public WatchTransferDialog_ViewBinding(WatchTransferDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the dialog's content view must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public WatchTransferDialog_ViewBinding(final WatchTransferDialog target, View source) {
    this.target = target;

    View view;
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", RoundedImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // One lookup serves both the field and the click handler. The view is kept so unbind can
    // detach the listener later.
    view = Utils.findRequiredView(source, R.id.txtSync, "field 'txtSync' and method 'onViewClicked'");
    target.txtSync = Utils.castView(view, R.id.txtSync, "field 'txtSync'", TextView.class);
    txtSyncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WatchTransferDialog target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.progressBar = null;
    target.txtSync = null;
    target.rlBottom = null;

    // Detaching the listener drops the anonymous class's reference to the cleared dialog.
    txtSyncView.setOnClickListener(null);
    txtSyncView = null;
  }
}
