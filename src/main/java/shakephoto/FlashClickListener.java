/*
 * Each tap flips the activity's cameraState between 0 and 1 and writes the matching flash mode
 * back to the open camera.
 */
package shakephoto;

import android.hardware.Camera;
import android.view.View;

import com.evnenex.iot.fit.ui.devicepage.photo.ShakePhotoActivity;

/** Turns the torch on and off (cameraState 1 is on). */
public final class FlashClickListener implements View.OnClickListener {
    public final ShakePhotoActivity activity;

    public FlashClickListener(ShakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Camera camera = activity.camera;
        // With no open camera the tap does nothing.
        if (camera == null) {
            return;
        }
        Camera.Parameters params = camera.getParameters();
        // A camera that reports no flash modes also leaves cameraState untouched.
        if (params.getSupportedFlashModes() == null) {
            return;
        }
        // Flipped before it is used, so from 0 it becomes 1 and the torch goes on.
        activity.cameraState = activity.cameraState == 0 ? 1 : 0;
        params.setFlashMode(activity.cameraState == 1 ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(params);
    }
}
