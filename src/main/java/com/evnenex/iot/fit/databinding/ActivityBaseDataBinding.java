/*
 * Abstract data binding for the base data screen: it holds five views (an image, a relative
 * layout, a sliding tab bar and two text views), and exposes a click handler and a screen state as
 * bindable variables. The views are fixed in the constructor, while the two variables can be
 * replaced later.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.datapage.BaseDataActivity;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityBaseDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @Bindable
  public BaseDataActivity.BindingHandler clickHandler;

  @Bindable
  public BaseDataActivity.BaseDataState baseDataState;

  public ActivityBaseDataBinding(Object _bindingComponent, View _root, ImageView imageView,
      RelativeLayout relativeLayout, SlidingTabLayout slidingTabLayout, TextView firstTextView,
      TextView secondTextView) {
    // The 5 is the number of observable fields that a subclass can register, passed to
    // ViewDataBinding.
    super(_bindingComponent, _root, 5);
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.slidingTabLayout = slidingTabLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }
}
