/*
 * Both overloads end in one short Toast; the three-argument form forwards to the two-argument one.
 */
package com.evnenex.iot.fit.myapp.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * The old pages' short messages.
 */
public class BToast {
    public static void showText(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** The same message; success only chose the old icon. */
    public static void showText(Context context, CharSequence text, boolean success) {
        showText(context, text);
    }
}
