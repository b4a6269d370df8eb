/*
 * Builds a non-cancelable message dialog from the no_title_double_dialog layout with confirm and
 * cancel buttons. Callers set texts and listeners on the builder, then call create(); a button
 * whose text is null is hidden, and one whose listener is null gets no click handler. Confirm
 * reports BUTTON_POSITIVE and cancel BUTTON_NEGATIVE to its listener.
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
 * 自定义警告提示对话框, 带取消和确定按钮
 */
public final class DoubleButtonDialog extends Dialog {
    public DoubleButtonDialog(Context context) {
        super(context, R.style.shareDialog);
    }

    /**
     * 展示建造器
     */
    public static final class DoubleButtonDialogBuilder {

        public Context context;
        public DoubleButtonDialog dialog;
        public DialogInterface.OnClickListener confirmListener;
        public DialogInterface.OnClickListener cancelListener;
        /**
         * create() only looks up messageView and lineView; it sets no message text and leaves the
         * line as the layout defines it.
         */
        public TextView messageView;
        public Button confirmButton;
        public Button cancelButton;
        public View lineView;
        /**
         * A null text hides the matching button in create(), so a caller must set the text of each
         * button it wants shown.
         */
        public String confirmText;
        public String cancelText;

        public DoubleButtonDialogBuilder(Context context) {
            super();
            this.context = context;
        }

        /**
         * Create the custom dialog
         */
        public DoubleButtonDialog create() {
            // Each call makes a new dialog and rebinds the view fields, so they refer to the most
            // recent dialog.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new DoubleButtonDialog(context);
            View layout = inflater.inflate(R.layout.no_title_double_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            messageView = layout.findViewById(R.id.tv_comment);
            confirmButton = (Button) layout.findViewById(R.id.confirm);
            cancelButton = (Button) layout.findViewById(R.id.cancel);
            lineView = layout.findViewById(R.id.line);
            // Example: cancelText null and confirmText set leaves only the confirm button visible.
            if (cancelText != null) {
                cancelButton.setText(cancelText);
            } else {
                cancelButton.setVisibility(View.GONE);
            }
            // set the cancel button
            if (cancelListener != null) {
                // A listener on a button hidden with GONE never fires, since the button cannot be
                // tapped.
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
            if (confirmText != null) {
                confirmButton.setText(confirmText);
            } else {
                confirmButton.setVisibility(View.GONE);
            }
            if (confirmListener != null) {
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmListener.onClick(dialog,
                                DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }

            // Back and outside touches do not close the dialog; closing it is left to code such as
            // the listeners.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(layout);
            return dialog;
        }
    }

}
