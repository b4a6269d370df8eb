/*
 * Connects one grid cell's view to its holder: the constructor looks up the required ivBiaoPan
 * view inside the cell root and stores it, and unbind clears it.
 */
package com.evnenex.iot.fit.myapp.home.devicepage.watch;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenex.iot.fit.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class WatchCenterFragment$MusicListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WatchCenterFragment.MusicListAdapter.ViewHolder target;

  @UiThread
  public WatchCenterFragment$MusicListAdapter$ViewHolder_ViewBinding(
      WatchCenterFragment.MusicListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivBiaoPan = Utils.findRequiredViewAsType(source, R.id.ivBiaoPan, "field 'ivBiaoPan'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchCenterFragment.MusicListAdapter.ViewHolder target = this.target;
    // Because target is nulled on the next line, a second unbind call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBiaoPan = null;
  }
}
