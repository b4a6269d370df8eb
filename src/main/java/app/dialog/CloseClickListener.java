/*
 * Click handler that closes its owning TakePhotoDialog whenever the attached view is tapped.
 */
package app.dialog;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {

    public final TakePhotoDialog owner;

    public CloseClickListener(TakePhotoDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}
