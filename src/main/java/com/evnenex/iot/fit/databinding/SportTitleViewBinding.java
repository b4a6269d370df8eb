/*
 * Declares the sport title bar's three views and two bindable variables: state for text and
 * visibility, and a handler for clicks. The subclass implements both setters and the binding pass.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.vm.NavBarState;

import handler.BackClickHandler;

public abstract class SportTitleViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView rightText;

  @Bindable
  public NavBarState mNavBarState;

  @Bindable
  public BackClickHandler mListener;

  public SportTitleViewBinding(Object _bindingComponent, View _root,
      RelativeLayout layoutRoot, TextView titleText, TextView rightText) {
    // Three observer slots, which the subclass uses as ids 0, 1 and 2 for the title, subtitle and
    // visibility fields.
    super(_bindingComponent, _root, 3);
    this.layoutRoot = layoutRoot;
    this.titleText = titleText;
    this.rightText = rightText;
  }

  public abstract void setNavBarState(@Nullable NavBarState navBarState);

  public abstract void setListener(@Nullable BackClickHandler listener);
}
