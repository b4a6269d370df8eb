/*
 * DecoratedCustomViewStyle gives the builder's custom content view the system header and actions
 * around it.
 */
package support;

import android.app.Notification;

/** Android 12 draws custom notification views inside the system template. */
public final class NotificationStyler {
    public static void applyForAndroid12(Notification.Builder builder) {
        builder.setStyle(new Notification.DecoratedCustomViewStyle());
    }
}
