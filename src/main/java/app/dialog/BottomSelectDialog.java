/*
 * Builds a non-cancelable dialog from the dial_select_pic_dialog layout with three tappable views,
 * each forwarding to an optional DialogInterface listener. Callers assign photoListener,
 * albumListener and cancelListener on the builder, then call create(), which inflates the layout,
 * finds the views, wires the listeners and returns the dialog. Listeners are read only inside
 * create(), so ones assigned afterwards are not attached.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evnenex.iot.fit.R;

/**
 * 底部显示的自定义Dialog
 */
public final class BottomSelectDialog extends Dialog implements View.OnClickListener{

    public BottomSelectDialog(Context context) {
        super(context, R.style.BottomAnimDialogStyle);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 展示建造器
     */
    public static final class BottomSelectDialogBuilder {
        public Context context;
        public BottomSelectDialog dialog;
        // 拍照
        public TextView photoView;
        // 从相册中选
        public TextView albumView;
        // 取消
        public Button cancelButton;

        public DialogInterface.OnClickListener photoListener;
        public DialogInterface.OnClickListener albumListener;
        public DialogInterface.OnClickListener cancelListener;

        /**
         * Stores only the context; the dialog and all view fields are filled in by create().
         */
        public BottomSelectDialogBuilder(Context context) {
            super();
            this.context = context;
        }

        /**
         * Create the custom dialog
         */
        public BottomSelectDialog create() {
            // Each call makes a new dialog and rebinds the view fields, so they always refer to
            // the most recently created dialog.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new BottomSelectDialog(context);
            View layout = inflater.inflate(R.layout.dial_select_pic_dialog, null);
            dialog.addContentView(layout,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            photoView = (TextView) layout.findViewById(R.id.photo);
            albumView = (TextView) layout.findViewById(R.id.albumon);
            cancelButton = (Button) layout.findViewById(R.id.cancel);
            // A listener is attached only when set; a view whose listener is null gets no click
            // handler from this builder.
            if (photoListener != null) {
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The photo view reports BUTTON_POSITIVE as the which argument.
                        photoListener.onClick(dialog,
                                DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
            if (albumListener != null) {
                albumView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Album and cancel both report BUTTON_NEGATIVE, so one listener shared by
                        // both cannot tell them apart by which.
                        albumListener.onClick(dialog,
                                DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }

            if (cancelListener != null) {
                cancelButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        cancelListener.onClick(dialog,
                                DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
            // Neither back nor an outside touch closes the dialog, so closing it is left to code
            // such as the listeners.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(layout);
            return dialog;
        }
    }

}
