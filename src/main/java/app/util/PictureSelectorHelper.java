package app.util;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import app.listener.GlideImageEngine;

import com.evnenex.iot.fit.base.EvnenexBaseActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;

import compress.CompressListener;
import compress.CompressTask;
import compress.FileSource;
import compress.ImageCompressor;
import compress.ImageSource;
import compress.PathSource;
import compress.UriSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 描述: PictureSelector 帮助类
 */
public final class PictureSelectorHelper {

    /**
     * One style object is shared by every gallery launch from this helper, so changes to it affect
     * later calls.
     */
    public PictureSelectorStyle selectorStyle = new PictureSelectorStyle();

    /**
     * Compression engine for PictureSelector. It queues one compression task per input and reports
     * through the supplied key-value listener.
     */
    public static final class CompressFileEngineImpl implements CompressFileEngine {

        @Override
        public final void onStartCompress(Context context, ArrayList<Uri> arrayList,
                                          OnKeyValueResultCallbackListener onKeyValueResultCallbackListener) {
            ImageCompressor.Builder builder = new ImageCompressor.Builder(context);
            Iterator<Uri> it = arrayList.iterator();
            // Starts at -1 and is incremented before use, so sources are numbered from 0 in input
            // order.
            int index = -1;
            while (it.hasNext()) {
                Object next = it.next();
                index++;
                // Items are tested as Object so String and File entries are also accepted. Any
                // other type throws and aborts the batch before anything is queued.
                if (next instanceof String) {
                    builder.providers.add(new PathSource((String) next, index));
                } else if (next instanceof File) {
                    builder.providers.add(new FileSource((File) next, index));
                } else if (next instanceof Uri) {
                    builder.providers.add(new UriSource(builder, (Uri) next, index));
                } else {
                    throw new IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap");
                }
            }
            builder.ignoreSize = 100;
            builder.filter = new DefaultCompressFilter();
            builder.renamer = new DefaultCompressRenamer();
            builder.listener = new CompressResultCallback(onKeyValueResultCallbackListener);
            ImageCompressor compressor = new ImageCompressor(builder);
            Context context2 = builder.context;
            ArrayList arrayList2 = compressor.providers;
            // With no sources, the listener is called once with a null value and nothing is
            // queued. If there is no listener, it returns silently.
            if (arrayList2 == null || arrayList2.size() == 0) {
                CompressListener compressListener = compressor.listener;
                if (compressListener != null) {
                    // The cast holds because the listener was set to a CompressResultCallback
                    // above.
                    OnKeyValueResultCallbackListener onKeyValueResultCallbackListener2 = ((CompressResultCallback) compressListener).listener;
                    if (onKeyValueResultCallbackListener2 != null) {
                        onKeyValueResultCallbackListener2.onCallback("", null);
                        return;
                    }
                    return;
                }
                return;
            }
            Iterator it2 = compressor.providers.iterator();
            while (it2.hasNext()) {
                ImageSource source = (ImageSource) it2.next();
                // Tasks run one at a time in input order on the process-wide serial executor,
                // behind any other AsyncTask work.
                AsyncTask.SERIAL_EXECUTOR.execute(new CompressTask(compressor, context2, source));
                // Each source is removed as soon as it is queued, so compressor.providers is empty
                // after the loop.
                it2.remove();
            }
        }
    }

    /**
     * The camera path uses UCropFileEngine, with no selector style or image engine set.
     */
    public static void openCameraForResult(EvnenexBaseActivity baseActivity,
                                           OnResultCallbackListener onResultCallbackListener) {
        PictureSelector.create((Context) baseActivity)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(new UCropFileEngine())
                .setCompressEngine(new CompressFileEngineImpl())
                .forResult(onResultCallbackListener);
    }

    /**
     * Gallery selection is limited to exactly one image, cropped with UCropFileEngine2 and
     * compressed with CompressFileEngineImpl.
     */
    public final void openGalleryForResult(EvnenexBaseActivity baseActivity,
                                           OnResultCallbackListener onResultCallbackListener) {
        PictureSelector.create((Context) baseActivity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(selectorStyle)
                .setImageEngine(GlideImageEngine.Holder.instance)
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                .setCropEngine(new UCropFileEngine2())
                .setCompressEngine(new CompressFileEngineImpl())
                .forResult(onResultCallbackListener);
    }
}
