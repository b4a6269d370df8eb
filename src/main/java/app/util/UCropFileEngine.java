/*
 * Starts uCrop for a picked image with default crop options and CropImageEngine to load images;
 * the result returns to the given fragment under requestCode.
 */
package app.util;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

public final class UCropFileEngine implements CropFileEngine {
    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        UCrop.Options options = new UCrop.Options();
        UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
        uCrop.withOptions(options);
        uCrop.setImageEngine(new CropImageEngine());
        uCrop.start(fragment.requireActivity(), fragment, requestCode);
    }
}
