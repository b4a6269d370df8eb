/*
 * A dialog themed with R.style.shareDialog plus a builder that only holds a context, the dialog
 * and two views, one for an icon and one for a message. The builder creates nothing itself, and
 * its constructor accepts only an ImageWatchFaceActivity.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.dial.ImageWatchFaceActivity;

public final class WatchFaceDialog extends Dialog {

    public WatchFaceDialog(Context context) {
        super(context, R.style.shareDialog);
    }

    /**
     * 展示建造器
     */
    public static final class WatchFaceDialogBuilder {
        public Context context;
        public WatchFaceDialog dialog;
        public ImageView iconView;
        public TextView messageView;


        /**
         * Only the context is stored; dialog, iconView and messageView stay null until assigned.
         */
        public WatchFaceDialogBuilder(ImageWatchFaceActivity context) {
            super();
            this.context = context;
        }
    }
}
