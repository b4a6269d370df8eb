/*
 * On confirm, clears the stored device info, shows a loading dialog and asks the device to unbind.
 */
package app.watch.settings;

import android.content.DialogInterface;

import app.devicesdk.BoolCallback;

public final class UnbindDeviceDialogListener implements DialogInterface.OnClickListener {

    public final WatchSettingsPresenter owner;

    public UnbindDeviceDialogListener(WatchSettingsPresenter owner) {
      this.owner = owner;
    }

    @Override
    public final void onClick(
        DialogInterface dialog,
        int which
    ) {
        dialog.dismiss();
        this.owner.request.deviceDelegate.resetDeviceInfo();
       this.owner.activity.showLoadingDialog("");
       this.owner.request.deviceDelegate.unBindDevice(
    new BoolCallback() {
       // Only in this callback is the loading dialog hidden and the request's unbind step run; if
       // the callback never fires, the loading dialog stays shown.
       public final void onResult() {
          UnbindDeviceDialogListener.this.owner.activity.disMissLoadingDialog();
          UnbindDeviceDialogListener.this.owner.request.unbindDevice();
       }
   });
    }
}
