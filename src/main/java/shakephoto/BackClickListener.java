package shakephoto;

import android.view.View;

import com.evnenex.iot.fit.ui.devicepage.photo.ShakePhotoActivity;

/** Back on the camera page. */
public final class BackClickListener implements View.OnClickListener {
    public final ShakePhotoActivity activity;

    public BackClickListener(ShakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
