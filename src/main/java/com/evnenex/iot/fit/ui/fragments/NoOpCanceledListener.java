/*
 * Cancellation callback for a Google Play services Task that takes no action when the task is
 * canceled.
 */
package com.evnenex.iot.fit.ui.fragments;

import com.google.android.gms.tasks.OnCanceledListener;

/**
 * Ignores task cancellation.
 */
public final class NoOpCanceledListener implements OnCanceledListener {
  @Override
  public final void onCanceled() {
  }
}
