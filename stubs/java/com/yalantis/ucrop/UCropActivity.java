// Stand-in for the uCrop library's crop screen (the library is not served here): loads the picture
// through the app's image engine, writes it to the output as JPEG and returns the output uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import java.io.OutputStream;

public class UCropActivity extends Activity {
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final int RESULT_ERROR = 96;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri output = getIntent().getParcelableExtra(EXTRA_OUTPUT_URI);
        // The whole picture is saved with no crop screen, and the result lacks the crop size and
        // offset extras the library also returns.
        UCrop.imageEngine.loadImage(this, (Uri) getIntent().getParcelableExtra(EXTRA_INPUT_URI), 1080, 1080, bitmap -> {
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_OUTPUT_URI, output));
            } catch (Exception e) {
                setResult(RESULT_ERROR, new Intent().putExtra("com.yalantis.ucrop.Error", e));
            }
            finish();
        });
    }
}
