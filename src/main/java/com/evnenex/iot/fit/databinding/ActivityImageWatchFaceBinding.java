/*
 * Abstract data binding base for the image watch-face screen. It exposes only syncWatchFaceText,
 * and the generated Impl subclass fills it in from the mapped views.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityImageWatchFaceBinding extends ViewDataBinding {
  @NonNull
  public final TextView syncWatchFaceText;

  public ActivityImageWatchFaceBinding(Object _bindingComponent, View _root,
      TextView syncWatchFaceText) {
    // The 0 is the count of observable local fields, so no onFieldChange registrations are
    // expected.
    super(_bindingComponent, _root, 0);
    this.syncWatchFaceText = syncWatchFaceText;
  }
}
