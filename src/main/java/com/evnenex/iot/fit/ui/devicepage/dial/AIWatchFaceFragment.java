/*
 * Lets the user pick a photo from the gallery or camera, crops it to the watch screen's aspect
 * ratio, and saves it under the app's ImageWatchFace directory as the preview background. For
 * special device models, initViewModel reads watch-face parameters and the watch's image list over
 * BLE and caches them in SPUtil, which the crop, naming and apply steps read back. Uploads are
 * driven by the watch: an EventBus SingleFileRequired event stores the request and posts message
 * 7, which finds the named file and uploads it. Upload progress, success and failure arrive
 * through syncCallback and are relayed to a main-looper Handler that updates the bound
 * AIWatchFaceState.
 */
package com.evnenex.iot.fit.ui.devicepage.dial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import app.devicesync.SettingsActionHandler;
import app.devicesync.TargetSdkHelper;
import app.devicesync.UserProfileSyncer;
import com.google.gson.Gson;
import app.state.BleScanManager;
import app.util.BitmapLoader;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.devices.enums.DeviceModelEnum;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.AIWatchFaceRequest;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.BaseFragment;
import com.mvvm.architecture.ui.page.StateHolder;
import com.theartofdev.edmodo.cropper.CropImage;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.ble.open.UteBleConnection;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.SPUtil;
import com.yc.nadalsdk.watchface.bean.ImageWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;
import com.yc.nadalsdk.watchface.bean.SingleFileRequired;
import com.yc.nadalsdk.watchface.bean.WatchFaceParams;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.Flowable;
import app.ui.dial.FragmentObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AIWatchFaceFragment extends BaseFragment {

    private static final String TAG = "AIWatchFaceFragment";
    public static int STATE;
    public static int currentPage;

    public AIWatchFaceState aiWatchFaceState;
    public AIWatchFaceRequest aiWatchFaceRequest;

    public UteBleClient uteBleClient;
    public UteBleConnection uteBleConnection;
    /**
     * Slot position sent in applyImageWatchFace; starts at 1 and is replaced by the watch's own
     * value each time its image list is fetched successfully.
     */
    public int positionIndex = 1;
    /**
     * When true, a successful applyImageWatchFace fetches the watch's image list again and then
     * resets this to false.
     */
    public boolean imageSyncPending = false;
    /**
     * File name of the most recently saved background, produced by createImageName.
     */
    public String bgFileName = "";
    /**
     * Base directory for the camera temp file, saved backgrounds and files looked up for upload;
     * it stays empty until initViewModel runs.
     */
    public String imageDir = "";
    /**
     * Lets initViewModel skip the BLE parameter fetch and go straight to the sync once parameters
     * have been read successfully.
     */
    public boolean watchFaceParamsLoaded = false;
    /**
     * Starts at -1 so the first computed percentage, even 0, is always posted; afterwards only
     * changed percentages reach the handler.
     */
    public int lastProgress = -1;
    /**
     * Request from the latest EventBus event; written by uploadFile and read later when message 7
     * is handled.
     */
    public SingleFileRequired singleFileRequired;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Binds the layout to aiWatchFaceState as vm and to a ClickProxy as click, so the layout
        // reaches this fragment through that proxy.
        return new DataBindingConfig(R.layout.fragment_ai_watch_face, BR.vm, aiWatchFaceState)
                .addBindingParam(BR.click, new ClickProxy());
    }

    /**
     * Holds a reference back to the enclosing fragment for the data-binding layout.
     */
    public final class ClickProxy {
        public final AIWatchFaceFragment fragment = AIWatchFaceFragment.this;
    }

    @Override
    public void initViewModel() {
        aiWatchFaceState = getFragmentScopeViewModel(AIWatchFaceState.class);
        aiWatchFaceRequest = getFragmentScopeViewModel(AIWatchFaceRequest.class);
        aiWatchFaceRequest.aiDialResult.observe(this, new FragmentObserver(this, 0));

        // The same directory is used by launchCamera, the crop paths and the message-7 file
        // lookup, so it must be set before any of them run.
        imageDir = getContext().getExternalFilesDir("ImageWatchFace").getAbsolutePath();
        // Only special models set up the UTE connection; for other models uteBleClient and
        // uteBleConnection remain null.
        if (DeviceModelEnum.isSpecialModel(DeviceModelEnum.fromDeviceName(DeviceConfig.getInstance().getDeviceName()))) {
            uteBleClient = UteBleClient.getUteBleClient();
            uteBleConnection = UteBleClient.getUteBleClient().getUteBleConnection();
            // 获取 WatchFaceParams
            LogUtils.i(TAG, "getWatchFaceParams =" + watchFaceParamsLoaded);
            if (watchFaceParamsLoaded){
                try {
                    startSyncWatchFaceAsync();
                } catch (Exception e){
                    e.printStackTrace();
                }
            } else {
                // This local shadows the field but comes from the same UteBleClient singleton.
                UteBleConnection uteBleConnection = UteBleClient.getUteBleClient().getUteBleConnection();
                Response<WatchFaceParams> watchFaceParamsResponse = uteBleConnection.getWatchFaceParams();
                LogUtils.i(TAG, "getWatchFaceParams response=" + new Gson().toJson(watchFaceParamsResponse));
                // This image-list response is only logged; the list is fetched again below and
                // that result is the one cached.
                Response<ImageWatchFace> getImageWatchFaceResponse = uteBleConnection.getImageWatchFace();
                LogUtils.i(TAG, "getImageWatchFace response=" + new Gson().toJson(getImageWatchFaceResponse));
                // On failure the flag stays false and no sync starts, so the next initViewModel
                // call tries the fetch again.
                if (watchFaceParamsResponse.isSuccess()){
                    watchFaceParamsLoaded = true;
                    try {
                        startSyncWatchFaceAsync();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
            // Caches the watch's image list for applyImageWatchFace and for the fallback in
            // getImageNameByIndex, and takes its position index.
            ImageWatchFace getImageWatchFace = uteBleConnection.getImageWatchFace().getData();
            if (getImageWatchFace != null) {
                SPUtil.getInstance().setGetImageWatchFaceSp(getImageWatchFace);
                positionIndex = getImageWatchFace.getPositionIndex();
            }
        }
    }

    /**
     * Runs SavedCustomFacesLoader on an IO thread starting from the value 0 and delivers its
     * result or error on the main thread to the two consumers; the try only catches errors raised
     * while building the chain, since errors inside the stream go to the error consumer.
     */
    @SuppressLint({"CheckResult", "AutoDispose"})
    public void startSyncWatchFaceAsync(){
        try {
            // IO 线程执行，主线程接收结果
            Flowable.just(0).subscribeOn(Schedulers.io())
                    .map(new androidx.databinding.SavedCustomFacesLoader())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SettingsActionHandler(5), new TargetSdkHelper(4));
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds an ImageWatchFaceConfig from the cached image list and sends it to the watch
     * synchronously, caching the returned config for getImageNameByIndex. Each entry's index is
     * its list position, not the watch's own index: a cached list [a.png, b.png] becomes {0,
     * a.png} and {1, b.png}.
     */
    public void applyImageWatchFace() {
        LogUtils.i(TAG, "mySetImageWatchFace") ;
        // With no BLE connection nothing is sent and the caches stay unchanged.
        if (uteBleClient.isConnected()) {
            ImageWatchFace imageWatchFace = SPUtil.getInstance().setGetImageWatchFaceSp();
            LogUtils.e(TAG, " 39.8的数据 imageWatchFace  =" + new Gson().toJson(imageWatchFace));
            List<ImageWatchFace.ImageInfo> listImageInfo = imageWatchFace.getImageInfoList();
            // A cached image list without entries stops here, so the watch is never sent an empty
            // configuration.
            if (listImageInfo == null) {
                return;
            }
            ImageWatchFaceConfig imageWatchFaceConfig = new ImageWatchFaceConfig();
            imageWatchFaceConfig.setPositionIndex(positionIndex);
            ArrayList<ImageWatchFaceConfig.ImageInfoConfig> listInfoConfig = new ArrayList();
            for (int i = 0; i < listImageInfo.size(); i++) {
                ImageWatchFaceConfig.ImageInfoConfig imageInfoConfig = new ImageWatchFaceConfig.ImageInfoConfig();
                imageInfoConfig.setIndex(i);
                imageInfoConfig.setName(listImageInfo.get(i).getName());
                listInfoConfig.add(imageInfoConfig);
            }
            imageWatchFaceConfig.setImageInfoConfigList(listInfoConfig);
            LogUtils.e(TAG, " 39.9的数据 imageWatchFaceConfig  =" + new Gson().toJson(imageWatchFaceConfig));
            Response<ImageWatchFaceConfig> setImageWatchFaceResponse = uteBleConnection.setImageWatchFace(imageWatchFaceConfig);
            ImageWatchFaceConfig setImageWatchFaceResult = setImageWatchFaceResponse.getData();
            LogUtils.e(TAG, "相册表盘 界面 setImageWatchFaceResult = " + new Gson().toJson(setImageWatchFaceResult)) ;
            // A null result keeps the previously cached config.
            if (setImageWatchFaceResult != null) {
                SPUtil.getInstance().setSetImageWatchFaceSp(setImageWatchFaceResult);
                if (imageSyncPending) {
                    // 重新拉取数据
                    ImageWatchFace getImageWatchFace = uteBleConnection.getImageWatchFace().getData();
                    if (getImageWatchFace != null) {
                        SPUtil.getInstance().setGetImageWatchFaceSp(getImageWatchFace);
                        positionIndex = getImageWatchFace.getPositionIndex();
                    }
                    imageSyncPending = false;
                }
            }
        }
    }

    /**
     * Looks the index up first in the last config sent to the watch, then in the image list
     * fetched from it, returning the first name found. For index 2 with a sent config covering
     * only 0 and 1, the fetched list is searched; if neither holds index 2 the result is the empty
     * string.
     */
    public String getImageNameByIndex(int index) {
        ImageWatchFaceConfig watchFaceConfig = SPUtil.getInstance().getSetImageWatchFaceSp();
        List<ImageWatchFaceConfig.ImageInfoConfig> infos = watchFaceConfig.getImageInfoConfigList();
        String fileName = "";
         for (int i = 0; i < infos.size(); i++) {
             if (infos.get(i).getIndex() == index) {
                 fileName = infos.get(i).getName();
                 break;
             }
         }
         if (TextUtils.isEmpty(fileName)) {
             ImageWatchFace watchFace = SPUtil.getInstance().setGetImageWatchFaceSp();
             List<ImageWatchFace.ImageInfo> watchInfos = watchFace.getImageInfoList();
             for (int i = 0; i < watchInfos.size(); i++) {
                 if (watchInfos.get(i).getIndex() == index) {
                     fileName = watchInfos.get(i).getName();
                     break;
                 }
             }
             if (TextUtils.isEmpty(fileName)) {
                 return fileName;
             } else {
                 return fileName;
             }
         } else {
             return fileName;
         }
    }

    /**
     * The old file is deleted before the null check, so a null bitmap leaves nothing at the path.
     * The bitmap is written as JPEG at quality 90 whatever extension the name has, and an
     * IOException is only logged.
     */
    public void saveBitmap(Bitmap bmp, String filename) {
        File file = new File(filename);
        if (file.exists()) {
            file.delete();
        }
        if (bmp == null) {
            return;
        }
        try {
            file.createNewFile();
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Receives the upload's progress, success and failure and forwards each as a Handler message
     * (1, 2 or 3) so that state changes run on the main looper.
     */
    public FileService.Callback syncCallback = new FileService.Callback() {
        @Override
        public void onCompleted() {
            LogUtils.e(TAG, "Sync Success ,Thread =" + Thread.currentThread().getId());
            messageHandler.sendEmptyMessage(2);
        }

        @Override
        public void onFail(int code, Throwable throwable) {
            LogUtils.e(TAG, "onFail code =" + code + ",throwable =" + throwable.getMessage() + ",Thread =" + Thread.currentThread().getId());
            Message message = new Message();
            message.what = 3;
            message.arg1 = code;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onProgress(int progress, int total) {
            LogUtils.e(TAG, " 同步表盘对话框 progress =" + progress + ",total =" + total+",ThreadId ="+Thread.currentThread().getId());
            // A zero total skips the update and so avoids dividing by zero. For progress 512 of
            // total 2048 the percentage is 512 * 100 / 2048 = 25, posted only if it differs from
            // lastProgress.
            if (total > 0) {
                int str_progress = progress * 100 / total;
                if (lastProgress != str_progress) {
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = str_progress;
                    messageHandler.sendMessage(message);
                    lastProgress = str_progress;
                }
            }
        }
    };

    /**
     * Runs on the main looper, so the bound State fields are only changed from the UI thread.
     * Codes: 1 progress percent in arg1, 2 upload done, 3 upload failed, 7 the watch asked for a
     * file.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    int progress = msg.arg1;
                    aiWatchFaceState.progress.set(progress); // 最大100%
                    aiWatchFaceState.statusText.set(StringUtils.getString(R.string.syncing, null) + " " + progress + "%");
                    break;
                case 2:
                    // 发送成功
                    aiWatchFaceState.progress.set(100);
                    aiWatchFaceState.statusText.set(StringUtils.getString(R.string.sync_finish, null));
                    // After a one-second delay a UserProfileSyncer consumer runs on the main
                    // thread.
                    Flowable.timer(1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new UserProfileSyncer(AIWatchFaceFragment.this, 4));
                    // After a successful upload the watch's image list is fetched again so the
                    // cache and positionIndex match the watch.
                    Response<ImageWatchFace> getImageWatchFaceResponse = uteBleConnection.getImageWatchFace();
                    ImageWatchFace getImageWatchFace = getImageWatchFaceResponse.getData();
                    if (getImageWatchFace != null) {
                        SPUtil.getInstance().setGetImageWatchFaceSp(getImageWatchFace);
                        positionIndex = getImageWatchFace.getPositionIndex();
                    }
                    break;
                case 3:
                    // The failure code in arg1 is not shown; the status always shows the same
                    // failure text.
                    aiWatchFaceState.progress.set(100);
                    aiWatchFaceState.statusText.set(StringUtils.getString(R.string.send_online_dial_crc_fail, null));
                    Flowable.timer(1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new androidx.constraintlayout.core.state.BirthdayAndSyncResetCallbacks(AIWatchFaceFragment.this, 3));
                    break;
                case 7:
                    LogUtils.i(TAG,"onWatchSingleFileRequired  singleFileRequired ="+new Gson().toJson(singleFileRequired));
                    // An index that matches no cached name yields an empty name, so the path is
                    // the directory itself.
                    String imageName = getImageNameByIndex(singleFileRequired.getIndex());
                    File file = new File(imageDir + "/" +imageName);
                    // File.length() is 0 for a missing file as well as an empty one, so either
                    // case shows the toast instead of uploading.
                    if (file.length() > 0) {
                        String deviceName = DeviceConfig.getInstance().getDeviceName();
                        // The SDK is chosen by the current device name, and syncCallback receives
                        // this upload's progress and outcome.
                        BleScanManager.Holder.INSTANCE.getSdkForName(deviceName).uploadImageWatchFace(file, singleFileRequired.getIndex(), syncCallback);
                    } else {
                        ToastUtils.showShort(StringUtils.getString(R.string.set_image_watch_face_bg, null));
                    }
                    break;
            }
        }
    };

    public boolean isExternalStorageMounted() {
        String strSD = Environment.getExternalStorageState();
        return strSD.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Does nothing unless external storage is mounted. The camera writes to a fixed temp file
     * shared through FileProvider with the authority package name + ".provider"; request code 1
     * matches the camera case in onActivityResult.
     */
    public static void launchCamera(AIWatchFaceFragment fragment) {
        if (fragment.isExternalStorageMounted()) {
            File mHeadImgSavePath = new File(fragment.imageDir + "/" + "image_watch_face_bg_tmp.png");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri fileUri = FileProvider.getUriForFile(fragment.getActivity(), fragment.requireContext().getPackageName() + ".provider", mHeadImgSavePath);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            // 调用相机拍照，结果在 onActivityResult 中处理
            fragment.getActivity().startActivityForResult(intent, 1);
        }
    }

    /**
     * Center-crops the image to the screen's aspect ratio without scaling it, using the cached
     * screen size or 368 x 448 when none is cached. A 1000 x 1000 photo against 368 / 448 ≈ 0.8214
     * has the larger ratio, so expectWidth = (int) (1000 * 0.8214) = 821, cropX = (1000 - 821) / 2
     * = 89, giving an 821 x 1000 bitmap.
     */
    public void cropBackgroundImage(Uri uri){
        int width = 368;
        int height = 448;
        int cropX = 1;
        int cropY = 1;
        WatchFaceParams watchFaceParams = SPUtil.getInstance().getWatchFaceParams();
        if (watchFaceParams != null) {
            width = watchFaceParams.getWidth();
            height = watchFaceParams.getHeight();

        }
        Bitmap map = null;
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
            map = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An unreadable or undecodable URI leaves the file name and preview path unchanged.
        if (map == null) {
            return;
        }
        int mapWidth = map.getWidth();
        int mapHeight = map.getHeight();
        float mapRatio = (float) mapWidth / mapHeight;
        float expectRatio = (float) width / height;
        // Exact float equality, so only identical ratios skip the crop; any tiny difference still
        // crops a few pixels.
        if (mapRatio == expectRatio) {
            // 相等不处理
        } else {
            if (mapRatio > expectRatio) {
                // 图片宽度太大，所以要调宽高比；宽度缩小，宽度应该是高度 * 期望比例
                int expectWidth = (int) (mapHeight * expectRatio);
                cropX = (mapWidth - expectWidth) / 2;
                cropY = 0;
                mapWidth = expectWidth;
            } else {
                // 图片高度太大，所以要调宽高比
                int expectHeight = (int) (mapWidth / expectRatio);
                cropX = 0;
                cropY = (mapHeight - expectHeight) / 2;
                mapHeight = expectHeight;
            }
            // 裁剪图片
            map = Bitmap.createBitmap(map, cropX, cropY, mapWidth, mapHeight);

        }
        // Every save gets a new timestamp name, so earlier backgrounds stay in the directory.
        bgFileName = createImageName();
        String path = imageDir + "/" + bgFileName;
        saveBitmap(map, path);
        // Setting imagePath makes the bound layout show the new background.
        aiWatchFaceState.imagePath.set(path);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_CANCELED is skipped; any other result code is processed.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                // 相册返回裁剪
                case 0:
                    // Gallery result: the picked image's URI is cropped directly.
                    cropBackgroundImage(data.getData());
                    break;
                // 相机拍照返回裁剪图片
                case 1:
                    if (isExternalStorageMounted()) {
                        // Camera result: the photo is read back from the temp file that
                        // launchCamera asked the camera to write.
                        Uri sourceUri = Uri.fromFile(new File(imageDir + "/" + "image_watch_face_bg_tmp.png"));
                        cropBackgroundImage(sourceUri);
                    }
                    break;
                // 自定义图片裁剪返回
                case 203:
                    // Result of the CropImage activity, read from its intent extra; the cropped
                    // file is then decoded at the cached screen size by BitmapLoader.
                    CropImage.ActivityResult result;
                    if (data != null) {
                        result = data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
                    } else {
                        result = null;
                    }
                    Uri uri = result.getUri();
                    LogUtils.i("自定义裁剪工具  result=" + result + ",resultUri=" + uri);
                    if (uri == null) {
                        return;
                    }
                    File bgFile = new File(uri.getPath());
                    boolean exist = bgFile.exists();
                    LogUtils.i("isExists=" + exist);
                    Bitmap bitmap = null;
                    // Any failure while decoding, including missing cached parameters, is
                    // swallowed and leaves bitmap null.
                    if (exist) {
                        try {
                            WatchFaceParams watchFaceParams = SPUtil.getInstance().getWatchFaceParams();
                            int corpWidth = watchFaceParams.getWidth();  // 编辑框宽度
                            int corpHeight = watchFaceParams.getHeight(); // 编辑框高度
                            LogUtils.i("corpWidth ="+corpWidth+",corpHeight ="+corpHeight);
                            bitmap = BitmapLoader.decodeSampledBitmap(bgFile,corpWidth,corpHeight);
                        } catch (Exception e) {
                        }
                    }
                    WatchFaceParams watchFaceParams = SPUtil.getInstance().getWatchFaceParams();
                    // Screen type 0 gets a round mask: a rounded rect whose corner radii are half
                    // the width and half the height is an ellipse filling the bitmap, and SRC_IN
                    // keeps source pixels only inside it. A 466 x 466 bitmap gets radii 233, a
                    // full circle, with transparent corners.
                    if ((watchFaceParams != null) && (watchFaceParams.getScreenType() == 0)){ // 圆形屏幕
                        try {
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            Bitmap roundedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(roundedBitmap);
                            final Paint paint = new Paint();
                            final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                            RectF rectF = new RectF(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
                            float roundPx = bitmap.getWidth() / 2f;
                            float dstRound = bitmap.getHeight() / 2f;
                            paint.setAntiAlias(true);
                            canvas.drawARGB(0, 0, 0, 0);
                            paint.setColor(0xff000000);
                            canvas.drawRoundRect(rectF, roundPx, dstRound, paint);
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), rect, paint);
                            bitmap = roundedBitmap;
                        } catch (Exception e) {
                        }
                    }
                    bgFileName = createImageName();
                    String path = imageDir + "/" + bgFileName;
                    saveBitmap(bitmap,path);
                    aiWatchFaceState.imagePath.set(path);
                    break;
                default:
                    break;
            }
        }
        // The superclass is called for every result, including cancelled ones and codes not
        // handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration here is paired with unregistering in onDestroyView, so SingleFileRequired
        // events are only delivered while the view exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收通知，同步表盘
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadFile(SingleFileRequired singleFileRequired) {
        this.singleFileRequired = singleFileRequired;
        messageHandler.sendEmptyMessage(7);
    }

    /**
     * Uses the current time in milliseconds, so two calls in the same millisecond return the same
     * name.
     */
    public final String createImageName() {
        String bgFileName = System.currentTimeMillis() + ".png";
        LogUtils.i("createImageWatchFaceBgName newName = " + bgFileName);
        return bgFileName;
    }

    /**
     * Initial values: inputTitleVisibility 8 is View.GONE, progressVisibility 0 is View.VISIBLE,
     * and progress starts full at 100.
     */
    public static class AIWatchFaceState extends StateHolder {
        public final State<String> title = new State<>("");
        public final State<String> imagePath = new State<>("");
        public final State<Integer> inputTitleVisibility = new State<>(8);
        public final State<Integer> progress = new State<>(100);
        public final State<String> statusText = new State<>(StringUtils.getString(R.string.syncWathch, null));
        public final State<Boolean> enabled = new State<>(true);
        public final State<Integer> progressVisibility = new State<>(0);
    }
}
