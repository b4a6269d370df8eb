/*
 * Abstract binding base that holds the main screen's ViewPager and passes 0 to ViewDataBinding, so
 * it tracks no observable fields.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  public ActivityMainBinding(Object _bindingComponent, View _root, ViewPager viewPager) {
    super(_bindingComponent, _root, 0);
    this.viewPager = viewPager;
  }
}
