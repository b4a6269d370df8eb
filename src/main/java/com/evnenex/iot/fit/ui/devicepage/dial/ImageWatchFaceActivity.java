/*
 * Lets the user take a background image from the gallery, the camera or an AI screen, crop it to
 * the watch's screen size and send it to a connected watch as a photo watch-face background. It
 * also keeps local copies of the images the watch already holds. The watch's image list is cached
 * in SPUtil and re-read by many methods, and each image file sits under imageDirPath, named by its
 * ImageInfo name. Sending runs in stages: the sync button appends a new ImageInfo and pushes a
 * config, then a SingleFileRequired event triggers the file upload. SDK callbacks only post
 * Messages to the main-looper handler, which updates the progress bar, the status text and the
 * download dialog, and starts further downloads.
 */
package com.evnenex.iot.fit.ui.devicepage.dial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.devicesync.ActionConsumer;
import app.devicesync.UserProfileSyncer;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.devices.enums.DeviceModelEnum;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexTransparentStatusBarActivity;
import com.evnenex.iot.fit.databinding.ActivityImageWatchFaceBinding;
import com.evnenex.iot.fit.ui.aidial.AIWatichDialActivity;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.ble.open.UteBleConnection;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.SPUtil;
import com.yc.nadalsdk.watchface.bean.ImageWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;
import com.yc.nadalsdk.watchface.bean.SingleFileRequired;
import com.yc.nadalsdk.watchface.bean.WatchFaceCustomInfo;
import com.yc.nadalsdk.watchface.bean.WatchFaceParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.google.gson.Gson;

import app.ui.dial.DialMessageHandler;
import app.ui.dial.ImageDialogDismissListener;
import app.ui.dial.ImageWatchFaceCameraListener;
import app.ui.dial.ImageWatchFaceGalleryListener;
import app.ui.dial.ImagePreviewItem;

import app.util.BitmapLoader;
import app.util.BitmapUtils;

import app.dialog.BottomSelectDialog;
import app.dialog.WatchFaceDialog;

import app.state.BleScanManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;

/**
 * The activity is its own click listener; init attaches it to each view id in clickIds that exists
 * in the bound layout.
 */
public class ImageWatchFaceActivity extends EvnenexTransparentStatusBarActivity implements View.OnClickListener {

    private static final String TAG = "ImageWatchFaceActivity--";
    public Context context;
    /**
     * Selected widget slot. It starts at 1 until applyImageWatchFace copies the watch's position
     * index, and taps in the position list change it. It is sent as the config's position index
     * and matched against PositionBean widgetPosition for the widget preview.
     */
    public int positionIndex = 1;
    public RecyclerView positionRecycler;
    /**
     * Set by removeLocalImage so the next successful syncImageWatchFaceConfig fetches the watch's
     * image list again, after which the flag is cleared.
     */
    public boolean needReload = false;
    public ImageWatchFacePositionRecyclerAdapter positionAdapter;
    /**
     * A tap stores the bean's widgetPosition as the selected slot and redraws the widget preview;
     * isConnected lets the adapter ask the BLE client for link state.
     */
    public ImageWatchFacePositionRecyclerAdapter.OnItemClickListener positionListener = new ImageWatchFacePositionRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(WatchFaceCustomInfo.PositionBean positionBean) {
            positionIndex = positionBean.getWidgetPosition();
            updatePreWidgetPosition();
        }

        @Override
        public boolean isConnected() {
            return uteBleClient.isConnected();
        }
    };

    /**
     * File name of the most recently cropped background, set in the crop branch of
     * onActivityResult; the sync button only proceeds when this is non-empty and bgChanged is
     * true.
     */
    public String newBgName = "";
    // 相册配置相关
    public String imageDirPath = "";
    /**
     * True from a finished crop until MSG_SYNC_FINISH resets it; it gates the sync button.
     */
    public boolean bgChanged = false;

    /**
     * Number of cached images with no local file, recounted at the start of each
     * downloadNextImage; the handler dismisses the download dialog once a download ends while this
     * is 1 or less.
     */
    public int downLoadCount = 0;
    /**
     * Follows onResume and onPause, so the download dialog is only shown or updated while the
     * screen is in front.
     */
    public boolean isActivityResume = false;
    public UteBleConnection uteBleConnection;
    public UteBleClient uteBleClient;
    public RoundedImageView previewImage;
    public RoundedImageView widgetImage;
    /**
     * 0 marks a round screen; copied from WatchFaceParams in init and passed to the position
     * adapter.
     */
    public int screenType = 1;
    /**
     * Corner radius for non-round screens; it stays 0 on round screens because init only reads it
     * in the non-round branch.
     */
    public int screenCorner;

    /**
     * Does nothing when external storage isn't mounted. The camera writes into a fixed temporary
     * file under imageDirPath, shared through the FileProvider authority made of the package name
     * plus ".provider". Request code 1 sends the result to the camera branch of onActivityResult,
     * which reads the same path back, so imageDirPath must already have been set by init.
     */
    public static void openCamera(ImageWatchFaceActivity activity) {
        if (activity.isExternalStorageMounted()) {
            File file;
            Uri photoUri;
            file = new File(activity.imageDirPath + "/" + "image_watch_face_bg_tmp.png");
            photoUri = FileProvider.getUriForFile(activity.context, activity.getApplicationContext().getPackageName() + ".provider", file);
            Intent actIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            actIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            activity.startActivityForResult(actIntent, 1);
        }
    }

    /**
     * Drops the first entry of the cached image list, since toLocalImageList keeps list order, by
     * matching its index; it then saves the list back and sets needReload. With entries at indices
     * 3 and 5, index 3 is removed and only 5 remains. An empty list changes nothing. The AI button
     * calls this before it opens the AI screen.
     */
    public final void removeLocalImage() {
        ImageWatchFace imageWatchFace = SPUtil.getInstance().setGetImageWatchFaceSp();
        List<ImagePreviewItem> localImageWatchFaceInfoList = toLocalImageList(imageWatchFace.getImageInfoList());
        ImagePreviewItem currentImagePreviewItem = null;
        if (localImageWatchFaceInfoList.size() > 0){
            currentImagePreviewItem = localImageWatchFaceInfoList.get(0);
        }
        if (currentImagePreviewItem != null) {
            int position = currentImagePreviewItem.position;
            List<ImageWatchFace.ImageInfo> imageInfoList = imageWatchFace.getImageInfoList();
            if (imageInfoList == null) {
                return;
            }
            // Only the first ImageInfo with a matching index is removed; the break also stops the
            // loop from running on after the list has shrunk.
            for (int i = 0; i < imageInfoList.size(); i++) {
                if (position == imageInfoList.get(i).getIndex()) {
                    imageInfoList.remove(i);
                    break;
                }
            }
            SPUtil.getInstance().setGetImageWatchFaceSp(imageWatchFace);
            needReload = true;
        }
    }

    /**
     * Leaves the screen unless the sync text contains the syncing string; during a send a toast
     * repeats that string and the activity stays open. The back button and the back key both come
     * through here.
     */
    public final void exitOrWarn() {
        if (binding.syncWatchFaceText.getText().toString().contains(StringUtils.getString(R.string.syncing, null))) {
            ToastUtils.showShort(StringUtils.getString(R.string.syncing, null));
        } else {
            finish();
        }
    }

    // 下载下一张图片
    public final void downloadNextImage() {
        // The count is rebuilt from zero on every call, so after each finished download it only
        // covers files still missing. For example, three missing files give 3; after the first
        // lands the count is 2, then 1; when the third finishes the handler sees 1 and closes the
        // dialog.
        downLoadCount = 0;
        ImageWatchFace imageWatchFace = SPUtil.getInstance().setGetImageWatchFaceSp();
        if (imageWatchFace.getImageInfoList() == null || imageWatchFace.getImageInfoList().size() <= 0)
            return;
        List<ImagePreviewItem> localImageWatchFaceInfoList = toLocalImageList(imageWatchFace.getImageInfoList());

        // The first pass only counts missing files. The second pass starts a download for just the
        // first missing one, because the next download is started from the handler once this one
        // ends.
        for (int i = 0; i < localImageWatchFaceInfoList.size(); i++) {
            if (!localImageWatchFaceInfoList.get(i).checked) {
                downLoadCount += 1;
            }
        }

        for (int i = 0; i < localImageWatchFaceInfoList.size(); i++) {
            if (!localImageWatchFaceInfoList.get(i).checked) {
                int index = localImageWatchFaceInfoList.get(i).position;
                String name = localImageWatchFaceInfoList.get(i).name;
                // Downloads are saved at imageDirPath/name, the same path toLocalImageList checks,
                // so a finished file marks that item as checked on the next pass.
                File file = new File(imageDirPath + "/" + name);
                uteBleConnection.downloadImageWatchFace(file, name, index, downloadCallback);
                handler.sendEmptyMessage(MSG_SHOW_DOWNLOAD_LOADING);
                break;
            }
        }
    }

    /**
     * Must run after binding, uteBleClient and uteBleConnection are set in onCreate, because it
     * reads all of them.
     */
    public final void init() {
        previewImage = findViewById(R.id.riv_image_watch_face_preview);
        widgetImage = findViewById(R.id.riv_image_watch_face_widget);
        positionRecycler = findViewById(R.id.mPositionRecyclerView);
        progressBar = findViewById(R.id.progressBar);

        View chooseAiImg = findViewById(R.id.choose_ai_img);
        // 判断是否支持
        String local = DeviceConfig.getInstance().getDeviceName();
        DeviceModelEnum deviceModelEnum = DeviceModelEnum.fromDeviceName(local);
        // The AI background button is shown only when the connected device name maps to one of
        // these three models; any other or unknown name hides it.
        boolean isSupported = deviceModelEnum == DeviceModelEnum.WATCH_EAGLE2 || deviceModelEnum == DeviceModelEnum.WATCH_LARK3 || deviceModelEnum == DeviceModelEnum.WATCH_M200;
        chooseAiImg.setVisibility(isSupported ? View.VISIBLE : View.GONE);

        // 注册点击事件
        LogUtils.e("注册点击事件");
        // Ids in clickIds that the layout doesn't contain are skipped rather than failing.
        if (binding != null) {
            for (int id : clickIds) {
                View view = binding.getRoot().findViewById(id);
                if (view != null) {
                    view.setOnClickListener(this);
                }
            }
        }

        // Horizontal list of widget slots; the item decoration adds spacing, and positionListener
        // receives taps.
        positionAdapter = new ImageWatchFacePositionRecyclerAdapter();
        MarginDecoration mItemDecoration = new MarginDecoration();
        positionRecycler.addItemDecoration(mItemDecoration);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        positionRecycler.setLayoutManager(manager);
        positionRecycler.setAdapter(positionAdapter);
        positionAdapter.setOnclickItemListener(positionListener);

        // WatchFaceParams supplies the screen shape and corner radius used here, plus the pixel
        // width and height used later for decoding, cropping and masking.
        WatchFaceParams watchFaceParams = SPUtil.getInstance().getWatchFaceParams();
        LogUtils.i(TAG, "init watchFaceParamsDao =" + new Gson().toJson(watchFaceParams));
        screenType = watchFaceParams.getScreenType();// 0-圆形

        // Round screens draw both previews as ovals; other screens use rounded rectangles with the
        // corner radius from WatchFaceParams.
        if (watchFaceParams.getScreenType() == 0) {
            previewImage.setOval(true);
            widgetImage.setOval(true);
        } else {
            previewImage.setOval(false);
            widgetImage.setOval(false);
            screenCorner = watchFaceParams.getScreenCorner();
            previewImage.setCornerRadius(screenCorner);
            widgetImage.setCornerRadius(screenCorner);
        }

        // The sync button starts clickable; the sync click turns this off when a send begins.
        binding.syncWatchFaceText.setClickable(true);
        // App-specific external directory holding downloaded and cropped backgrounds and the
        // camera's temporary file; every file path in this class is built from it.
        imageDirPath = getExternalFilesDir("ImageWatchFace").getAbsolutePath();
        LogUtils.i(TAG, "相册表盘背景所在的路径名称=" + imageDirPath);
        // 查询手环有几个表盘
        ImageWatchFace imageWatchFace = uteBleConnection.getImageWatchFace().getData();
        applyImageWatchFace(imageWatchFace);
    }

    /**
     * Finds the file name for a watch index. It first checks the cached config last stored by
     * syncImageWatchFaceConfig, whose entries are numbered 0 to n-1 by list position, then the
     * cached image list. Returns an empty string when neither holds the index.
     */
    public final String getImageNameByIndex(int index) {
        String name = "";
        ImageWatchFaceConfig imageWatchFaceConfig = SPUtil.getInstance().getSetImageWatchFaceSp();
        List<ImageWatchFaceConfig.ImageInfoConfig> list = imageWatchFaceConfig.getImageInfoConfigList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIndex() == index) {
                name = list.get(i).getName();
                break;
            }
        }
        if (TextUtils.isEmpty(name)) {
            ImageWatchFace imageWatchFace = SPUtil.getInstance().setGetImageWatchFaceSp();
            List<ImageWatchFace.ImageInfo> imageInfoList = imageWatchFace.getImageInfoList();
            for (int i = 0; i < imageInfoList.size(); i++) {
                if (imageInfoList.get(i).getIndex() == index) {
                    name = imageInfoList.get(i).getName();
                    break;
                }
            }
            if (TextUtils.isEmpty(name)) {
                return name;
            } else {
                return name;
            }
        } else {
            return name;
        }
    }

    /**
     * Builder for the current download progress dialog; showLoading creates it on first use and
     * replaces its dialog and message view on each later show.
     */
    public WatchFaceDialog.WatchFaceDialogBuilder loadingDialog;

    /**
     * Stores a fresh watch image list in SPUtil, takes its position index, redraws the previews
     * and starts fetching any images not yet on disk; a null argument changes nothing. Called from
     * init, after a finished sync and after a config push with needReload set.
     */
    public final void applyImageWatchFace(ImageWatchFace imageWatchFace) {
        LogUtils.e(TAG, "相册表盘 界面 getImageWatchFaceResult = " + new Gson().toJson(imageWatchFace));
        if (imageWatchFace != null) {
            SPUtil.getInstance().setGetImageWatchFaceSp(imageWatchFace);
            // The watch's own slot replaces any slot chosen earlier on this screen.
            positionIndex = imageWatchFace.getPositionIndex();
            showLocalImageWatchFace();
            downloadNextImage();
        }
    }

    /**
     * Upload callbacks for the file requested in MSG_ON_WATCH_SINGLE_FILE_REQUIRED; each one only
     * posts a Message, so all view work happens in handler.
     */
    public FileService.Callback syncCallback = new FileService.Callback() {
        @Override
        public void onCompleted() {
            LogUtils.e(TAG, "Sync Success ,Thread =" + Thread.currentThread().getId());
            handler.sendEmptyMessage(MSG_SYNC_FINISH);
        }

        @Override
        public void onFail(int code, Throwable throwable) {
            LogUtils.e(TAG, "onFail code =" + code + ",throwable =" + throwable.getMessage() + ",Thread =" + Thread.currentThread().getId());
            Message message = new Message();
            // arg1 carries the SDK error code.
            message.what = MSG_SYNC_ERROR;
            message.arg1 = code;
            handler.sendMessage(message);
        }

        @Override
        public void onProgress(int done, int total) {
            LogUtils.e(TAG, " 同步表盘对话框 progress =" + done + ",total =" + total + ",ThreadId =" + Thread.currentThread().getId());
            // 发送
            if (total > 0) {
                // Whole-number percent, for example 512 of 2048 bytes gives 25. The total > 0 check
                // avoids dividing by zero, and a message is posted only when the percent changes.
                int progress = done * 100 / total;
                if (lastPercent != progress) {
                    Message message = new Message();
                    message.what = MSG_SYNC_PROGRESS;
                    message.arg1 = progress;
                    handler.sendMessage(message);
                    lastPercent = progress;
                }
            }
        }
    };

    /**
     * Callbacks for downloadNextImage. As with syncCallback, they only post messages. Success and
     * failure go to the same handler case, so either one moves on to the next missing image.
     */
    public FileService.Callback downloadCallback = new FileService.Callback() {
        @Override
        public void onCompleted() {
            LogUtils.e(TAG, "Sync Success ,Thread =" + Thread.currentThread().getId());
            handler.sendEmptyMessage(MSG_DOWNLOAD_FINISH);
        }

        @Override
        public void onFail(int code, Throwable throwable) {
            LogUtils.e(TAG, "onFail code =" + code + ",throwable =" + throwable.getMessage() + ",Thread =" + Thread.currentThread().getId());
            Message message = new Message();
            // arg1 carries the SDK error code.
            message.what = MSG_DOWNLOAD_ERROR;
            message.arg1 = code;
            handler.sendMessage(message);
        }

        @Override
        public void onProgress(int done, int total) {
            if (total > 0) {
                // Same whole-number percent as the sync callback, and it shares lastPercent with
                // it, so a repeated percent posts nothing; for example, 300 of 1000 gives 30.
                int progress = done * 100 / total;
                LogUtils.e(TAG, " 下载表盘进度 percent =" + progress + ",mLastPercent =" + lastPercent);
                if (lastPercent != progress) {
                    int what = MSG_DOWNLOAD_PROGRESS;
                    Message message = new Message();
                    message.what = what;
                    message.arg1 = progress;
                    handler.sendMessage(message);
                    lastPercent = progress;
                }
            }
        }
    };
    /**
     * Last percent posted by either callback; starting at -1 lets the first report through, even
     * when it is 0.
     */
    public int lastPercent = -1;
    public ProgressBar progressBar;
    public ActivityImageWatchFaceBinding binding;

    /**
     * Message codes for handler; they only need to differ from one another.
     */
    private final static int MSG_SYNC_PROGRESS = 1;
    private final static int MSG_SYNC_FINISH = 2;
    private final static int MSG_SYNC_ERROR = 3;
    private final static int MSG_DOWNLOAD_PROGRESS = 4;
    private final static int MSG_SHOW_DOWNLOAD_LOADING = 8;
    private final static int MSG_DOWNLOAD_FINISH = 52;
    private final static int MSG_DOWNLOAD_ERROR = 6;
    private final static int MSG_ON_WATCH_SINGLE_FILE_REQUIRED = 7;
    /**
     * Request code for the crop screen; the AI screen reuses it, so both results reach the crop
     * branch of onActivityResult.
     */
    private final static int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    /**
     * Latest file request from the watch, stored by uploadFile and read when handler processes
     * MSG_ON_WATCH_SINGLE_FILE_REQUIRED.
     */
    public SingleFileRequired singleFileRequired;

    //handler接收信息，对应更改UI
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_ON_WATCH_SINGLE_FILE_REQUIRED: {
                    LogUtils.i(TAG, "onWatchSingleFileRequired  singleFileRequired =" + new Gson().toJson(singleFileRequired));
                    // Turns the requested index into a local file. An empty or missing file shows
                    // a toast asking for a background instead of uploading. The upload uses the
                    // SDK instance found by the current device name, with syncCallback reporting
                    // back.
                    String name = getImageNameByIndex(singleFileRequired.getIndex());
                    File file = new File(imageDirPath + "/" + name);
                    if (file.length() > 0) {
                        String deviceName = DeviceConfig.getInstance().getDeviceName();
                        BleScanManager.Holder.INSTANCE.getSdkForName(deviceName).uploadImageWatchFace(file, singleFileRequired.getIndex(), syncCallback);
                    } else {
                        ToastUtils.showShort(StringUtils.getString(R.string.set_image_watch_face_bg, null));
                    }
                }
                break;
                case MSG_SYNC_PROGRESS: {
                    int progress = msg.arg1;
                    // At 0 percent the text turns white; the finish and error cases set it back to
                    // black.
                    if (progress == 0) {
                        binding.syncWatchFaceText.setTextColor(getResources().getColor(R.color.white));
                    }
                    progressBar.setProgress(progress);
                    // The text reads as the syncing string followed by the percent, such as ending
                    // in "40%" at 40; exitOrWarn spots a running send by that string.
                    binding.syncWatchFaceText.setText(StringUtils.getString(R.string.syncing, null) + " " + progress + "%");
                }
                break;
                // On success the bar and text show completion, and a UserProfileSyncer with
                // argument 5 is scheduled one second later on the main thread. The watch's image
                // list is then read again so the previews and local files match it, and bgChanged
                // is cleared so the same crop cannot be appended twice.
                case MSG_SYNC_FINISH: {
                    binding.syncWatchFaceText.setTextColor(getResources().getColor(R.color.black));
                    progressBar.setProgress(100);
                    binding.syncWatchFaceText.setText(StringUtils.getString(R.string.sync_finish, null));
                    Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserProfileSyncer(ImageWatchFaceActivity.this, 5));

                    Response<ImageWatchFace> getImageWatchFace = uteBleConnection.getImageWatchFace();
                    applyImageWatchFace(getImageWatchFace.getData());
                    bgChanged = false;

                }
                break;
                // On failure the bar shows full with the send_online_dial_crc_fail string, and the
                // reset callback with argument 4 is scheduled one second later on the main thread.
                case MSG_SYNC_ERROR: {
                    binding.syncWatchFaceText.setTextColor(getResources().getColor(R.color.black));
                    progressBar.setProgress(100);
                    binding.syncWatchFaceText.setText(StringUtils.getString(R.string.send_online_dial_crc_fail, null));
                    Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new androidx.constraintlayout.core.state.BirthdayAndSyncResetCallbacks(ImageWatchFaceActivity.this, 4));
                }
                break;
                case MSG_DOWNLOAD_PROGRESS: {
                    setLoadingProgress(msg.arg1);

                }
                break;
                case MSG_SHOW_DOWNLOAD_LOADING: {
                    showLoading();
                }
                break;
                // A download's success and failure share this path. The dialog closes only when
                // downLoadCount is 1 or less, meaning the download that just ended was the last
                // one missing when it started; then the previews redraw and the next missing image
                // is requested.
                case MSG_DOWNLOAD_FINISH:
                case MSG_DOWNLOAD_ERROR: {
                    if (downLoadCount <= 1) {
                        if (loadingDialog != null) {
                            loadingDialog.dialog.dismiss();
                        }
                    }
                    showLocalImageWatchFace();
                    downloadNextImage();
                }
                break;
                default:
                    break;
            }
        }

    };

    /**
     * Writes the percent into the dialog's message view; skipped while paused or before any dialog
     * exists.
     */
    private void setLoadingProgress(int progress) {
        LogUtils.e(TAG, " 下载表盘对话框 setLoadingProgress isActivityResume = " + isActivityResume + ",progress=" + progress);
        if (isActivityResume) {
            if (loadingDialog != null) {
                String textString = progress + "%";
                TextView messageView = loadingDialog.messageView;
                if (messageView != null) {
                    messageView.setText(textString);
                }
            }
        }
    }

    /**
     * Shows a new progress dialog with a spinning icon, only while resumed, with downloads
     * pending, and while the activity is not finishing. The builder stays in loadingDialog so
     * setLoadingProgress and the download-finish case can reach its message view and dialog.
     */
    private void showLoading() {
        if (isActivityResume && downLoadCount > 0) {
            LogUtils.e(TAG, " 下载表盘对话框 showLoading downLoadCount = " + downLoadCount);
            if (loadingDialog == null) {
                loadingDialog = new WatchFaceDialog.WatchFaceDialogBuilder(this);
            }
            if (!isFinishing()) {
                WatchFaceDialog.WatchFaceDialogBuilder builder = loadingDialog;
                LayoutInflater inflater = (LayoutInflater) builder.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                builder.dialog = new WatchFaceDialog(builder.context);
                View layout = inflater.inflate(R.layout.custom_card_progress_dialog, null);
                builder.dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                builder.messageView = (TextView) layout.findViewById(R.id.message);
                TextView scheduleView = (TextView) layout.findViewById(R.id.schedule);
                TextView tipView = (TextView) layout.findViewById(R.id.tip);
                builder.iconView = (ImageView) layout.findViewById(R.id.icon);
                // Neither a touch outside nor the back key closes it; only the handler's
                // download-finish case does.
                builder.dialog.setCanceledOnTouchOutside(false);
                builder.dialog.setCancelable(false);
                builder.dialog.setContentView(layout);
                // 加载图标旋转动画
                View iconView = builder.iconView;
                Animation animation = AnimationUtils.loadAnimation(builder.context, R.anim.progress_dialog_amin);
                animation.setInterpolator(new LinearInterpolator());
                iconView.clearAnimation();
                iconView.startAnimation(animation);
                builder.dialog.show();
                // Starts the message blank until the first progress message fills it.
                TextView messageView = loadingDialog.messageView;
                if (messageView != null) {
                    messageView.setText("");
                }
            }
        }
    }

    /**
     * 根据地址获取到Bitmap
     */
    public final List<ImagePreviewItem> toLocalImageList(List<ImageWatchFace.ImageInfo> imageInfoList) {
        // Builds one preview item per ImageInfo, in list order. position is the watch index, and
        // checked tells whether imageDirPath/name exists. preview is decoded, downsampled toward
        // the watch's width and height, only for files that exist. Items without a file keep a
        // null preview, and these are the ones downloadNextImage fetches.
        List<ImagePreviewItem> localImageWatchFaceInfoList = new ArrayList<>();
        for (int i = 0; i < imageInfoList.size(); i++) {
            ImagePreviewItem localImageWatchFaceInfo = new ImagePreviewItem();
            int index = imageInfoList.get(i).getIndex();
            String name = imageInfoList.get(i).getName();
            String dialFile = imageDirPath + "/" + name;
            File file = new File(dialFile);
            boolean checked = file.exists();
            localImageWatchFaceInfo.position = index;
            localImageWatchFaceInfo.name = name;
            localImageWatchFaceInfo.checked = checked;
            if (checked) {
                WatchFaceParams watchFaceParams = SPUtil.getInstance().getWatchFaceParams();
                int corpWidth = watchFaceParams.getWidth();
                int corpHeight = watchFaceParams.getHeight();
                Bitmap bitmap = BitmapLoader.decodeSampledBitmap(file, corpWidth, corpHeight);
                localImageWatchFaceInfo.preview = bitmap;
            }
            localImageWatchFaceInfoList.add(localImageWatchFaceInfo);
        }
        for (int i = 0; i < localImageWatchFaceInfoList.size(); i++) {
            if (i == localImageWatchFaceInfoList.size() - 1) {
            }
        }
        return localImageWatchFaceInfoList;
    }

    public final boolean isExternalStorageMounted() {// 判断SD卡是否可用
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Pushes the cached image list to the watch as a config; does nothing when disconnected or
     * when no list is cached. Config entries get indices 0 to n-1 by list position, not the
     * ImageInfo indices, so stored indices 2 and 7 are sent as 0 and 1, and getImageNameByIndex
     * looks names up by these.
     */
    public final void syncImageWatchFaceConfig() {
        LogUtils.i(TAG, "mySetImageWatchFace");
        if (!uteBleClient.isConnected()) {
            return;
        }
        ImageWatchFace mImageWatchFace = SPUtil.getInstance().setGetImageWatchFaceSp();
        LogUtils.e(TAG, " 39.8的数据 imageWatchFace  =" + new Gson().toJson(mImageWatchFace));

        List<ImageWatchFace.ImageInfo> imageInfoList = mImageWatchFace.getImageInfoList();
        if (imageInfoList == null) {
            return;
        }
        ImageWatchFaceConfig setImageWatchFace = new ImageWatchFaceConfig();
        setImageWatchFace.setPositionIndex(positionIndex);// 位置
        // 表盘的id
        List<ImageWatchFaceConfig.ImageInfoConfig> imageInfoList_set = new ArrayList<>();
        for (int i = 0; i < imageInfoList.size(); i++) {
            ImageWatchFaceConfig.ImageInfoConfig imageInfoConfig = new ImageWatchFaceConfig.ImageInfoConfig();
            imageInfoConfig.setIndex(i);// 表盘id
            imageInfoConfig.setName(imageInfoList.get(i).getName());
            imageInfoList_set.add(imageInfoConfig);
        }
        setImageWatchFace.setImageInfoConfigList(imageInfoList_set);
        LogUtils.e(TAG, " 39.9的数据 imageWatchFaceConfig  =" + new Gson().toJson(setImageWatchFace));
        // Blocking call. A non-null reply becomes the cached config used by getImageNameByIndex; a
        // null reply keeps the old config and skips the reload.
        Response<ImageWatchFaceConfig> setImageWatchFaceResponse = uteBleConnection.setImageWatchFace(setImageWatchFace);
        ImageWatchFaceConfig setImageWatchFaceResult = setImageWatchFaceResponse.getData();
        LogUtils.e(TAG, "相册表盘 界面 setImageWatchFaceResult = " + new Gson().toJson(setImageWatchFaceResult));

        if (setImageWatchFaceResult != null) {
            SPUtil.getInstance().setSetImageWatchFaceSp(setImageWatchFaceResult);
            // needReload comes from removeLocalImage, so after the AI path has dropped an entry,
            // the watch's own list is fetched and applied again.
            if (needReload) {
                Response<ImageWatchFace> getImageWatchFaceResponse = uteBleConnection.getImageWatchFace();
                applyImageWatchFace(getImageWatchFaceResponse.getData());

                needReload = false;
            }
        }
    }

    /**
     * Shows the background preview, then refreshes the widget preview and the position list. With
     * no cached images it falls back to the first custom info's default background URL, or to a
     * bundled drawable when no custom info is stored.
     */
    public final void showLocalImageWatchFace() {
        List<ImagePreviewItem> localImageWatchFaceInfoList = null;
        ImageWatchFace imageWatchFace = SPUtil.getInstance().setGetImageWatchFaceSp();

        LogUtils.i(TAG, "showLocalImageWatchFace imageWatchFace=" + new Gson().toJson(imageWatchFace));

        if (imageWatchFace.getImageInfoList() == null || imageWatchFace.getImageInfoList().size() <= 0) {
            // 用默认图片
            List<WatchFaceCustomInfo> watchFaceCustomInfoList = SPUtil.getInstance().getWatchFaceCustomInfo();
            LogUtils.i(TAG, "showLocalImageWatchFace result=" + new Gson().toJson(watchFaceCustomInfoList));
            if (watchFaceCustomInfoList == null || watchFaceCustomInfoList.size() <= 0) {
                previewImage.setImageResource(R.drawable.m80_default_dial_bg);
            } else {
                String url = watchFaceCustomInfoList.get(0).getDefaultBg();// 获取表盘默认背景
                BitmapUtils.loadRoundedImage(this, url, previewImage);
            }
            updatePreWidgetPosition();
            return;
        }
        localImageWatchFaceInfoList = toLocalImageList(imageWatchFace.getImageInfoList());

        LogUtils.i(TAG, "showLocalImageWatchFace localImageWatchFaceInfoList=" + new Gson().toJson(localImageWatchFaceInfoList));
        // Each item with a local file overwrites the preview, so the last one in list order is
        // shown; when none exist, the previous image stays.
        for (int i = 0; i < localImageWatchFaceInfoList.size(); i++) {
            if (localImageWatchFaceInfoList.get(i).checked) {
                previewImage.setImageBitmap(localImageWatchFaceInfoList.get(i).preview);
            }
        }
        updatePreWidgetPosition();
    }

    /**
     * Cancelled results skip every case but still reach super. Code 0 carries a picked image Uri
     * in data, and code 1 reads the camera's temporary file; both lead to the crop screen. The
     * crop code also receives the AI screen's result.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.i("个人界面，requestCode=" + requestCode + ",resultCode=" + resultCode);
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 0:
                    startCropImage(data.getData());
                    break;
                case 1:// 拍照
                    if (isExternalStorageMounted()) {
                        File f = new File(imageDirPath + "/" + "image_watch_face_bg_tmp.png");
                        startCropImage(Uri.fromFile(f));
                    }
                    break;
                case CROP_IMAGE_ACTIVITY_REQUEST_CODE: {

                    Bitmap corpBitmap = null;
                    CropImage.ActivityResult result = null;
                    // The crop result is read from the "CROP_IMAGE_EXTRA_RESULT" extra, the result
                    // counterpart of the keys used in startCropImage.
                    if (data != null) {
                        result = (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
                    }
                    Uri resultUri = result.getUri();
                    LogUtils.i("自定义裁剪工具  result=" + result + ",resultUri=" + resultUri);
                    if (resultUri == null) {
                        return;
                    }
                    int corpWidth;
                    int corpHeight;
                    // Decodes the cropped file downsampled toward the watch size; a decode
                    // exception is swallowed and leaves corpBitmap null.
                    boolean isExists = new File(resultUri.getPath()).exists();
                    LogUtils.i("isExists=" + isExists);
                    if (isExists) {
                        try {
                            WatchFaceParams watchFaceParams = SPUtil.getInstance().getWatchFaceParams();
                            corpWidth = watchFaceParams.getWidth();
                            corpHeight = watchFaceParams.getHeight();
                            LogUtils.i("corpWidth =" + corpWidth + ",corpHeight =" + corpHeight);
                            corpBitmap = BitmapLoader.decodeSampledBitmap(new File(resultUri.getPath()), corpWidth, corpHeight);
                        } catch (Exception e) {
                        }
                    }

                    // On round screens the image is masked to an ellipse. Radii of half the width
                    // and half the height turn the rounded rectangle into an oval, and SRC_IN
                    // keeps image pixels only where that black oval was drawn, leaving the rest
                    // transparent. For a 240 by 240 bitmap both radii are 120 and the mask is a
                    // full circle. Any exception keeps the unmasked bitmap.
                    if (SPUtil.getInstance().getWatchFaceParams().getScreenType() == 0) {// 圆形屏幕
                        try {
                            Bitmap roundCornerBitmap = Bitmap.createBitmap(corpBitmap.getWidth(), corpBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(roundCornerBitmap);
                            Paint p = new Paint();
                            Rect src = new Rect(0, 0, corpBitmap.getWidth(), corpBitmap.getHeight());
                            Rect dst = new Rect(0, 0, corpBitmap.getWidth(), corpBitmap.getHeight());
                            RectF rectF = new RectF(dst);
                            float roundX = corpBitmap.getWidth() / 2.0F;
                            float roundY = corpBitmap.getHeight() / 2.0F;

                            // 塗上底色，並設定為抗鋸齒.
                            p.setAntiAlias(true);
                            canvas.drawARGB(0, 0, 0, 0);

                            // 以指定顏色繪製區域.
                            p.setColor(Color.BLACK);
                            canvas.drawRoundRect(rectF, roundX, roundY, p);

                            // 設定取兩層繪圖交集.
                            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

                            // 繪製圖片.
                            canvas.drawBitmap(corpBitmap, src, dst, p);
                            corpBitmap = roundCornerBitmap;
                        } catch (Exception e) {
                        }
                    }

                    // Each crop gets a fresh time-based name, so earlier backgrounds on disk are
                    // not overwritten; newBgName is the name the sync button later appends to the
                    // list.
                    String newName = createImageWatchFaceBgName();
                    LogUtils.i("createImageWatchFaceBgName newName = " + newName);
                    this.newBgName = newName;
                    String bgFileName = this.imageDirPath + "/" + this.newBgName;
                    File file = new File(bgFileName);
                    if (file.exists()) {
                        file.delete();
                    }
                    // The file is written only when a bitmap exists, as JPEG at quality 90. A
                    // write error is logged and the preview still updates. bgChanged then allows
                    // syncing, and an ActionConsumer with argument 4 runs 500 ms later on the main
                    // thread.
                    if (corpBitmap != null) {
                        try {
                            file.createNewFile();
                            FileOutputStream outputStream = new FileOutputStream(file);
                            corpBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                            outputStream.flush();
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    previewImage.setImageBitmap(corpBitmap);
                    bgChanged = true;
                    Observable.timer(500, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ActionConsumer(this, 4));
                }
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private String createImageWatchFaceBgName() {
        return System.currentTimeMillis() + ".png";
    }

    /**
     * EventBus delivers the watch's file request on the main thread. It is stored and then
     * processed through handler like the other SDK events. Registered in onCreate and unregistered
     * in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadFile(SingleFileRequired singleFileRequired) {
        this.singleFileRequired = singleFileRequired;
        handler.sendEmptyMessage(MSG_ON_WATCH_SINGLE_FILE_REQUIRED);
    }

    /**
     * View ids that init wires to onClick.
     */
    final private int[] clickIds = new int[]{R.id.back, R.id.tv_select_bg, R.id.tv_sync_watch_face, R.id.choose_ai_img};

    @Override
    public final void onBackPressed() {
        exitOrWarn();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back:// 返回
                exitOrWarn();
                break;
            case R.id.tv_select_bg:// 选择背景
                if (uteBleClient.isConnected()) {
                    BottomSelectDialog.BottomSelectDialogBuilder mBottomSelectDialogBuilder = new BottomSelectDialog.BottomSelectDialogBuilder(this);
                    mBottomSelectDialogBuilder.albumListener = new ImageWatchFaceGalleryListener(this);
                    mBottomSelectDialogBuilder.photoListener = new ImageWatchFaceCameraListener(this);
                    mBottomSelectDialogBuilder.cancelListener = new ImageDialogDismissListener();
                    BottomSelectDialog mSelectDialog = mBottomSelectDialogBuilder.create();
                    mSelectDialog.show();
                }

                break;
            case R.id.choose_ai_img:// AI 设置
                // Drops the first stored image before opening the AI screen. Its result arrives
                // under the crop request code and is handled like a manual crop.
                removeLocalImage();
                Intent it = new Intent(this, AIWatichDialActivity.class);
                startActivityForResult(it, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
                break;
            case R.id.tv_sync_watch_face:// 同步手表
                if (uteBleClient.isConnected()) {
                    // A send needs a connection, a fresh crop and its file name; otherwise a toast
                    // explains which is missing. The button stays unclickable after a send begins.
                    if (bgChanged && !TextUtils.isEmpty(newBgName)) {
                        LogUtils.i(TAG, "下载同步");
                        binding.syncWatchFaceText.setClickable(false);
                        // 将改变的图片添加进入ImageInfo
                        String uploadBgName = newBgName;
                        ImageWatchFace mImageWatchFace = SPUtil.getInstance().setGetImageWatchFaceSp();
                        List<ImageWatchFace.ImageInfo> imageInfoList = mImageWatchFace.getImageInfoList();

                        if (imageInfoList != null) {
                            // The new image gets one more than the largest stored index: indices
                            // 0, 1 and 4 give 5. When no list is cached, nothing is appended, and
                            // syncImageWatchFaceConfig then returns early.
                            int maxIndex = -1;
                            for (int i = 0; i < imageInfoList.size(); i++) {
                                maxIndex = Math.max(imageInfoList.get(i).getIndex(), maxIndex);
                            }
                            maxIndex += 1;
                            ImageWatchFace.ImageInfo imageInfo = new ImageWatchFace.ImageInfo();
                            imageInfo.setIndex(maxIndex);
                            imageInfo.setName(uploadBgName);
                            imageInfoList.add(imageInfo);
                            mImageWatchFace.setImageInfoList(imageInfoList);

                            SPUtil.getInstance().setGetImageWatchFaceSp(mImageWatchFace);
                        }
                        // Sends only the config; the file upload itself starts later, from a
                        // SingleFileRequired event handled through uploadFile.
                        syncImageWatchFaceConfig();
                    } else {
                        ToastUtils.showShort(StringUtils.getString(R.string.image_watch_face_bg_no_change, null));
                    }
                } else {
                    ToastUtils.showShort(StringUtils.getString(R.string.watch_disconnect, null));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Order matters: the binding and BLE fields must exist before init, which reads them, and
     * EventBus registration lets uploadFile receive file requests while the screen is alive.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_watch_face);

        context = this.getApplicationContext();
        uteBleClient = UteBleClient.getUteBleClient();
        uteBleConnection = UteBleClient.getUteBleClient().getUteBleConnection();
        EventBus.getDefault().register(this);
        HandlerThread handlerThread = new HandlerThread(HandlerThread.class.getSimpleName());
        handlerThread.start();
        new DialMessageHandler(handlerThread.getLooper());
        init();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        isActivityResume = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        isActivityResume = true;
    }

    /**
     * Opens the crop screen locked to the watch's width-to-height ratio, with the output resized
     * exactly to that size and a minimum crop of the same size; for example, a 240 by 280 watch
     * gets a 240 by 280 result. The source Uri and the options travel in a bundle under the crop
     * library's extra keys, and the result returns with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public final void startCropImage(Uri mCropImageUri) {
        WatchFaceParams watchFaceParams = SPUtil.getInstance().getWatchFaceParams();
        int corpWidth = watchFaceParams.getWidth();
        int corpHeight = watchFaceParams.getHeight();
        CropImageOptions options = new CropImageOptions();
        options.guidelines = CropImageView.Guidelines.ON;
        options.outputRequestWidth = corpWidth;
        options.outputRequestHeight = corpHeight;
        options.outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_EXACT;
        options.minCropResultWidth = corpWidth;
        options.minCropResultHeight = corpHeight;
        options.aspectRatioX = corpWidth;
        options.aspectRatioY = corpHeight;
        options.fixAspectRatio = true;
        options.validate();
        options.validate();
        Intent intent = new Intent();
        intent.setClass(this, CropImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", mCropImageUri);
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
        startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    /**
     * Uses only the first custom info entry. The PositionBean whose widgetPosition equals
     * positionIndex supplies the widget preview URL. The whole position list, the default
     * background, the selection, the corner and the screen type go to the adapter, which then
     * redraws. Does nothing when no custom info is cached, and leaves the adapter alone when that
     * entry has no position list.
     */
    public final void updatePreWidgetPosition() {
        List<WatchFaceCustomInfo> watchFaceCustomInfoList = SPUtil.getInstance().getWatchFaceCustomInfo();

        List<WatchFaceCustomInfo.PositionBean> positionBeans = null;
        if (watchFaceCustomInfoList != null && watchFaceCustomInfoList.size() > 0) {
            positionBeans = watchFaceCustomInfoList.get(0).getPosition();
            if (positionBeans != null && positionBeans.size() > 0) {
                for (int i = 0; i < positionBeans.size(); i++) {
                    int widgetPosition = positionBeans.get(i).getWidgetPosition();
                    if (positionIndex == widgetPosition) {
                        String widgetUrl = positionBeans.get(i).getDefaultWidget();
                        BitmapUtils.loadRoundedImage(this, widgetUrl, widgetImage);
                        break;
                    }
                }
            }
            LogUtils.e(TAG, "updatePreWidgetPosition positionBeans = " + new Gson().toJson(positionBeans));
            if (positionBeans == null) return;
            ImageWatchFacePositionRecyclerAdapter adapter = positionAdapter;
            String defaultBg = watchFaceCustomInfoList.get(0).getDefaultBg();
            // An existing adapter list is replaced by an empty one before adding, so repeated
            // calls do not stack duplicate positions.
            if (adapter.positionList != null) {
                adapter.positionList = new ArrayList<>();
            }
            adapter.positionList.addAll(positionBeans);
            adapter.defaultBg = defaultBg;
            adapter.selectIndex = positionIndex;
            adapter.screenCorner = screenCorner;
            adapter.screenType = screenType;
            adapter.notifyDataSetChanged();
        }
    }
}
