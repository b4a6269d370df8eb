/*
 * Wraps the activity_home layout. Its RelativeLayout root holds a CustomViewPager and five groups
 * named data, device, find, mine and sport, each with a LinearLayout, an ImageView and a TextView,
 * plus one more LinearLayout, llTable. inflate builds the tree and hands the root to bind, which
 * looks up all seventeen children by ID in a fixed order and passes them to the private
 * constructor. The public final fields let callers reach any of these views without further
 * lookups, and getRoot returns the RelativeLayout itself. Any missing child makes bind throw
 * before a binding exists.
 */
package com.evnenex.iot.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.widgets.CustomViewPager;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomViewPager homeviewpager;

  @NonNull
  public final ImageView ivData;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivFind;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivSport;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final LinearLayout llFind;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final LinearLayout llSport;

  @NonNull
  public final LinearLayout llTable;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvFind;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvSport;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; each argument
   * is stored as is.
   */
  private ActivityHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomViewPager homeviewpager, @NonNull ImageView ivData,
      @NonNull ImageView ivDevice, @NonNull ImageView ivFind, @NonNull ImageView ivMine,
      @NonNull ImageView ivSport, @NonNull LinearLayout llData, @NonNull LinearLayout llDevice,
      @NonNull LinearLayout llFind, @NonNull LinearLayout llMine, @NonNull LinearLayout llSport,
      @NonNull LinearLayout llTable, @NonNull TextView tvData, @NonNull TextView tvDevice,
      @NonNull TextView tvFind, @NonNull TextView tvMine, @NonNull TextView tvSport) {
    this.rootView = rootView;
    this.homeviewpager = homeviewpager;
    this.ivData = ivData;
    this.ivDevice = ivDevice;
    this.ivFind = ivFind;
    this.ivMine = ivMine;
    this.ivSport = ivSport;
    this.llData = llData;
    this.llDevice = llDevice;
    this.llFind = llFind;
    this.llMine = llMine;
    this.llSport = llSport;
    this.llTable = llTable;
    this.tvData = tvData;
    this.tvDevice = tvDevice;
    this.tvFind = tvFind;
    this.tvMine = tvMine;
    this.tvSport = tvSport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater derive layout params for the root without adding it;
    // attachToParent is handled by the following check, which calls addView on parent and so needs
    // it non-null.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with one break,
    // keeping id as the ID being searched.
    missingId: {
      id = R.id.homeviewpager;
      CustomViewPager homeviewpager = ViewBindings.findChildViewById(rootView, id);
      if (homeviewpager == null) {
        break missingId;
      }

      id = R.id.iv_data;
      ImageView ivData = ViewBindings.findChildViewById(rootView, id);
      if (ivData == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_find;
      ImageView ivFind = ViewBindings.findChildViewById(rootView, id);
      if (ivFind == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.iv_sport;
      ImageView ivSport = ViewBindings.findChildViewById(rootView, id);
      if (ivSport == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_device;
      LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.ll_find;
      LinearLayout llFind = ViewBindings.findChildViewById(rootView, id);
      if (llFind == null) {
        break missingId;
      }

      id = R.id.ll_mine;
      LinearLayout llMine = ViewBindings.findChildViewById(rootView, id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.ll_sport;
      LinearLayout llSport = ViewBindings.findChildViewById(rootView, id);
      if (llSport == null) {
        break missingId;
      }

      id = R.id.ll_table;
      LinearLayout llTable = ViewBindings.findChildViewById(rootView, id);
      if (llTable == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_find;
      TextView tvFind = ViewBindings.findChildViewById(rootView, id);
      if (tvFind == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_sport;
      TextView tvSport = ViewBindings.findChildViewById(rootView, id);
      if (tvSport == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views; the cast means the layout's root
      // must be a RelativeLayout or this line throws ClassCastException.
      return new ActivityHomeBinding((RelativeLayout) rootView, homeviewpager, ivData, ivDevice,
          ivFind, ivMine, ivSport, llData, llDevice, llFind, llMine, llSport, llTable, tvData,
          tvDevice, tvFind, tvMine, tvSport);
    }
    // Turns the numeric ID into its resource name for the message. For example, if iv_find were
    // absent, homeviewpager, iv_data and iv_device are found, then id is R.id.iv_find and the
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
