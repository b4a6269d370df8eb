/*
 * Swaps cameraId between 0 and 1, closes the current camera before opening the other one, and
 * restarts the preview on the same surface holder. Phones with fewer than two cameras are left as
 * they are.
 */
package shakephoto;

import android.hardware.Camera;
import android.view.View;

import com.evnenex.iot.fit.ui.devicepage.photo.ShakePhotoActivity;

/** Switches between the back and the front camera, where the phone has both. */
public final class SwitchCameraClickListener implements View.OnClickListener {
    public final ShakePhotoActivity activity;

    public SwitchCameraClickListener(ShakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (Camera.getNumberOfCameras() < 2) {
            return;
        }
        // The old camera is released first, and its preview callback is cleared so that no frame
        // arrives after release.
        if (activity.camera != null) {
            activity.camera.setPreviewCallback(null);
            activity.camera.stopPreview();
            activity.camera.release();
        }
        activity.cameraId = activity.cameraId == 0 ? 1 : 0;
        // Resets cameraState to 0, so the flash toggle starts from off on the new camera.
        activity.cameraState = 0;
        activity.camera = ShakePhotoActivity.openCamera(activity.cameraId);
        activity.startCameraPreview(activity.camera, activity.surfaceHolder);
    }
}
