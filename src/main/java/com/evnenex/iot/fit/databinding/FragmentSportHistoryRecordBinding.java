/*
 * Declares the views and the SportHistoryState variable that the history-record binding fills in,
 * leaving change tracking and view writes to its subclass.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.state.SportHistoryState;
import com.evnenex.iot.fit.widgets.VerticalColumnarGraphView;

public abstract class FragmentSportHistoryRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final VerticalColumnarGraphView mGraphView;

  @Bindable
  public SportHistoryState mState;

  public FragmentSportHistoryRecordBinding(Object _bindingComponent, View _root,
      TextView TvTitle, VerticalColumnarGraphView GraphView) {
    // 4 is the number of listener slots, which are ids 0 to 3 in the subclass.
    super(_bindingComponent, _root, 4);
    this.mTvTitle = TvTitle;
    this.mGraphView = GraphView;
  }
}
