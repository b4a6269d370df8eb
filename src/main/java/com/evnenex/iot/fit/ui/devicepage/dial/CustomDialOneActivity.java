/*
 * onCreate loads the sorted templates, takes the one the custom tab picked, lists its .bin dial
 * files and loads the first. From then on, dialData, color and background are the shared state
 * that showEffect redraws from whenever any of them changes. Colour taps and picture results both
 * end in showEffect. startSync either builds the tinted dial through ControlBleTools and hands its
 * bytes to sendDial, or sends the background alone as a PNG. sendDial disables the sync button and
 * passes the bytes to UploadStatusListener.
 */
package com.evnenex.iot.fit.ui.devicepage.dial;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.databinding.ActivityCustomDialBinding;
import com.theartofdev.edmodo.cropper.CropImage;
import com.yc.pedometer.dial.DialZipPreInfo;
import com.zaldevel.ble.ControlBleTools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.dialog.ColorPickerAdapter;
import app.request.handler.FailureHandler;

import app.ui.dial.DelegatingClickListener;
import app.ui.dial.UploadStatusListener;
import app.util.CustomToast;
import app.util.PermissionHelper;
import listeners.ActionClickListener;
import listeners.MainActionClickListener;
import storage.DatabaseHolder;

/**
 * Custom dial: the template chosen on the custom tab (CustomWatchFragment.selectedIndex), its dial
 * file tinted with the chosen colour over a picture from the camera (request 1), the gallery (0) or
 * the AI dial screen (203). Opened with no template, the picture alone is saved to dial_bg.png and
 * sent to the watch.
 */
public class CustomDialOneActivity extends AppCompatActivity {
    /**
     * Index 0 is both the starting colour and the first dial file that gets loaded.
     */
    public static final int DEFAULT_INDEX = 0;

    public ActivityCustomDialBinding binding;
    public Context context;
    public PermissionHelper permissionHelper;
    public Uri photoUri;
    public Bitmap background;
    /**
     * The same array feeds ColorPickerAdapter, so a tapped position indexes straight into it.
     */
    public static final int[] COLORS = {Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};
    public int color = COLORS[DEFAULT_INDEX];
    public DialZipPreInfo template;
    public String[] dialNames = {};
    public int selectedIndex = DEFAULT_INDEX;
    public boolean dialogShowing;
    /**
     * Bytes of the current .bin dial, or null when none is loaded. While null, showEffect does
     * nothing and startSync sends the background alone.
     */
    public byte[] dialData;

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
        List<DialZipPreInfo> templates = DatabaseHolder.getInstance(this).getDialZipPreInfos();
        // Sorting gives a fixed order before CustomWatchFragment.selectedIndex indexes into the
        // list; an index past the end leaves template null and loads no dial.
        Collections.sort(templates);
        if (CustomWatchFragment.selectedIndex < templates.size()) {
            template = templates.get(CustomWatchFragment.selectedIndex);
            // Lists only .bin names in the template's dial folder. list returns null when the
            // folder is missing or unreadable, and that is replaced with an empty array so the
            // sort and the length check still work.
            dialNames = new File(template.getFolderDial()).list((dir, name) -> name.endsWith(".bin"));
            if (dialNames == null) dialNames = new String[0];
            // Sorted by name, so index 0 is the same file on every open.
            Arrays.sort(dialNames);
            binding.mergeBitmap.setImageBitmap(template.getBitmap());
            if (dialNames.length > 0) applyDial(dialNames[DEFAULT_INDEX]);
        }
        ColorPickerAdapter colors = new ColorPickerAdapter(this, COLORS);
        binding.xxListView.setAdapter(colors);
        binding.xxListView.setOnItemClickListener((parent, view, position, id) -> {
            // Marks the tapped swatch and redraws the list before repainting the preview in the
            // new colour.
            colors.selectedPosition = position;
            colors.notifyDataSetChanged();
            color = COLORS[position];
            showEffect();
        });
    }

    /** Takes the template's dial file of that name as the dial to tint and send. */
    public void applyDial(String name) {
        try {
            // Any read error, including a null template, is caught and leaves dialData null, so
            // dialData is only set when template is.
            dialData = Files.readAllBytes(new File(template.getFolderDial(), name).toPath());
        } catch (Exception e) {
            dialData = null;
        }
        showEffect();
    }

    /** The template's preview tinted with the colour over the background, into dialImage. */
    public void showEffect() {
        // Also needs the template's preview image; with no background chosen, that preview stands
        // in as the background.
        if (dialData == null || template.getBitmap() == null) return;
        // Passes the colour split into red, green and blue values from 0 to 255; the outcome goes
        // to FailureHandler(this, 1).
        ControlBleTools.getInstance().myCustomClockUtils(dialData, Color.red(color), Color.green(color), Color.blue(color),
                background != null ? background : template.getBitmap(), template.getBitmap(), new FailureHandler(this, 1));
    }

    /** Clears the old capture file; false when there is no external cache to write to. */
    public boolean prepareCameraFile() {
        File dir = getExternalCacheDir();
        if (dir == null) return false;
        File file = new File(dir, "dial_bg.png");
        // True when the file was absent or has been deleted; false when the delete fails.
        return !file.exists() || file.delete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps the previous background.
        if (resultCode != RESULT_OK) return;
        // Request 1 reads the camera file at photoUri and needs no result intent. Request 203
        // takes the cropper's result URI from its extra. Any other request uses the intent's data
        // URI.
        Uri uri = requestCode == 1 ? photoUri : data == null ? null : requestCode == 203
                ? ((CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT")).getUri() : data.getData();
        if (uri == null) return;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // decodeStream returns null for data it cannot decode, which clears the background
            // just as a read error does.
            background = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            background = null;
        }
        binding.mergeBitmap.setImageBitmap(background);
        // Re-tints the dial over the new background.
        showEffect();
    }

    /** Writes the chosen background to dial_bg.png. */
    public void saveDial() {
        // Without a chosen picture there is nothing to write.
        if (background == null) return;
        // Overwrites the same dial_bg.png that prepareCameraFile clears; PNG is lossless, so the
        // quality value of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(new File(getExternalCacheDir(), "dial_bg.png"))) {
            background.compress(Bitmap.CompressFormat.PNG, 100, out);
            CustomToast.show(context, getString(R.string.save_scuccess));
        } catch (Exception e) {
            CustomToast.show(context, getString(R.string.save_failed, e.getMessage()));
        }
    }

    /** Builds the dial (the template's, else the background); UploadStatusListener sends it when the watch is READY. */
    public void startSync() {
        if (dialData != null) {
            // The tinted build hands its bytes to sendDial through the method reference. template
            // is set here because dialData is only ever filled from a template's folder.
            ControlBleTools.getInstance().newCustomClockDialData(dialData, Color.red(color), Color.green(color), Color.blue(color),
                    background != null ? background : template.getBitmap(), template.getBitmap(), this::sendDial, false);
            return;
        }
        if (background == null) return;
        // With no dial file, the picture alone goes out as a PNG.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        background.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        sendDial(bytes.toByteArray());
    }

    private void sendDial(byte[] bytes) {
        // Null bytes send nothing and leave the button clickable.
        if (bytes == null) return;
        // Blocks repeat taps while the upload is in progress.
        binding.syncButton.setClickable(false);
        // Announces the file name and byte length to the watch first; UploadStatusListener keeps
        // the bytes to send once the watch answers.
        ControlBleTools.getInstance().getDeviceWatchFace("dial_bg", bytes.length, true, new UploadStatusListener(this, bytes));
    }
}
