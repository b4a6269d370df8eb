/*
 * A tap on the page's button goes straight to the activity's takePhoto; the listener keeps no
 * state of its own.
 */
package shakephoto;

import android.view.View;

import com.evnenex.iot.fit.ui.devicepage.photo.ShakePhotoActivity;

/** The page's own shutter button. */
public final class CaptureClickListener implements View.OnClickListener {
    public final ShakePhotoActivity activity;

    public CaptureClickListener(ShakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.takePhoto();
    }
}
