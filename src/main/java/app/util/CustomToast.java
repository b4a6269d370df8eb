/*
 * Shows a toast with the app's own layout, text and an optional icon, centered and shifted 70
 * pixels down. showToast cancels the previous toast before building a new one, so a new message
 * replaces the old, and the static instance and iconView hold the latest toast and its icon
 * between calls. show and cancel swallow exceptions raised by the system toast.
 */
package app.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evnenex.iot.fit.R;

public final class CustomToast extends Toast {
    public  static CustomToast instance;
    public  static ImageView   iconView;
    public CustomToast(Context context) {
        super(context);
    }

    /**
     * Short toast without an icon.
     */
    public static void show(Context context, String message) {
        showToast(context, message, 0, -1);
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
        }
    }
    @Override
    public void cancel() {
        try {
            super.cancel();
        } catch (Exception e) {
        }
    }

    /**
     * Example: duration 1 gives LENGTH_LONG and any other value LENGTH_SHORT; toastIconType -1
     * hides the icon, and any other value shows it with the toast_ok drawable.
     */
    public static void showToast(Context context, String message, int duration, int toastIconType) {
        try {
            if (instance != null) {
                try {
                    instance.cancel();
                } catch (Exception e) {
                }
            }
            instance = new CustomToast(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.toast_layout, null);
            iconView = view.findViewById(R.id.iv_toast_img);
            TextView toastText = view.findViewById(R.id.toast_text);
            toastText.setText(message);
            instance.setView(view);
            instance.setGravity(Gravity.CENTER, 0, 70);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (duration == 1) {
            instance.setDuration(Toast.LENGTH_LONG);
        } else {
            instance.setDuration(Toast.LENGTH_SHORT);
        }
        if (toastIconType == -1) {
            iconView.setVisibility(View.GONE);
        } else {
            if (toastIconType == 0) {
                iconView.setBackgroundResource(R.drawable.toast_ok);
            } else {
                iconView.setBackgroundResource(R.drawable.toast_ok);
            }
            iconView.setVisibility(View.VISIBLE);
        }
        instance.show();
    }
}
