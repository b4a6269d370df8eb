/*
 * Connects the picture picker's crop hook to UCrop. Each crop request builds a fresh UCrop with
 * default options and Glide image loading, then starts it from the calling fragment.
 */
package app.util;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

/**
 * 描述: CropFileEngine
 */
public final class GlideUCropFileEngine implements CropFileEngine {

    /**
     * Starts UCrop with default options and the Glide-backed image engine; the result returns to
     * this fragment under requestCode.
     */
    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        UCrop.Options options = new UCrop.Options();
        // dataSource goes to UCrop.of as given, alongside the single source and destination URIs.
        UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
        uCrop.withOptions(options);
        uCrop.setImageEngine(new GlideUCropImageEngine());
        // requireActivity throws if the fragment is detached, so this must run while it is
        // attached.
        uCrop.start(fragment.requireActivity(), fragment, requestCode);
    }
}
