/*
 * Click handler for the camera option. It invokes the callback's onTakePhoto and then dismisses
 * the owning dialog, so the callback runs before dismissal.
 */
package app.dialog;

import android.view.View;

public final class TakePhotoClickListener implements View.OnClickListener {
    public final TakePhotoDialog owner;
    public final TakePhotoDialog.PhotoActionListener callback;

    public TakePhotoClickListener(TakePhotoDialog owner, TakePhotoDialog.PhotoActionListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onTakePhoto();
        owner.dismiss();
    }
}
