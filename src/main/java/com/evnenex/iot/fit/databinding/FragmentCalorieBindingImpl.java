/*
 * Binds the calorie page: five text views and a columnar graph show values from the
 * CalorieFragment.DataState set as variable vm. Each of the state's five observable State fields
 * has a slot from 0 to 4 and a dirty bit from 0x1 to 0x10, while 0x20 marks a new dataState and
 * 0x40 a full rebind. executeBindings takes and clears the bits, re-registers and reads only the
 * affected fields, then writes them to the views.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnenex.iot.fit.ui.datapage.calorie.CalorieFragment;
import com.evnenex.iot.fit.widgets.VerticalColumnarGraphView;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.state.State;

import app.binding.ViewBindingAdapters;
import app.watch.settings.AxisLabels;

public class FragmentCalorieBindingImpl extends FragmentCalorieBinding {

  /**
   * Starts with every bit set, but invalidateAll in the constructor narrows it to 0x40.
   */
  public long dirtyFlags = -1L;
  @NonNull
  public final TextView firstTextView;
  @NonNull
  public final TextView secondTextView;
  @NonNull
  public final TextView thirdTextView;
  @NonNull
  public final TextView fourthTextView;
  @NonNull
  public final TextView fifthTextView;

  public FragmentCalorieBindingImpl(@NonNull View root,
                                    @Nullable DataBindingComponent bindingComponent) {
    // Seven views are collected; neither included layouts nor untagged views with ids are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent,  root, 7, null, null));
  }

  private FragmentCalorieBindingImpl(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
    // bindings[1] must be a VerticalColumnarGraphView and slots 2 to 6 TextViews, or the casts
    // throw ClassCastException.
    super(bindingComponent, root, (VerticalColumnarGraphView) bindings[1]);
    ((NestedScrollView) bindings[0]).setTag(null);
    this.firstTextView = (TextView) bindings[2];
    this.firstTextView.setTag(null);
    this.secondTextView = (TextView) bindings[3];
    this.secondTextView.setTag(null);
    this.thirdTextView = (TextView) bindings[4];
    this.thirdTextView.setTag(null);
    this.fourthTextView = (TextView) bindings[5];
    this.fourthTextView.setTag(null);
    this.fifthTextView = (TextView) bindings[6];
    this.fifthTextView.setTag(null);
    this.graphView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x40 is part of every mask in executeBindings, so this single bit makes one pass refresh
        // all views.
        dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false; the stored value is read back as this.dataState at the start of
    // executeBindings.
    if (BR.vm == variableId) {
        this.dataState = (CalorieFragment.DataState) variable;
        synchronized(this) {
          dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots match the updateRegistration calls: 0 secondaryValue, 1 tertiaryValue, 2 primaryValue,
    // 3 unitLabel, 4 chartData.
    switch (localFieldId) {
      case 0 :
        return onChangeDataStateGoalTime((State<String>) object, fieldId);
      case 1 :
        return onChangeDataStateTime((State<String>) object, fieldId);
      case 2 :
        return onChangeDataStateGoal((State<String>) object, fieldId);
      case 3 :
        return onChangeDataStateUnit((State<String>) object, fieldId);
      case 4 :
        return onChangeDataStateAxisLabels((State<AxisLabels>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDataStateGoalTime(State<String> DataStateGoalTime, int fieldId) {
    // Only whole-value notifications mark a field dirty; any other property id returns false and
    // causes no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataStateTime(State<String> DataStateTime, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataStateGoal(State<String> DataStateGoal, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataStateUnit(State<String> DataStateUnit, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataStateAxisLabels(State<AxisLabels> DataStateAxisLabels, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // Copying and clearing under the lock lets a change that arrives during this pass set bits for
    // the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CalorieFragment.DataState dataState = this.dataState;
    java.lang.String dataStateGoalGet = null;
    java.lang.String dataStateTimeGet = null;
    java.lang.String dataStateUnitGet = null;
    java.lang.String dataStateGoalTimeGet = null;
    AxisLabels dataStateAxisLabelsGet = null;

    // 0x7f covers every bit. Each inner block tests its own field bit plus 0x20 and 0x40; for
    // example 0x61 refreshes secondaryValue on its own change, a new dataState or a full rebind.
    if ((dirtyFlags & 0x7fL) != 0) {
        if ((dirtyFlags & 0x61L) != 0) {
                State<java.lang.String> dataStateGoalTime = null;
                if (dataState != null) {
                    // read dataState.secondaryValue
                    dataStateGoalTime = dataState.secondaryValue;
                }
                // With no dataState this passes null, dropping the old registration, and the value
                // stays null.
                updateRegistration(0, dataStateGoalTime);
                if (dataStateGoalTime != null) {
                    // read dataState.secondaryValue.get()
                    dataStateGoalTimeGet = dataStateGoalTime.get();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {
                State<java.lang.String> dataStateTime = null;
                if (dataState != null) {
                    // read dataState.tertiaryValue
                    dataStateTime = dataState.tertiaryValue;
                }
                updateRegistration(1, dataStateTime);
                if (dataStateTime != null) {
                    // read dataState.tertiaryValue.get()
                    dataStateTimeGet = dataStateTime.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {
                State<java.lang.String> dataStateGoal = null;
                if (dataState != null) {
                    // read dataState.primaryValue
                    dataStateGoal = dataState.primaryValue;
                }
                updateRegistration(2, dataStateGoal);
                if (dataStateGoal != null) {
                    // read dataState.primaryValue.get()
                    dataStateGoalGet = dataStateGoal.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {
                State<java.lang.String> dataStateUnit = null;
                if (dataState != null) {
                    // read dataState.unitLabel
                    dataStateUnit = dataState.unitLabel;
                }
                updateRegistration(3, dataStateUnit);
                if (dataStateUnit != null) {
                    // read dataState.unitLabel.get()
                    dataStateUnitGet = dataStateUnit.get();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {
                State<AxisLabels> dataStateAxisLabels = null;
                if (dataState != null) {
                    // read dataState.chartData
                    dataStateAxisLabels = dataState.chartData;
                }
                updateRegistration(4, dataStateAxisLabels);
                if (dataStateAxisLabels != null) {
                    // read dataState.chartData.get()
                    dataStateAxisLabelsGet = dataStateAxisLabels.get();
                }
        }
    }
    // With no dataState every value is null, and setText then shows empty text.
    if ((dirtyFlags & 0x64L) != 0) {
        TextViewBindingAdapter.setText(this.firstTextView, dataStateGoalGet);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        // unitLabel is shown twice, in both secondTextView and fourthTextView.
        TextViewBindingAdapter.setText(this.secondTextView, dataStateUnitGet);
        TextViewBindingAdapter.setText(this.fourthTextView, dataStateUnitGet);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        TextViewBindingAdapter.setText(this.thirdTextView, dataStateGoalTimeGet);
    }
    if ((dirtyFlags & 0x62L) != 0) {
        TextViewBindingAdapter.setText(this.fifthTextView, dataStateTimeGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {
        // The axis labels are passed even when null, which happens when there is no dataState or
        // no chart value.
        ViewBindingAdapters.bindColumnarGraph(this.graphView, dataStateAxisLabelsGet);
    }
  }
}
