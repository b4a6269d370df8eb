package com.evnenex.iot.fit.ui.devicepage.dial;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.databinding.ActivityCustomDialBinding;
import com.zaldevel.ble.ControlBleTools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.ui.dial.DelegatingClickListener;
import app.ui.dial.UploadStatusListener;
import app.util.CustomToast;
import app.util.PermissionHelper;
import listeners.ActionClickListener;
import listeners.MainActionClickListener;

/**
 * Photo watch face: a picture from the camera (request 1), the gallery (0) or the AI dial screen
 * (203) becomes the dial background, which is saved to dial_bg.png and sent to the watch.
 */
public class CustomDialOneActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;

    public ActivityCustomDialBinding binding;
    public Context context;
    public PermissionHelper permissionHelper;
    public Uri photoUri;
    public Bitmap background;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        permissionHelper = new PermissionHelper(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_custom_dial);
        binding.back.setOnClickListener(v -> finish());
        binding.chooseAiImg.setOnClickListener(new ActionClickListener(this, 1));
        binding.dialSelectPic.setOnClickListener(new MainActionClickListener(this, 1));
        binding.syncButton.setOnClickListener(new DelegatingClickListener(this, 0));
    }

    /** Clears the old capture file; false when there is no external cache to write to. */
    public boolean prepareCameraFile() {
        File dir = getExternalCacheDir();
        if (dir == null) return false;
        File file = new File(dir, "dial_bg.png");
        return !file.exists() || file.delete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        Uri uri = requestCode == 1 ? photoUri : data == null ? null : data.getData();
        if (uri == null) return;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            background = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            background = null;
        }
        binding.mergeBitmap.setImageBitmap(background);
    }

    /** Writes the chosen background to dial_bg.png. */
    public void saveDial() {
        if (background == null) return;
        try (FileOutputStream out = new FileOutputStream(new File(getExternalCacheDir(), "dial_bg.png"))) {
            background.compress(Bitmap.CompressFormat.PNG, 100, out);
            CustomToast.show(context, getString(R.string.save_scuccess));
        } catch (Exception e) {
            CustomToast.show(context, getString(R.string.save_failed, e.getMessage()));
        }
    }

    /** Asks the watch for room for the background; UploadStatusListener sends it when READY. */
    public void startSync() {
        if (background == null) return;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        background.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        binding.syncButton.setClickable(false);
        ControlBleTools.getInstance().getDeviceWatchFace("dial_bg", bytes.size(), true, new UploadStatusListener(this, bytes.toByteArray()));
    }
}
