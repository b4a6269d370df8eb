/*
 * A dialog themed with R.style.BottomAnimDialogStyle whose own click handler does nothing, plus a
 * builder that only holds the state other classes read: a color adapter, the dialog, two
 * DialogInterface listeners, grid and image views and the colors. ItemClickListener and
 * NegativeButtonClickListener take the adapter, dialog and listeners from this builder, so those
 * must be assigned before they fire.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.dial.CustomDialOneActivity;
import com.evnenex.iot.fit.widgets.CustomDialGridView;

/**
 * 底部显示的自定义Dialog
 */
public final class BottomAnimDialog extends Dialog implements View.OnClickListener {

    public BottomAnimDialog(Context context) {
        super(context, R.style.BottomAnimDialogStyle);
    }

    /**
     * Empty, so clicks routed to the dialog itself have no effect.
     */
    @Override
    public void onClick(View view) {
    }

    /**
     * 展示建造器
     */
    public static final class BottomAnimDialogBuilder {
        public Context context;
        public ColorPickerAdapter adapter;
        public BottomAnimDialog dialog;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
        public CustomDialGridView gridView;
        public ImageView imageView;
        public int[] colors;

        /**
         * Only the activity and the colors array reference are stored; adapter, dialog, listeners
         * and views stay null until assigned.
         */
        public BottomAnimDialogBuilder(CustomDialOneActivity context, int[] colors) {
            super();
            this.context = context;
            this.colors = colors;
        }
    }
}
