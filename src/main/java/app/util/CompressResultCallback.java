package app.util;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import compress.CompressListener;

/**
 * 描述: CompressResultCallback
 */
public final class CompressResultCallback implements CompressListener {

    /**
     * May be null. PictureSelectorHelper reads it through a cast and checks it before calling.
     */
    public final OnKeyValueResultCallbackListener listener;

    public CompressResultCallback(OnKeyValueResultCallbackListener onKeyValueResultCallbackListener) {
        this.listener = onKeyValueResultCallbackListener;
    }
}
