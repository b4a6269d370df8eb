/*
 * Binds the activity_scand_device layout, whose root is a RelativeLayout rather than a
 * LinearLayout, to eight typed fields: a button, a ListView, an ImageView, two LinearLayouts, a
 * RecyclerView and two TextViews. Views come from inflate, which forwards to bind, or from bind on
 * an existing root. The eight lookups run in a fixed order and bind stops at the first one that
 * fails, so a returned binding always holds every view.
 */
package com.evnenex.iot.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnenex.iot.fit.R;

public final class ActivityScandDeviceBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return that type; bind casts the root to match.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAgain;

  @NonNull
  public final ListView deviceList;

  @NonNull
  public final ImageView ivAnSearch;

  @NonNull
  public final LinearLayout layoutFindWatch;

  @NonNull
  public final LinearLayout llNoFindDevice;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  private ActivityScandDeviceBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAgain,
      @NonNull ListView deviceList, @NonNull ImageView ivAnSearch,
      @NonNull LinearLayout layoutFindWatch, @NonNull LinearLayout llNoFindDevice,
      @NonNull RecyclerView recycler, @NonNull TextView tvAddress, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.deviceList = deviceList;
    this.ivAnSearch = ivAnSearch;
    this.layoutFindWatch = layoutFindWatch;
    this.llNoFindDevice = llNoFindDevice;
    this.recycler = recycler;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScandDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScandDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build the root's layout
    // params from parent without adding it. The manual add follows.
    View root = inflater.inflate(R.layout.activity_scand_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScandDeviceBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    // Each of the eight checks breaks out on null; only passing all of them reaches the return.
    missingId: {
      id = R.id.btn_again;
      Button btnAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.device_list;
      ListView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.iv_an_search;
      ImageView ivAnSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivAnSearch == null) {
        break missingId;
      }

      id = R.id.layout_find_watch;
      LinearLayout layoutFindWatch = ViewBindings.findChildViewById(rootView, id);
      if (layoutFindWatch == null) {
        break missingId;
      }

      id = R.id.ll_no_find_device;
      LinearLayout llNoFindDevice = ViewBindings.findChildViewById(rootView, id);
      if (llNoFindDevice == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The RecyclerView is looked up like any other view; bind sets neither an adapter nor a
      // layout manager on it.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ActivityScandDeviceBinding((RelativeLayout) rootView, btnAgain, deviceList,
          ivAnSearch, layoutFindWatch, llNoFindDevice, recycler, tvAddress, tvName);
    }
    // For example, with device_list present but iv_an_search absent, lookups stop at the third id,
    // and this resolves that id's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
