/*
 * Wraps a Context and carries a public NotificationManager field that the constructor leaves
 * unset.
 */
package logging;

import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;

public final class NotificationContext extends ContextWrapper {

  public NotificationManager notificationManager;

  public NotificationContext(Context base) {
    super(base);
  }

}
