/*
 * Lets the user replace a profile photo by tapping an ImageView. Once camera and storage
 * permissions are granted, it shows a bottom dialog, launches the camera or gallery, and sends the
 * chosen image to a system crop activity. The result is decoded, saved and shown, and then
 * uploaded. The hosting Activity must forward its onActivityResult here, where each request code
 * is routed to cropPhoto or onPhotoCropped. Instance fields such as myUri, savePath and the two
 * temp URIs carry state between these asynchronous steps, and set_post_face records 0, 1 or 2
 * depending on where the upload chain ended.
 */
package com.evnenex.iot.fit.myapp.coustom;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.datastore.data.bean.BaseBean;
import com.evnenex.iot.fit.beniobase.BaseEntry;
import com.evnenex.iot.fit.beniobase.BaseObserver;
import com.evnenex.iot.fit.beniodata.WatchRepository;
import com.evnenex.iot.fit.beniodata.bean.TokenBean;
import com.evnenex.iot.fit.myapp.home.minepage.more.UserPreference;
import com.evnenex.iot.fit.myapp.utils.LogUtils;
import com.evnenex.iot.fit.myapp.utils.OkUtils;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageUtils {
    private static final String TAG = "ImageUtils";
    /**
     * The three request codes tell apart the startActivityForResult calls, and onActivityResult
     * switches on them, so they must stay distinct from each other and from other requests made by
     * the same Activity.
     */
    private static final int REQUEST_COOD_TAKE_PHOTO = 1001;
    private static final int REQUEST_COOD_CHOOSE_PHOTO = 1002;
    private static final int REQUEST_COOD_CROP_PHOTO = 1003;
    /**
     * Both names resolve inside the directory picked by createTempImageUri. TakePhoto.jpg is
     * deleted after each processing run, while CropPhoto.jpg serves both as the crop output and as
     * the pre-scaled crop source.
     */
    private static final String TAKE_IMAGE_NAME = "TakePhoto.jpg";
    private static final String CROP_IMAGE_NAME = "CropPhoto.jpg";
    private static final String NEW_USER_PHOTO_FILE_NAME = "NewUserPhoto.png"; // photo of new user

    /**
     * Must match the authority of a FileProvider declared for the app, or
     * FileProvider.getUriForFile throws when the constructor builds the temp URIs.
     */
    private static final String FILE_PROVIDER_AUTHERITY = "com.evnenex.iot.fit.provider";
    private Activity activity;
    /**
     * Type argument passed to every getExternalFilesDir call. createTempImageUri may overwrite it,
     * and all later saves and deletes then use the new value.
     */
    private String REALPATH = "image/*";
    /**
     * Written by saveBitmapTemp, then persisted and uploaded in onPostExecute. It stays empty
     * until the first save.
     */
    private String savePath = "";

    /**
     * Edge length in pixels of the crop request and of every square bitmap drawn here, fixed at
     * 720 by getPhotoSize.
     */
    private final int mPhotoSize;
    private final Uri mCropImageUri;
    private final Uri mTakePhotoUri;

    private Dialog takePhotoDialog;

    private ImageView mImageView;

    private Context mContext;
    /**
     * Both start as the constructor arguments and are replaced in onPostExecute after a successful
     * run. The getters and saveNewUserPhotoBitmap read the current values.
     */
    private Bitmap mNewSavedPhotoBitmap;
    private Drawable mNewSetPhotoDrawable;
    /**
     * Source image chosen in cropPhoto; mySaveBitmap reads it, so cropPhoto must set it first.
     */
    private Uri myUri;


    /**
     * The context is taken from the ImageView. Both temp URIs are built eagerly, so
     * createTempImageUri runs twice, and the second call sees REALPATH as the first call left it.
     * Each tap requests the permissions again, and the dialog only opens when they are granted.
     */
    public ImageUtils(Activity activity, ImageView imageView, Bitmap newSavedPhotoBitmap, Drawable newSetPhotoDrawable) {

        this.mContext = imageView.getContext();
        this.activity = activity;
        this.mImageView = imageView;
        this.mNewSavedPhotoBitmap = newSavedPhotoBitmap;
        this.mNewSetPhotoDrawable = newSetPhotoDrawable;
        this.mCropImageUri = createTempImageUri(mContext, CROP_IMAGE_NAME);
        this.mTakePhotoUri = createTempImageUri(mContext, TAKE_IMAGE_NAME);
        this.mPhotoSize = getPhotoSize(mContext);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PermissionsUtil.requestPermission(activity, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        //用户授予了权限
                        getPhotoDialog();
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {
                        //用户拒绝授予权限
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.camera_open_permission), Toast.LENGTH_SHORT).show();
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
    }


    /**
     * Returns true only when the result was consumed. imageUri defaults to mTakePhotoUri because
     * the camera writes to the EXTRA_OUTPUT file, whereas a gallery pick returns its URI in data.
     * Any result other than RESULT_OK returns false, a cancelled crop included.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        //1.拍照
        //2.从文件中选取
        //3.选取并剪切

        Uri imageUri = mTakePhotoUri;
        if (data != null && data.getData() != null) {//从文件夹选取
            imageUri = data.getData();
        }
        if (resultCode != Activity.RESULT_OK) return false;
        switch (requestCode) {
            case REQUEST_COOD_TAKE_PHOTO://拍照
                // A camera shot is cropped straight from its file (direct = true), while a gallery
                // pick is first pre-cut into a square by cropPhoto (direct = false).
                cropPhoto(imageUri, true);
                return true;
            case REQUEST_COOD_CHOOSE_PHOTO://选取并剪切
                cropPhoto(imageUri, false);
                return true;
            case REQUEST_COOD_CROP_PHOTO://裁剪
                // For a crop result the returned URI is read, or mCropImageUri when none came
                // back; mCropImageUri is also read if that read throws.
                onPhotoCropped(data != null && data.getData() != null ? imageUri : mCropImageUri, true);
                return true;
            default:
                break;
        }
        return false;
    }

    //创建临时存储空间图片url
    private Uri createTempImageUri(Context context, String fileName) {
        File dir = context.getExternalFilesDir(REALPATH);//应用外部存储目录
        Log.e(TAG, "文件夹为=" + dir);
        if (dir == null) {
            REALPATH = ""; // 改用应用外部存储根目录
            dir = context.getExternalFilesDir(REALPATH);
        }
        if (dir != null) {
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        // If both lookups gave null, getExternalFilesDir is called once more with the current
        // REALPATH.
        return FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHERITY, new File(dir == null ? context.getExternalFilesDir(REALPATH) : dir, fileName));
    }

    /**
     * Builds a fresh dialog on each call and overwrites takePhotoDialog. The window is anchored to
     * the bottom and stretched to full width. Each option starts its activity before dismissing.
     */
    public void getPhotoDialog() {
        final View choice = LayoutInflater.from(mContext).inflate(R.layout.dialog_reback_take_photo, null);
        LinearLayout baiduLayout = choice.findViewById(R.id.baiduLayout);
        LinearLayout gaodeLayout = choice.findViewById(R.id.gaodeLayout);
        TextView dismiss = choice.findViewById(R.id.dismiss);
        TextView tv_take_camera = choice.findViewById(R.id.tv_take_camera);
        //create bottom dialog
        takePhotoDialog = new Dialog(mContext, R.style.dialog_bg);
        takePhotoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        takePhotoDialog.setContentView(choice);
        Window window = takePhotoDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimViewshow);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        takePhotoDialog.setCanceledOnTouchOutside(true);

        //点击事件
        baiduLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePhoto();
                takePhotoDialog.dismiss();
            }
        });

        gaodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choosePhoto();
                takePhotoDialog.dismiss();
            }
        });

        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePhotoDialog.dismiss();
            }
        });
        takePhotoDialog.show();
    }

    // 打开照相机
    private void takePhoto() {
        // The camera writes the full-size shot to mTakePhotoUri. If no camera app can take the
        // intent, the exception is caught and a toast is shown.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //指定输出路径，Uri为FileProvider包装输出图片uri
        appendOutputExtra(intent, mTakePhotoUri);
        try {
            activity.startActivityForResult(intent, REQUEST_COOD_TAKE_PHOTO);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "没有相机", Toast.LENGTH_SHORT).show();
        }
    }

    // 选择相册
    private void choosePhoto() {
        // Picks from external media images. EXTRA_OUTPUT is attached here too, but
        // onActivityResult prefers the returned data URI whenever one is present.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        //指定输出路径，Uri为FileProvider包装输出图片uri
        appendOutputExtra(intent, mTakePhotoUri);
        try {
            activity.startActivityForResult(intent, REQUEST_COOD_CHOOSE_PHOTO);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "没有相机", Toast.LENGTH_SHORT).show();
        }
    }


    //指定输出路径，Uri为FileProvider包装输出图片uri
    private void appendOutputExtra(Intent intent, Uri uri) {
        // Grant flags on their own cover the intent's data URI. Putting the output URI in ClipData
        // as well lets the grant extend to the EXTRA_OUTPUT file that the receiving app writes.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        //赋予访问权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        ClipData clipData = ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, uri);
        intent.setClipData(clipData);
    }


    //选取后进行裁剪
//1.直裁
//2.选取后缩放，裁剪
    private void cropPhoto(Uri uri, boolean direct) {//选取相片后进行裁剪
        // Stored in myUri for mySaveBitmap. In the non-direct case, a centred 720×720 square is
        // written to CropPhoto.jpg, and that same file is both the crop input and the crop output.
        // If writing it fails, the original URI is cropped instead.
        myUri = uri;
        Intent intent = new Intent("com.android.camera.action.CROP");
        //指定裁剪源图uri
        if (direct) {
            //直接裁剪拍照的原图uri
            intent.setDataAndType(myUri, "image/*");
        } else {
            File tempImagePath = saveMyPhotoBitmap();
            if (tempImagePath != null) {
                Log.e(TAG, "file 2=" + tempImagePath.getAbsolutePath() + ",name=" + tempImagePath.getName());
                intent.setDataAndType(mCropImageUri, "image/*");
            } else {
                intent.setDataAndType(myUri, "image/*");
            }


        }
        //指定输出路径，Uri为FileProvider包装输出图片uri
        appendOutputExtra(intent, mCropImageUri);
        Log.e(TAG, "mCropImageUti" + mCropImageUri);

        // Asks the crop app for a 1:1 region scaled to mPhotoSize × mPhotoSize, so its output
        // already matches the square that onPhotoCropped would otherwise cut.
        intent.putExtra("crop", "true");

        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        //设置宽高比例 1:1
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //设置裁剪图片宽高
        intent.putExtra("outputX", mPhotoSize);
        intent.putExtra("outputY", mPhotoSize);
        // A null result means no installed app handles the crop action. In that case cropping is
        // skipped, and onPhotoCropped(uri, false) makes its own centre square from the uncropped
        // source.
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            Log.e(TAG, "bitmap=========1");
            try {
                Log.e(TAG, "bitmap=========5");
                activity.startActivityForResult(intent, REQUEST_COOD_CROP_PHOTO);
                Log.e(TAG, "bitmap=========6");
            } catch (Exception e) {
                Toast.makeText(mContext, "没有发现可提供剪裁的图库", Toast.LENGTH_SHORT).show();

                Log.e(TAG, "bitmap========7");
            }


        } else {
            Log.e(TAG, "bitmap=========2");
            onPhotoCropped(uri, false);
        }
    }

    /**
     * Writes PNG bytes into the file named CropPhoto.jpg, the same file mCropImageUri points to
     * when createTempImageUri found a directory. Returns null when decoding or writing fails, so
     * cropPhoto then falls back to myUri.
     */
    File saveMyPhotoBitmap() {

        Bitmap myBitmap = mySaveBitmap();

        if (myBitmap == null) {
            return null;
        }

        try {
            File file = new File(mContext.getExternalFilesDir(REALPATH), CROP_IMAGE_NAME);

            OutputStream fout = new FileOutputStream(file);
            myBitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
            fout.flush();
            fout.close();

            return file;
        } catch (IOException e) {
            Log.e(TAG, "Cannot create temp file", e);
            return null;
        }
    }

    /**
     * Example: a 1080×1920 source gives wh = 1080 and the source rect (0,420)-(1080,1500), which
     * is drawn scaled into the 720×720 target. Returns null if myUri cannot be opened or decoded.
     */
    private Bitmap mySaveBitmap() {

        // 新建一个固定大小的图片, 将原图片居中裁成正方形画上去
        Bitmap myBitmap = Bitmap.createBitmap(mPhotoSize, mPhotoSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(myBitmap);

        Bitmap beBitmap = null;

        try {

            ContentResolver mResolver = mContext.getContentResolver();
            InputStream is = mResolver.openInputStream(myUri);
            beBitmap = BitmapFactory.decodeStream(is);

        } catch (FileNotFoundException e) {
            LogUtils.e(TAG, "保存失败");
        }

        if (beBitmap != null) {
            int beW = beBitmap.getWidth();
            int beH = beBitmap.getHeight();
            int wh = Math.min(beW, beH);
            canvas.drawBitmap(beBitmap, new Rect((beW - wh) / 2, (beH - wh) / 2, (beW - wh) / 2 + wh, (beH - wh) / 2 + wh), new Rect(0, 0, mPhotoSize, mPhotoSize), new Paint());
        } else {
            LogUtils.e(TAG, "保存失败");
            return null;
        }

        return myBitmap;
    }


    /**
     * Decoding and saving run on the thread-pool executor, so they can overlap other AsyncTasks,
     * while onPostExecute applies the result on the main thread. When isCropped is true, the crop
     * output is decoded, passed through CircleFramedDrawable.getInstance and drawableToBitamp, and
     * saved. Any exception retries the same steps from mCropImageUri, and null is returned if that
     * also fails.
     */
    private void onPhotoCropped(final Uri uri, final boolean isCropped) {

        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Log.e(TAG, "bitmap=========4");
                InputStream is = null;
                Bitmap bitmap = null;
                Log.e(TAG, "ImageUri" + uri);
                if (isCropped) {
                    try {
                        is = mContext.getContentResolver().openInputStream(uri);
                        bitmap = BitmapFactory.decodeStream(is);
                        if (bitmap != null) {
                            bitmap = drawableToBitamp(CircleFramedDrawable.getInstance(mContext, bitmap));
                        }

                        // The file name is the preference user id followed by "wantjoin.jpg".
                        // saveBitmapTemp sets savePath, which onPostExecute stores and uploads.
                        // The broadcast is sent from the background thread.
                        saveBitmapTemp(bitmap, OkUtils.getPreUserId() + "wantjoin.jpg");
                        activity.sendBroadcast(new Intent("update_user_icon"));

                    } catch (Exception e) {
                        // 读取失败时改用裁剪输出文件
                        Log.w(TAG, "Cannot find image file", e);
                        try {
                            bitmap = BitmapFactory.decodeStream(mContext.getContentResolver().openInputStream(mCropImageUri));
                            if (bitmap != null) {
                                bitmap = drawableToBitamp(CircleFramedDrawable.getInstance(mContext, bitmap));
                            }

                            saveBitmapTemp(bitmap, OkUtils.getPreUserId() + "wantjoin.jpg");
                            activity.sendBroadcast(new Intent("update_user_icon"));
                        } catch (Exception e2) {
                            Log.w(TAG, "Cannot find image file 2", e2);
                            return null;
                        } finally {
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e2) {
                                    Log.w(TAG, "Cannot close image stream", e2);
                                }
                            }
                        }
                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                Log.w(TAG, "Cannot close image stream", e);
                            }
                        }
                    }

                } else {
                    // 新建一个固定大小的图片, 将原图片居中裁成正方形画上去
                    bitmap = Bitmap.createBitmap(mPhotoSize, mPhotoSize, Bitmap.Config.ARGB_8888);
                    // Same centre-square cut as mySaveBitmap. The result is saved with
                    // saveBitmapTemp, which sets savePath.
                    Canvas canvas = new Canvas(bitmap);
                    // Any failure to open or decode the source returns null, so onPostExecute
                    // skips the display and upload steps.
                    Bitmap beBitmap = null;
                    try {
                        is = mContext.getContentResolver().openInputStream(uri);
                        beBitmap = BitmapFactory.decodeStream(is);
                    } catch (FileNotFoundException e) {
                        return null;
                    }

                    if (beBitmap == null) {
                        return null;
                    }

                    int beW = beBitmap.getWidth();
                    int beH = beBitmap.getHeight();
                    int wh = Math.min(beW, beH);
                    canvas.drawBitmap(beBitmap, new Rect((beW - wh) / 2, (beH - wh) / 2, (beW - wh) / 2 + wh, (beH - wh) / 2 + wh), new Rect(0, 0, mPhotoSize, mPhotoSize), new Paint());
                    saveBitmapTemp(bitmap, OkUtils.getPreUserId() + "wantjoin.jpg");

                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                Log.e(TAG, "bitmap=" + bitmap);
                if (bitmap != null) {
                    mNewSavedPhotoBitmap = bitmap;
                    mNewSetPhotoDrawable = CircleFramedDrawable.getInstance(mImageView.getContext(), mNewSavedPhotoBitmap);
                    UserPreference.save("wantjoin_icon_path", savePath);
                    mImageView.setImageDrawable(mNewSetPhotoDrawable);

                    //得到后台token
                    WatchRepository.getInstance().getToken(mContext, new BaseObserver<TokenBean>(mContext, "头像") {
                        @Override
                        protected void onSuccees(BaseEntry<TokenBean> tokenBean) throws Exception {
                            if (OkUtils.checkResult(tokenBean.getCode())) {
                                LogUtils.e(TAG, "头像token=" + tokenBean.getData().getToken());
                                //修改头像
                                uploadPhoto(tokenBean.getData().getToken(), savePath);
                            } else {
                                // 上传头像失败
                                MyApplication.getSpDeviceTools().set_post_face(2);
                            }
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            // 上传头像失败
                            MyApplication.getSpDeviceTools().set_post_face(2);
                        }
                    });

                }
                // 删除拍照临时文件
                File tempFile = new File(mContext.getExternalFilesDir(REALPATH), TAKE_IMAGE_NAME);

                tempFile.delete();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
    }

    /**
     * savePath is assigned before the file is opened, so it names the target even if writing
     * fails. The output is a PNG at quality 90.
     */
    private void saveBitmapTemp(Bitmap bitmap, String fileName) {
        FileOutputStream fos = null;
        try {
            File file = new File(mContext.getExternalFilesDir(REALPATH), fileName);
            savePath = file.getPath();
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            //通过io流的方式来压缩保存图片
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads the file with a null key and reads the stored key back from the response JSON. On
     * success it calls requestUpdatePhoto and keeps the key through set_qiniu_key. A failed
     * response, a null body or a missing "key" sets post_face to 2.
     */
    private void uploadPhoto(String token, final String path) {

        new UploadManager().put(new File(path), null, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置
                        //info.error中包含了错误信息
                        LogUtils.e(TAG, "info=" + info);
                        LogUtils.e(TAG, "response=" + res);
                        //上传完成后返回的结果
                        if (info.isOK()) {
                            if (res != null) {
                                try {
                                    String resultKey = res.getString("key");
                                    LogUtils.e(TAG, "返回key：" + resultKey);
                                    requestUpdatePhoto(resultKey);
                                    MyApplication.getSpDeviceTools().set_qiniu_key(resultKey);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // 上传头像失败
                                    MyApplication.getSpDeviceTools().set_post_face(2);
                                }
                            } else {
                                // 上传头像失败
                                MyApplication.getSpDeviceTools().set_post_face(2);
                            }
                        } else {
                            // 上传头像失败
                            MyApplication.getSpDeviceTools().set_post_face(2);
                        }
                    }
                }, null);
    }

    private void requestUpdatePhoto(String key) {
        // Sends the uploaded key as the user's "face" field. Success sets post_face to 0, and a
        // non-success code or a request failure sets it to 1.
        WatchRepository.getInstance().userEdit(mContext, "face", key, new BaseObserver<BaseBean>(mContext, "更新头像") {
            @Override
            protected void onSuccees(BaseEntry<BaseBean> baseBean) throws Exception {
                if (OkUtils.checkResult(baseBean.getCode())) {
                    MyApplication.getSpDeviceTools().set_post_face(0);
                    LogUtils.e(TAG, "头像上传成功");
                } else {
                    MyApplication.getSpDeviceTools().set_post_face(1);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // 上传头像失败
                MyApplication.getSpDeviceTools().set_post_face(1);
            }
        });
    }


    /**
     * Same write as saveBitmapTemp, but it leaves savePath untouched and guards the close when the
     * stream was never opened.
     */
    public void saveBitmapToFile(Bitmap bitmap, String fileName) {
        FileOutputStream fos = null;
        try {
            File file = new File(mContext.getExternalFilesDir(REALPATH), fileName);
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            //通过io流的方式来压缩保存图片
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * The bitmap takes the drawable's intrinsic size, and createBitmap throws if either side is
     * not positive. ARGB_8888 uses 4 bytes per pixel and RGB_565 uses 2, so a 720×720 opaque
     * drawable takes about 1 MB instead of about 2 MB.
     */
    public static Bitmap drawableToBitamp(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        System.out.println("Drawable转Bitmap");
        Bitmap.Config config =
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;

    }


    /**
     * Writes the current mNewSavedPhotoBitmap as NewUserPhoto.png. Returns null when no bitmap is
     * held yet or the write fails.
     */
    File saveNewUserPhotoBitmap() {

        if (mNewSavedPhotoBitmap == null) {
            return null;
        }

        try {
            File file = new File(mContext.getExternalFilesDir(REALPATH), NEW_USER_PHOTO_FILE_NAME);

            OutputStream fout = new FileOutputStream(file);
            mNewSavedPhotoBitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
            fout.flush();
            fout.close();

            return file;
        } catch (IOException e) {
            Log.e(TAG, "Cannot create temp file", e);
            return null;
        }
    }

    static Bitmap loadNewUserPhotoBitmap(File file) {
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /**
     * Returns the constructor value until a processed photo replaces it in onPostExecute.
     */
    public Bitmap getNewUserPhotoBitmap() {
        return mNewSavedPhotoBitmap;
    }

    public Drawable getNewUserPhotoDrawable() {
        return mNewSetPhotoDrawable;
    }

    /**
     * The context is not used, and every caller gets 720.
     */
    private static int getPhotoSize(Context context) {
        return 720;
    }
}
