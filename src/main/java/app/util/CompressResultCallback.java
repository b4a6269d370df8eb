/*
 * Adapts Luban compression callbacks to a PictureSelector key-value listener. On success it pairs
 * the source with the compressed file's absolute path, and on error with null. onStart does
 * nothing.
 */
package app.util;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;

import top.zibin.luban.OnNewCompressListener;

/**
 * 描述: CompressResultCallback
 */
public final class CompressResultCallback implements OnNewCompressListener {

    /**
     * May be null; then the results are dropped.
     */
    public final OnKeyValueResultCallbackListener listener;

    public CompressResultCallback(OnKeyValueResultCallbackListener onKeyValueResultCallbackListener) {
        this.listener = onKeyValueResultCallbackListener;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String source, File compressFile) {
        if (listener != null) {
            // The source string is the key, so the listener can match each result to its input.
            listener.onCallback(source, compressFile.getAbsolutePath());
        }
    }

    @Override
    public void onError(String source, Throwable e) {
        if (listener != null) {
            // A null value stands in place of the path when compression of this source fails.
            listener.onCallback(source, null);
        }
    }
}
