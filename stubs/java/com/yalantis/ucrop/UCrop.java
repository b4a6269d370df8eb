// Stand-in for the uCrop library's entry point (the library is not served here): builds the
// request and starts UCropActivity, which hands the picture on uncropped.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class UCrop {
    static UCropImageEngine imageEngine;
    private final Intent intent = new Intent();

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        UCrop uCrop = new UCrop();
        uCrop.intent.putExtra(UCropActivity.EXTRA_INPUT_URI, source).putExtra(UCropActivity.EXTRA_OUTPUT_URI, destination);
        return uCrop;
    }

    /**
     * Options are dropped here; the library copies them into the request intent.
     */
    public UCrop withOptions(Options options) {
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
        imageEngine = engine;
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        fragment.startActivityForResult(intent.setClass(context, UCropActivity.class), requestCode);
    }

    public static class Options {
    }
}
