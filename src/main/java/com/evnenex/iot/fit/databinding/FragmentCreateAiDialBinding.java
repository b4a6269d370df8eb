/*
 * Declares the create-AI-dial binding, which exposes no view fields, only two bindable variables:
 * the screen state and the click proxy. The 3 passed to the superclass is its observable-field
 * count.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.aidial.CreateAiDialFragment;

public abstract class FragmentCreateAiDialBinding extends ViewDataBinding {

  @Bindable
  public CreateAiDialFragment.CreateAiDialState createAiDialState;
  @Bindable
  public CreateAiDialFragment.FragmentClickProxy clickProxy;
  public FragmentCreateAiDialBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 3);
  }
}
