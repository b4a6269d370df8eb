/*
 * Abstract binding for the sport date-record page: it holds a RecyclerView, a date TextView and a
 * columnar graph, plus bindable fields for the data state and record adapter. The constructor
 * stores the three views and sets five observed-field slots.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenex.iot.fit.ui.adapter.SportRecordAdapter;
import com.evnenex.iot.fit.ui.sport.SportDateRecordFragment;
import com.evnenex.iot.fit.widgets.VerticalColumnarGraphView;

public abstract class FragmentSportDateRecordBinding extends ViewDataBinding {
  @Bindable
  public SportDateRecordFragment.DataState mDataState;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final VerticalColumnarGraphView graphView;

  @Bindable
  public SportRecordAdapter mRecordAdapter;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The textView argument becomes dateText.
   */
  public FragmentSportDateRecordBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, TextView textView, VerticalColumnarGraphView graphView) {
    super(_bindingComponent, _root, 5);
    this.recyclerView = recyclerView;
    this.dateText = textView;
    this.graphView = graphView;
  }
}
