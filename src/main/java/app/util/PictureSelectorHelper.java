/*
 * Opens PictureSelector on the camera or the gallery for images only, each with a crop engine and
 * a Luban-based compressor, and delivers results to the given OnResultCallbackListener. The camera
 * path is static and uses UCropFileEngine with the default style. The gallery path uses this
 * instance's selectorStyle, the shared Glide image engine and a single-image limit.
 */
package app.util;

import android.content.Context;
import android.net.Uri;

import app.listener.GlideImageEngine;

import com.evnenex.iot.fit.base.EvnenexBaseActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;

import java.util.ArrayList;

import top.zibin.luban.Luban;

/**
 * 描述: PictureSelector 帮助类
 */
public final class PictureSelectorHelper {

    /**
     * This style is applied only to the gallery selector; each helper starts with a default style.
     */
    public PictureSelectorStyle selectorStyle = new PictureSelectorStyle();

    /**
     * Compresses picked images with Luban. Files at or under 100 KB are skipped by ignoreBy.
     * DefaultCompressFilter excludes remote URLs and GIFs. Outputs get time-stamped "CMP_" names,
     * and each result is reported per source through CompressResultCallback.
     */
    public static final class CompressFileEngineImpl implements CompressFileEngine {

        @Override
        public final void onStartCompress(Context context, ArrayList<Uri> arrayList,
                                          OnKeyValueResultCallbackListener onKeyValueResultCallbackListener) {
            // String, File and Uri entries are accepted; with none, the listener gets ("", null).
            Luban.with(context).load(arrayList).ignoreBy(100)
                    .filter(new DefaultCompressFilter())
                    .setRenameListener(new DefaultCompressRenamer())
                    .setCompressListener(new CompressResultCallback(onKeyValueResultCallbackListener))
                    .launch();
        }
    }

    public static void openCameraForResult(EvnenexBaseActivity baseActivity,
                                           OnResultCallbackListener onResultCallbackListener) {
        // The captured photo goes through the crop and compress engines before the listener is
        // called.
        PictureSelector.create((Context) baseActivity)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(new UCropFileEngine())
                .setCompressEngine(new CompressFileEngineImpl())
                .forResult(onResultCallbackListener);
    }

    /**
     * Gallery selection is limited to exactly one image, cropped with GlideUCropFileEngine and
     * compressed with CompressFileEngineImpl.
     */
    public final void openGalleryForResult(EvnenexBaseActivity baseActivity,
                                           OnResultCallbackListener onResultCallbackListener) {
        // The image engine comes from a shared holder instance rather than a new object per call.
        PictureSelector.create((Context) baseActivity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(selectorStyle)
                .setImageEngine(GlideImageEngine.Holder.instance)
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                .setCropEngine(new GlideUCropFileEngine())
                .setCompressEngine(new CompressFileEngineImpl())
                .forResult(onResultCallbackListener);
    }
}
