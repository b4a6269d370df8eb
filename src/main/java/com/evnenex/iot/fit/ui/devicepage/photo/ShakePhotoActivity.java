/*
 * Runs a full-screen camera screen whose photos can be triggered by local broadcasts from the
 * connected device's SDK. onCreate binds the views and listeners, registers ShakeReceiver for the
 * take-photo and close actions, and calls openShakePhoto on the SDK found in the constructor;
 * onDestroy undoes both. The camera is opened in onResume and released in surfaceDestroyed, and
 * the surface callbacks go through startCameraPreview, which runs configureCamera to pick preview
 * and picture sizes near the screen's aspect ratio before starting the preview. An auto-capture
 * broadcast resets countdown to 4 and starts an AutoCaptureTask thread, while messages with what
 * 10 on countdownHandler step the on-screen countdown until takePhoto runs. takePhoto ignores
 * requests under three whole seconds apart and writes the rotated, scaled image to the public DCIM
 * folder.
 */
package com.evnenex.iot.fit.ui.devicepage.photo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import shakephoto.AutoCaptureTask;
import brighttime.BackClickListener;
import shakephoto.CaptureClickListener;
import shakephoto.FlashClickListener;
import shakephoto.PictureSizeComparator;
import shakephoto.PreviewSizeComparator;
import shakephoto.SwitchCameraClickListener;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.iot.fit.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.state.BleScanManager;
import app.state.DeviceSdk;
import app.util.SingletonHolder;

import statusbar.StatusBarHelper;

/**
 * State is kept in public fields, and the activity itself is handed to the click listeners and to
 * AutoCaptureTask.
 */
public class ShakePhotoActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    public static final int DEFAULT_INDEX = 0;
    /**
     * 自动倒计时
     */
    public int countdown = 4;
    public SurfaceHolder surfaceHolder;
    public SurfaceView previewView;
    public ShakeReceiver receiver;
    public TextView timerText;
    public int screenWidth;
    public int screenHeight;
    /**
     * Index passed to Camera.open and Camera.getCameraInfo; takePhoto mirrors the saved image left
     * to right when it is 1.
     */
    public int cameraId = DEFAULT_INDEX;//打开的摄像头ID
    public int cameraState = 0;
    /**
     * Chosen by configureCamera; its width-to-height ratio also sets the preview view's height.
     */
    public Camera.Size previewSize;    //预览大小
    /**
     * Chosen by configureCamera and read again in takePhoto to size the saved bitmap, so a capture
     * relies on configureCamera having run.
     */
    public Camera.Size pictureSize;    //照片大小
    /**
     * Null until onResume opens it, and set back to null once surfaceDestroyed releases it;
     * takePhoto and surfaceChanged check for null before use.
     */
    public Camera camera;
    public ImageView captureButton;

    public ImageView switchButton;
    public ImageView flashButton;
    public ImageView backButton;
    /**
     * Shared SingletonHolder instance, created on first use in onCreate.
     */
    public SingletonHolder cameraHelper;

    /**
     * SDK for the configured device name, resolved once in the constructor; it may be null, so
     * each use is guarded.
     */
    public DeviceSdk shakeManager;
    /**
     * Starts at construction time, so a capture requested in the first three seconds is ignored by
     * takePhoto.
     */
    public long lastCaptureTime = System.currentTimeMillis(); // 上次拍照时间
    /**
     * Raised on each auto-capture broadcast and passed to the new AutoCaptureTask.
     */
    public int captureSequence = 0; // 拍照序列号

    /**
     * Looks up the SDK before onCreate runs, using the device name held by DeviceConfig.
     */
    public ShakePhotoActivity() {
        DeviceConfig deviceConfig = DeviceConfig.getInstance();
        shakeManager = BleScanManager.Holder.INSTANCE.getSdkForName(deviceConfig.getDeviceName());
    }

    /**
     * Bound to the looper of the thread that constructs the activity, normally the main thread, so
     * startAnimatior may touch timerText; a message with what 10 advances one step and any other
     * message is consumed and ignored.
     */
    public Handler countdownHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 10) {
                startAnimatior();
            }
            return true;
        }
    });

    /**
     * Steps the countdown by one tick per call. From 4 the calls show 3, 2 and 1, and the fourth
     * call hides the text and calls takePhoto, leaving countdown at 0, where later calls only keep
     * the text hidden. A value outside 0 to 4 changes nothing but visibility.
     */
    private void startAnimatior() {
        Log.e("ShakePhotoActivity", "startAnimatior=" + countdown);
        // Hides the label only when countdown is already 0; the case for 1 hides it itself after
        // lowering the value.
        timerText.setVisibility(countdown == 0 ? View.GONE : View.VISIBLE);
        switch (countdown) {
            case 0:
                timerText.setVisibility(View.GONE);
                break;
            case 1:
                countdown = 0;
                timerText.setVisibility(View.GONE);
                Log.e("ShakePhotoActivity", "开始自动拍照");
                // Still passes through takePhoto's three-second gate, so an automatic shot right
                // after another capture is dropped.
                takePhoto();
                break;
            case 2:
                countdown = 1;
                timerText.setText("1");
                break;
            case 3:
                countdown = 2;
                timerText.setText("2");
                break;
            case 4:
                countdown = 3;
                timerText.setText("3");
                break;
        }
    }

    /**
     * Returns null instead of throwing when Camera.open fails; startCameraPreview then finishes
     * the activity.
     */
    public static Camera openCamera(int id) {
        Camera camera = null;
        try {
            camera = Camera.open(id);
        } catch (Exception e) {
            Log.e("ShakePhotoActivity", "getCamera: " + e);
        }
        return camera;
    }

    /**
     * 配置相机
     */
    public void configureCamera() {
        // Picks a preview size and a picture size from the camera's supported lists, keeping only
        // sizes whose short-to-long side ratio is within 0.15 of screenWidth over screenHeight,
        // and falls back to the camera's current size when none is left. It also sets JPEG format,
        // a focus mode and a 90 degree display orientation, then sizes previewView to the
        // preview's aspect ratio.
        Size indexSize = null;
        if (null != camera) {
            Camera.Parameters params = camera.getParameters();
            Camera.Parameters mParameters = camera.getParameters();
            Size mPreviewSize = mParameters.getPreviewSize();
            List<Size> mSupportedPreviewSizes = mParameters.getSupportedPreviewSizes();
            if (null != mSupportedPreviewSizes) {
                List<Size> sizes = new ArrayList<>(mSupportedPreviewSizes);
                Collections.sort(sizes, new PreviewSizeComparator());

                for (Size size : sizes) {
                    int w = size.width;
                }
                // Example: a 1080 by 2340 screen gives about 0.462, so 1920x1080 (1080/1920 =
                // 0.5625, off by about 0.10) stays, while 640x480 (0.75) is dropped.
                double screeenRatio = (double) screenWidth / (double) screenHeight;
                Iterator<Size> it = sizes.iterator();
                while (it.hasNext()) {
                    Size size = it.next();
                    // Drops sizes below 640 by 240 pixels in area before the ratio check.
                    if (size.width * size.height < 640 * 240) {
                        it.remove();
                        continue;
                    }
                    // Orientation is normalised so w is the short side, letting landscape camera
                    // sizes be compared with a portrait screen.
                    boolean isPort = size.width < size.height;
                    int w = isPort ? size.width : size.height;
                    int h = isPort ? size.height : size.width;
                    double targetRatio = (double) w / h;
                    if (Math.abs((targetRatio - screeenRatio)) > 0.15) {
                        it.remove();
                        continue;
                    }
                    // An exact match with the screen ends the search at once; entries after it are
                    // left unfiltered but are no longer used.
                    if (w == screenWidth && h == screenHeight) {
                        indexSize = size;
                        break;
                    }
                }
                // Without an exact match the first survivor in PreviewSizeComparator's order is
                // used.
                if (indexSize == null && sizes.size() > 0) {
                    indexSize = sizes.get(0);
                }
            }
            if (indexSize == null) {
                indexSize = mPreviewSize;
            }
            previewSize = indexSize;
            Camera.Parameters params2 = camera.getParameters();
            List<Camera.Size> mSupportedPictureSizes = params2.getSupportedPictureSizes();
            for (Camera.Size size : mSupportedPictureSizes) {
                int w = size.width;
            }
            Camera.Size mPictureSize = params2.getPictureSize();
            List<Camera.Size> adapterSizes = new ArrayList<>(mSupportedPictureSizes);
            Collections.sort(adapterSizes, new PictureSizeComparator());
            double screeenRatio = (double) screenWidth / (double) screenHeight;
            // Unlike the preview pass there is no minimum area and no exact-match stop; the first
            // survivor in PictureSizeComparator's order wins.
            Iterator<Camera.Size> it = adapterSizes.iterator();            while (it.hasNext()) {
                Camera.Size size = it.next();
                boolean isPort = size.width < size.height;
                int w = isPort ? size.width : size.height;
                int h = isPort ? size.height : size.width;
                double targetRatio = (double) w / h;
                if (Math.abs((targetRatio - screeenRatio)) > 0.15) {
                    it.remove();
                    continue;
                }
            }
            indexSize = null;
            if (adapterSizes.size() > 0) {
                indexSize = adapterSizes.get(0);
            }
            if (indexSize == null) {
                indexSize = mPictureSize;
            }

            pictureSize = indexSize;

            // Both sizes go into params, the object later passed to setParameters; mParameters and
            // params2 are only read from.
            if (null != pictureSize) params.setPictureSize(pictureSize.width, pictureSize.height);
            if (null != previewSize) params.setPreviewSize(previewSize.width, previewSize.height);
            Log.e("ShakePhotoActivity", "adapterSize.width=" + pictureSize.width + "height=" + pictureSize.height);
            Log.e("ShakePhotoActivity", "mPreviewSize.width=" + previewSize.width + "height=" + previewSize.height);
            params.setPictureFormat(ImageFormat.JPEG);
            List<String> supportedFocusModes = params.getSupportedFocusModes();
            // Continuous picture focus is preferred, auto focus is the fallback, and otherwise the
            // camera's default mode is kept.
            if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }

            // Build.VERSION.SDK is the API level as a string; at level 8 and above the preview is
            // rotated through setDisplayOrientation, below it only the saved picture's rotation is
            // set.
            if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 8) {
                setDisplayOrientation(camera, 90);
            } else {
                params.setRotation(90);
            }
            camera.setParameters(params);
        }
        //根据预览尺寸设置控件大小
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, screenWidth * previewSize.width / previewSize.height);
        // Height is screenWidth times width over height in integer pixels, which fits a landscape
        // preview size: 1920x1080 on a 1080-wide screen gives 1080 * 1920 / 1080 = 1920.
        previewView.setLayoutParams(params);
    }

    /**
     * Finishes the activity when no camera is open; otherwise configures it, attaches the surface
     * and starts the preview with a display orientation that combines the sensor mounting and the
     * current screen rotation. It runs from onResume and from the surface callbacks, so
     * configureCamera may run several times for one camera.
     */
    public void startCameraPreview(Camera mCamera, SurfaceHolder mSurfaceHolder) {
        try {
            if (null == mCamera) {
                finish();
                return;
            }
            configureCamera();
            mCamera.setPreviewDisplay(mSurfaceHolder);
            int dgree = 0;
            int rotation = getWindowManager().getDefaultDisplay().getRotation();
            switch (rotation) {
                case Surface.ROTATION_0:
                    dgree = 0;
                    break;
                case Surface.ROTATION_90:
                    dgree = 90;
                    break;
                case Surface.ROTATION_180:
                    dgree = 180;
                    break;
                case Surface.ROTATION_270:
                    dgree = 270;
                    break;
            }
            int result;
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                result = (info.orientation + dgree) % 360;
                // Front camera example: sensor orientation 270 with no screen rotation gives 270,
                // then (360 - 270) % 360 = 90, undoing the mirrored preview.
                result = (360 - result) % 360;  // compensate the mirror
            } else {
                // Back camera example: orientation 90 with the screen at ROTATION_90 gives (90 -
                // 90 + 360) % 360 = 0; the added 360 keeps the value non-negative.
                result = (info.orientation - dgree + 360) % 360;
            }

            // Runs after configureCamera, so this value replaces the fixed 90 degrees set there.
            mCamera.setDisplayOrientation(result);
            mCamera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Calls Camera.setDisplayOrientation by reflection, returning true when the call goes through
     * and false, with a log line, when lookup or invocation throws.
     */
    public static boolean setDisplayOrientation(Camera camera, int angle) {
        Method downPolymorphic;
        try {
            downPolymorphic = camera.getClass().getMethod("setDisplayOrientation", new Class[] { int.class });
            if (downPolymorphic != null) {
                downPolymorphic.invoke(camera, new Object[] { angle });
                return true;
            }
        } catch (Exception e) {
            Log.e("Came_e", "图像出错");
        }
        return false;
    }

    /**
     * Rejects calls less than three whole seconds after the last accepted one, then captures
     * asynchronously and does the decode, transform and save inside the picture callback.
     */
    public void takePhoto() {
        long curTime = System.currentTimeMillis();
        // Integer division truncates: 2999 ms gives 2 and is rejected, 3000 ms gives 3 and is
        // accepted.
        long delta = (curTime - lastCaptureTime) / 1000L; // 单位秒
        if (delta < 3) {
            return;
        }
        // The time is stored before the null-camera check, so an attempt with no camera still
        // restarts the three-second window.
        lastCaptureTime = curTime; // 更新时间
        if (null == camera) {
            return;
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // data holds the JPEG bytes delivered by takePicture.
                Bitmap b = BitmapFactory.decodeByteArray(data, 0, data.length);
                // Height that keeps the picture's aspect ratio at full screen width, e.g. 1080 *
                // 4000 / 3000 = 1440 for a 4000x3000 picture.
                int hei = screenWidth * pictureSize.width / pictureSize.height;
                Bitmap mCaptureBit = null;
                Bitmap mWaterBitmap = null;
                int tempAngle = 0;
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraId, info);
                int angle = info.orientation;
                Matrix matrix = new Matrix();
                // Rotates by the sensor's mounting orientation; camera index 1 is also mirrored
                // left to right.
                matrix.postRotate(angle);
                if (cameraId == 1) {
                    matrix.postScale(-1, 1);
                }
                mWaterBitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
                Bitmap mPreviewBit = Bitmap.createScaledBitmap(mWaterBitmap, screenWidth, hei, true);
                String fname;
                fname = System.currentTimeMillis() + ".jpg";
                // tempAngle stays 0, so the bitmap made below is an unrotated copy of mPreviewBit;
                // if that copy runs out of memory the scaled bitmap is used as is.
                Matrix mmatrix = new Matrix();
                mmatrix.postRotate(tempAngle);
                try {
                    mCaptureBit = Bitmap.createBitmap(mPreviewBit, 0, 0, mPreviewBit.getWidth(), mPreviewBit.getHeight(), mmatrix, true);
                } catch (OutOfMemoryError e) {
                }
                if (null == mCaptureBit) {
                    mCaptureBit = mPreviewBit;
                }
                // The scaled bitmap is recycled only when a separate copy exists, so the bitmap
                // about to be saved is never freed here.
                if (mPreviewBit != mCaptureBit) {
                    mPreviewBit.recycle();
                }
                // Named after the current time in milliseconds and stored in the public DCIM
                // directory; the bitmap is encoded as PNG under that .jpg name.
                File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), fname);
                FileOutputStream fout = null;
                boolean saved = false;
                try {
                    fout = new FileOutputStream(f);
                    mCaptureBit.compress(Bitmap.CompressFormat.PNG, 90, fout);
                    fout.flush();
                    saved = true;
                    Log.e("ShakePhotoActivity", "f=" + f.getAbsolutePath() + "f.name=" + f.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (fout != null) {
                        try {
                            fout.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // takePicture stops the preview, so it is restarted here whether or not the save
                // succeeded; the outer field is named explicitly because the callback's camera
                // parameter shadows it.
                if (null != ShakePhotoActivity.this.camera) {
                    ShakePhotoActivity.this.camera.startPreview();
                }
                if (!saved) {
                    return;
                }
                Toast.makeText(ShakePhotoActivity.this, ShakePhotoActivity.this.getResources().getString(R.string.save_scuccess), Toast.LENGTH_SHORT).show();
                // 通知图库更新
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // After the toast, a media scanner broadcast for the new file lets the gallery
                // list it; it is sent only after a successful save.
                Uri uri = Uri.fromFile(f);
                intent.setData(uri);
                sendBroadcast(intent);
            }
        });
    }

    /**
     * Binds views and listeners, reads the screen size used by configureCamera and takePhoto,
     * registers ShakeReceiver and calls openShakePhoto on the device SDK. The camera itself is
     * opened later in onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake_photo);
        StatusBarHelper.makeTransparent(this);
        // 设置导航栏颜色为黑色
        this.getWindow().setNavigationBarColor(0xFF000000);
        previewView = findViewById(R.id.surfaceView);
        RelativeLayout homecamera_bottom_relative = findViewById(R.id.homecamera_bottom_relative);
        backButton = findViewById(R.id.iv_back);
        captureButton = findViewById(R.id.img_camera);
        LinearLayout home_custom_top_relative = findViewById(R.id.home_custom_top_relative);
        flashButton = findViewById(R.id.camera_flash);
        switchButton = findViewById(R.id.camera_switch);
        timerText = findViewById(R.id.tv_timer);
        surfaceHolder = previewView.getHolder();
        // The activity receives the surface lifecycle events that start and stop the preview.
        surfaceHolder.addCallback(this);

        // Reuses the static SingletonHolder instance, creating and storing one if none exists yet.
        SingletonHolder helper = SingletonHolder.instance;
        if (helper == null) {
            helper = new SingletonHolder();
            SingletonHolder.instance = helper;
        }
        cameraHelper = helper;
        // Screen pixels at creation time; they set the target aspect ratio and the width of the
        // preview view and the saved image.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        captureButton.setOnClickListener(new CaptureClickListener(this));
        flashButton.setOnClickListener(new FlashClickListener(this));
        switchButton.setOnClickListener(new SwitchCameraClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
        // 注册拍照广播接收器
        receiver = new ShakeReceiver();
        // Only these two actions reach the receiver, and registration goes through
        // LocalBroadcastManager, so only broadcasts sent in this app process arrive.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("msg_take_photo_auto");
        intentFilter.addAction("msg_close_photo");
        // 注册广播
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
        // Paired with closeShakePhoto in onDestroy.
        if (null != shakeManager) shakeManager.openShakePhoto();
    }

    /**
     * Unregisters the receiver and calls closeShakePhoto; clearing receiver makes a repeated call
     * do nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != receiver) {
            // 取消注册广播
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            receiver = null;
            if (null != shakeManager) shakeManager.closeShakePhoto();
        }
    }

    /**
     * Opens the camera only when none is held, which is the case again after surfaceDestroyed;
     * startCameraPreview runs here and again from the surface callbacks.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (camera == null) {
            camera = openCamera(cameraId);
            if (null != surfaceHolder) {
                startCameraPreview(camera, surfaceHolder);
            }
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        startCameraPreview(camera, holder);
    }

    /**
     * Stops any running preview before startCameraPreview reconfigures and restarts it for the
     * changed surface.
     */
    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        if (null != camera) camera.stopPreview();
        startCameraPreview(camera, holder);
    }

    /**
     * Clears the preview callback, stops the preview and releases the camera, then nulls the field
     * so onResume opens a fresh one.
     */
    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        if (null != camera) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }


    /**
     * Handles the two local broadcasts registered in onCreate.
     */
    public final class ShakeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals("msg_take_photo_auto")) {
                Log.e("ShakePhotoActivity", "开始自动拍照 start()");
                // Each auto-capture broadcast starts a new thread with a new sequence number and
                // resets countdown to 4, even if an earlier countdown is still under way.
                captureSequence++; // 增加序列号
                countdown = 4;
                Thread thread = new Thread(new AutoCaptureTask(ShakePhotoActivity.this, captureSequence));
                thread.start();
            }
            if (intent.getAction() != null && intent.getAction().equals("msg_close_photo")) {
                // A close broadcast finishes the activity; onDestroy then unregisters this
                // receiver.
                ShakePhotoActivity.this.finish();
            }
        }
    }
}
