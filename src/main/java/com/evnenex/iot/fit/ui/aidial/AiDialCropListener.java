/*
 * Handles a click on an AI dial history message by opening the image cropper on that message's
 * stored image. It reaches the hosting CreateAiDialHistoryFragment through the adapter's item
 * click listener. It picks a target size from the connected watch model or the saved screen
 * resolution, then builds crop options that force that exact size and aspect ratio. The crop
 * screen is started from the fragment's activity with request code 203, so the cropped result
 * returns to that activity's onActivityResult under that code.
 */
package com.evnenex.iot.fit.ui.aidial;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.health.platform.client.impl.ipc.AiHistoryAndErrorCallbacks;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.database.entity.AiMessageEntity;
import com.evnenex.devices.enums.DeviceModelEnum;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.yc.pedometer.utils.SPUtil;

import java.io.File;

public final class AiDialCropListener implements View.OnClickListener {
    public final AiHistoryMessageAdapter adapter;
    public final AiMessageEntity entity;

    public AiDialCropListener(AiHistoryMessageAdapter adapter, AiMessageEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        // Without an item click listener there is no fragment to reach, so the click does nothing.
        if (adapter.itemClickListener != null) {
            AiMessageEntity entity = this.entity;

            // The cast assumes the listener is an AiHistoryAndErrorCallbacks whose target field holds a
            // CreateAiDialHistoryFragment; any other listener throws ClassCastException.
            CreateAiDialHistoryFragment fragment = (CreateAiDialHistoryFragment) ((AiHistoryAndErrorCallbacks)
                    adapter.itemClickListener).target;
            // The stored image path becomes a file Uri, which is the source the crop screen loads.
            Uri uri = Uri.fromFile(new File(entity.getImagePath()));
            DeviceModelEnum model = DeviceModelEnum.fromDeviceName(DeviceConfig.getInstance().getDeviceName());
            int width;
            int height;
            // Two watch models use fixed pixel sizes; any other model falls back to the width and
            // height saved through SPUtil.
            if (model == DeviceModelEnum.WATCH_LARK_PRO) {
                width = 356;
                height = 400;
            } else if (model == DeviceModelEnum.WATCH_M200) {
                width = 368;
                height = 448;
            } else {
                width = SPUtil.getInstance(fragment.requireContext()).getResolutionWidth();
                height = SPUtil.getInstance(fragment.requireContext()).getResolutionHeight();
            }
            CropImageOptions options = new CropImageOptions();
            options.guidelines = CropImageView.Guidelines.ON;
            CropImageView.RequestSizeOptions sizeOptions = CropImageView.RequestSizeOptions.RESIZE_EXACT;
            // The target size is also the minimum crop result and the aspect ratio, so the crop
            // box keeps the watch screen's shape. For an M200, 368 by 448 gives a fixed 23:28 box,
            // and RESIZE_EXACT scales the cut to exactly 368x448.
            options.outputRequestWidth = width;
            options.outputRequestHeight = height;
            options.outputRequestSizeOptions = sizeOptions;
            options.minCropResultWidth = width;
            options.minCropResultHeight = height;
            options.aspectRatioX = width;
            options.aspectRatioY = height;
            options.fixAspectRatio = true;
            Activity activity = fragment.getActivity();
            // checked once for the crop request and once more while building the intent
            options.validate();
            options.validate();
            Intent intent = new Intent();
            intent.setClass(activity, CropImageActivity.class);
            Bundle bundle = new Bundle();
            // The source Uri and the options go into an inner bundle stored under
            // CROP_IMAGE_EXTRA_BUNDLE, which is the layout the cropper's activity reads.
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
            activity.startActivityForResult(intent, 203);
        }
    }
}
