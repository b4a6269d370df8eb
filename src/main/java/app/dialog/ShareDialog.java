/*
 * Plain dialog themed with R.style.shareDialog and no behavior of its own.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;

import com.evnenex.iot.fit.R;

public final class ShareDialog extends Dialog {
    public ShareDialog(Context context) {
        super(context, R.style.shareDialog);
    }
}
