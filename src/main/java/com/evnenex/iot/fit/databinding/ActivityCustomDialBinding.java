/*
 * Abstract data binding base for the custom dial screen. The concrete subclass finds each view in
 * the inflated layout and passes it to the constructor, and the final fields then give typed
 * access to the views without findViewById. The fields are set once here and never change. If a
 * layout edit renames, removes or changes the type of one of these views, the matching field and
 * constructor parameter must change with it.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.widgets.CustomDialGridView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Views of R.layout.activity_custom_dial: back, the AI / photo / reset actions, the effect image,
 * the dial preview, the sync progress bar and sync button, and the colour grid.
 */
public abstract class ActivityCustomDialBinding extends ViewDataBinding {
  @NonNull public final LinearLayout layoutRoot;
  @NonNull public final RelativeLayout back;
  @NonNull public final TextView chooseAiImg;
  @NonNull public final TextView dialReset;
  @NonNull public final TextView dialSelectPic;
  @NonNull public final ImageView dialImage;
  @NonNull public final RoundedImageView mergeBitmap;
  @NonNull public final ProgressBar syncProgress;
  @NonNull public final TextView syncButton;
  @NonNull public final CustomDialGridView xxListView;

  public ActivityCustomDialBinding(Object _bindingComponent, View _root, LinearLayout layoutRoot,
      RelativeLayout back, TextView chooseAiImg, TextView dialReset, TextView dialSelectPic,
      ImageView dialImage, RoundedImageView mergeBitmap, ProgressBar syncProgress,
      TextView syncButton, CustomDialGridView xxListView) {
    // The 0 tells ViewDataBinding that no observable fields are tracked, so this binding has no
    // variables to watch.
    super(_bindingComponent, _root, 0);
    this.layoutRoot = layoutRoot;
    this.back = back;
    this.chooseAiImg = chooseAiImg;
    this.dialReset = dialReset;
    this.dialSelectPic = dialSelectPic;
    this.dialImage = dialImage;
    this.mergeBitmap = mergeBitmap;
    this.syncProgress = syncProgress;
    this.syncButton = syncButton;
    this.xxListView = xxListView;
  }
}
