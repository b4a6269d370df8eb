package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evnenex.iot.fit.ui.aidial.AIWatichDialActivity;

/**
 * Data binding base for the AI dial screen. It holds the view pager and the bindable click proxy.
 */
public abstract class ActivityAiwatichDialBinding extends ViewDataBinding {

  /** The View pager. */
  @NonNull
  public final ViewPager viewPager;


  /** The Click proxy. */
  @Bindable
  public AIWatichDialActivity.BindingClickProxy clickProxy;

  /**
   * Instantiates a new Activity aiwatich dial binding.
   *
   * @param _bindingComponent the binding component
   * @param _root the root
   * @param viewPager the view pager
   */
  public ActivityAiwatichDialBinding(Object _bindingComponent, View _root, ViewPager viewPager
       ) {
    // Zero local observable fields, so onFieldChange never has work to do.
    super(_bindingComponent, _root, 0);
    this.viewPager = viewPager;

  }

}
