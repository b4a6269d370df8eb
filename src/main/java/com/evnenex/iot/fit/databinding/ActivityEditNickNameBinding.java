/*
 * Base type for a layout with one ClearEditText, holding that view and the three bindable
 * variables a subclass reads when it binds.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.account.EditNickNameActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.evnenex.iot.fit.widgets.ClearEditText;

import handler.BackClickHandler;

public abstract class ActivityEditNickNameBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText nickNameEdit;

  @Bindable
  public EditNickNameActivity.EditNickNameState mState;

  @Bindable
  public BackClickHandler mClickProxy;

  @Bindable
  public NavBarState mNavBarState;

  public ActivityEditNickNameBinding(Object _bindingComponent, View _root,
      ClearEditText nickNameEdit) {
    // The 1 reserves one local observable slot, which the subclass uses for the State it watches.
    super(_bindingComponent, _root, 1);
    this.nickNameEdit = nickNameEdit;
  }
}
