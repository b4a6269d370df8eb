package com.evnenex.iot.fit.ui.fragments;

import android.content.DialogInterface;

/**
 * Dismisses the dialog when a button is clicked.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    dialogInterface.dismiss();
  }
}
