/*
 * Static helpers that act on an activity's window decor. makeTransparent adds the layout flags and
 * then clears the colour through setColor, while setLightMode flips only the light-icon bit.
 */
package statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Status bar colour and icon mode for a screen. */
public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    /** Lets the content draw under a transparent status bar. */
    public static void makeTransparent(Activity activity) {
        Window window = activity.getWindow();
        // ORs into the current flags, so flags already set by other code are kept.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setColor(activity, Color.TRANSPARENT);
    }

    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The window must draw system bar backgrounds itself for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** With light on, the status bar icons are dark so they show on a light background. */
    public static void setLightMode(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Sets or clears only the light-status-bar bit and keeps all the other flags.
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
