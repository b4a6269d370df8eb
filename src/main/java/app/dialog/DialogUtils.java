/*
 * Static helpers that build and show two dialogs. showStatusDialog inflates a status layout into a
 * ShareDialog that cannot be cancelled, starts a one-second scale animation whose listener is
 * given the dialog, shows the dialog, and then fills in the message and icon from the numeric
 * code. showConfirmDialog keeps at most one DoubleButtonDialog in the static field. It closes the
 * previous dialog before building one whose cancel button is hidden.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evnenex.iot.fit.R;

public final class DialogUtils {

    /**
     * Holds the confirm dialog created most recently, so the next showConfirmDialog call can close
     * it before replacing it.
     */
    public static DoubleButtonDialog dialog=null;

    public static void showStatusDialog(int error, FragmentActivity activity) {
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ShareDialog dialog = new ShareDialog(activity);
        View mMetrics = inflater.inflate(R.layout.custom_auto_quit_dialog, null);
        dialog.addContentView(mMetrics, new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView mMessage = (TextView) mMetrics.findViewById(R.id.message);
        ImageView mIcon = (ImageView) mMetrics.findViewById(R.id.icon);
        // Outside touches and the back key are both disabled, so dismissal is left to code, such
        // as the animation listener attached below.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.setContentView(mMetrics);

        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.small_to_big);
        // The linear interpolator and the 1000 ms duration override whatever the small_to_big
        // resource declares.
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(1000);
        mMetrics.clearAnimation();
        mMetrics.startAnimation(anim);
        anim.setAnimationListener(new DismissOnAnimationEnd(dialog));
        dialog.show();
        // These views are changed after show(), so they update a dialog that is already visible.
        // Codes other than 28, 10, 2 and 1 keep the layout's default text and icon. Only 28 and 10
        // set an icon, and only 28 hides the message.
        switch (error) {
            case 28:
                if (mMessage != null) {
                    mMessage.setVisibility(View.GONE);
                }
                if (mIcon != null) {
                    mIcon.setImageResource(R.drawable.icon_gou);
                }
                break;
            case 10:
                String text = activity.getResources()
                        .getString(R.string.frequent_access_server);
                if (mMessage != null) {
                    mMessage.setText(text);
                }
                if (mIcon != null) {
                    mIcon.setImageResource(R.drawable.icon_cha);
                }
                break;
            case 2:
                String text1 = activity.getResources()
                        .getString(R.string.network_disable);
                if (mMessage != null) {
                    mMessage.setText(text1);
                }
                break;
            case 1:
                String text2 = activity.getResources()
                        .getString(R.string.have_not_connect_ble);
                if (mMessage != null) {
                    mMessage.setText(text2);
                }
                break;

            default:
                break;
        }
    }

    public static void showConfirmDialog(Context context, String msg) {
        // Closes the earlier confirm dialog if it is still showing, before the static reference is
        // overwritten.
        if(dialog!=null&&dialog.isShowing())
	        dialog.dismiss();
        DoubleButtonDialog.DoubleButtonDialogBuilder customBuilder = new DoubleButtonDialog.DoubleButtonDialogBuilder(
                context);
        String ok = context.getResources().getString(R.string.confirm);
        DialogInterface.OnClickListener okListener = new DismissOkListener();

        customBuilder.confirmText = ok;
        customBuilder.confirmListener = okListener;

        String cancel = context.getResources().getString(R.string.pickerview_cancel);
        DialogInterface.OnClickListener cancelListener = new DismissCancelListener();

        customBuilder.cancelText = cancel;
        customBuilder.cancelListener = cancelListener;
        dialog = customBuilder.create();
        dialog.show();
		// Builder views are read only after create() and show(). messageView may be null and is
		// checked.
		if (customBuilder.messageView != null) {
			customBuilder.messageView.setText(msg);
		}

		// Hiding the cancel button and its divider leaves only the confirm button visible,
		// although cancelListener is still assigned to the builder.
		if(customBuilder.cancelButton!=null){
			// lineView is assumed present whenever cancelButton is.
			customBuilder.cancelButton.setVisibility(View.GONE);
			customBuilder.lineView.setVisibility(View.GONE);
		}
    }

}
