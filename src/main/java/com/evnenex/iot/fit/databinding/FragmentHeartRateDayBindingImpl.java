/*
 * Binds a heart-rate day screen's layout to a HeartRateDayFragment.DataState: three summary texts,
 * a container shown only when there is data, five progress bars each with a percent text, and a
 * columnar chart. setVariable stores the state object, and onFieldChange reacts to any of its
 * fifteen observable fields. Both only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the instance lock, re-reads only the
 * fields whose bits are set, re-registers listeners on them and pushes the values into the views.
 * Bits 0x1 through 0x4000 each stand for one field, 0x8000 for the state object itself and 0x10000
 * for a full refresh, and every view update also fires on those last two bits.
 */
package com.evnenex.iot.fit.databinding;

import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindingAdapters;
import app.watch.settings.AxisLabels;

import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.iot.fit.ui.datapage.heart.HeartRateDayFragment;
import com.blankj.utilcode.util.SizeUtils;
import com.kunminx.architecture.BR;

public class FragmentHeartRateDayBindingImpl extends FragmentHeartRateDayBinding  {

    /**
     * Starts with every bit set, so hasPendingBindings reports true from the moment the object
     * exists; the constructor's invalidateAll then narrows it to the full-refresh bit 0x10000.
     */
    public long mDirtyFlags = -1L;
    /**
     * The three summary texts, filled from firstValue, secondValue and thirdValue; they have no
     * field on the superclass, so they are kept here.
     */
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    /**
     * Container whose visibility follows the hasData field.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView5;

    public FragmentHeartRateDayBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The bindings array is sized for 16 views, indices 0 to 15, with index 0 the
        // NestedScrollView that forms the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, null));
    }
    private FragmentHeartRateDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets its named views by array index, and the index order differs from the
        // name order; for example, value1Bar comes from index 7 and value5Bar from index 15.
        super(bindingComponent, root
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.evnenex.iot.fit.widgets.LineColumnarGraphView) bindings[1]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        // Views 2 to 5 are cast and kept locally, and each has its tag cleared like the views
        // passed to the superclass.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.value5Bar.setTag(null);
        this.value4Bar.setTag(null);
        this.value1Bar.setTag(null);
        this.value2Bar.setTag(null);
        this.value3Bar.setTag(null);
        this.percent5Text.setTag(null);
        this.percent4Text.setTag(null);
        this.percent1Text.setTag(null);
        this.percent2Text.setTag(null);
        this.percent3Text.setTag(null);
        this.chartView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first rebind pushes every state value into the views even
        // before any field changes.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, drops any pending per-field bits, but nothing is lost
                // because 0x10000 is part of every mask that executeBindings tests.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial -1 before the constructor runs
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id leaves the binding untouched and returns
        // false.
        if (BR.vm == variableId) {
            // A value of the wrong type throws ClassCastException here; null is allowed, and the
            // next rebind then shows null texts, zero progress and a false hasData.
            this.mDataState = (com.evnenex.iot.fit.ui.datapage.heart.HeartRateDayFragment.DataState) variable;
            synchronized(this) {
                // Bit 0x8000 is in every mask, so a new state object makes every field get re-read
                // and re-registered on the next pass.
                mDirtyFlags |= 0x8000L;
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
        // Each localFieldId matches the id passed to updateRegistration in executeBindings, and
        // the bit it sets is 1 shifted left by that id; for example, id 6, chartData, sets 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeDataStateValue4((com.kunminx.architecture.ui.state.State) object, fieldId);
            case 1 :
                return onChangeDataStatePercent4((com.kunminx.architecture.ui.state.State) object, fieldId);
            case 2 :
                return onChangeDataStatePercent3((com.kunminx.architecture.ui.state.State) object, fieldId);
            case 3 :
                return onChangeDataStatePercent5((com.kunminx.architecture.ui.state.State) object, fieldId);
            case 4 :
                return onChangeDataStateFirstValue((com.kunminx.architecture.ui.state.State) object, fieldId);
            case 5 :
                return onChangeDataStateValue1((com.kunminx.architecture.ui.state.State) object, fieldId);
            case 6 :
                return onChangeDataStateChartData((com.kunminx.architecture.ui.state.State) object, fieldId);
            case 7 :
                return onChangeDataStateValue5((com.kunminx.architecture.ui.state.State) object, fieldId);
            case 8 :
                return onChangeDataStatePercent2((com.kunminx.architecture.ui.state.State) object, fieldId);
            case 9 :
                return onChangeDataStatePercent1((com.kunminx.architecture.ui.state.State) object, fieldId);
            case 10 :
                return onChangeDataStateHasData((com.kunminx.architecture.ui.state.State) object, fieldId);
            case 11 :
                return onChangeDataStateThirdValue((com.kunminx.architecture.ui.state.State) object, fieldId);
            case 12 :
                return onChangeDataStateValue2((com.kunminx.architecture.ui.state.State) object, fieldId);
            case 13 :
                return onChangeDataStateSecondValue((com.kunminx.architecture.ui.state.State) object, fieldId);
            case 14 :
                return onChangeDataStateValue3((com.kunminx.architecture.ui.state.State) object, fieldId);
        }
        // Unknown ids are ignored and report that nothing changed.
        return false;
    }
    private boolean onChangeDataStateValue4(com.kunminx.architecture.ui.state.State DataStateValue4, int fieldId) {
        // Only a whole-value notification counts, which is the BR._all id that ObservableField
        // sends when its value is set; any other property id returns false without marking dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStatePercent4(com.kunminx.architecture.ui.state.State DataStatePercent4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStatePercent3(com.kunminx.architecture.ui.state.State DataStatePercent3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStatePercent5(com.kunminx.architecture.ui.state.State DataStatePercent5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStateFirstValue(com.kunminx.architecture.ui.state.State DataStateFirstValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStateValue1(com.kunminx.architecture.ui.state.State DataStateValue1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStateChartData(com.kunminx.architecture.ui.state.State DataStateChartData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStateValue5(com.kunminx.architecture.ui.state.State DataStateValue5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStatePercent2(com.kunminx.architecture.ui.state.State DataStatePercent2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStatePercent1(com.kunminx.architecture.ui.state.State DataStatePercent1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 leads only to the visibility update of mboundView5, whose mask is 0x18400.
     */
    private boolean onChangeDataStateHasData(com.kunminx.architecture.ui.state.State DataStateHasData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStateThirdValue(com.kunminx.architecture.ui.state.State DataStateThirdValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStateValue2(com.kunminx.architecture.ui.state.State DataStateValue2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStateSecondValue(com.kunminx.architecture.ui.state.State DataStateSecondValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStateValue3(com.kunminx.architecture.ui.state.State DataStateValue3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the same lock the setters use, so a change that
            // arrives while binding runs sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block below uses the same state object even if setVariable runs
        // meanwhile.
        HeartRateDayFragment.DataState dataState = mDataState;
        // These defaults are what the views receive when the state or a field is null: 0 for bars,
        // false for visibility and null for texts and chart data.
        int dataStateValue4Get = 0;
        String dataStatePercent4Get = null;
        String dataStatePercent3Get = null;
        String dataStatePercent5Get = null;
        String dataStateFirstValueGet = null;
        int dataStateValue1Get = 0;
        AxisLabels dataStateChartDataGet = null;
        int dataStateValue5Get = 0;
        String dataStatePercent2Get = null;
        String dataStatePercent1Get = null;
        boolean dataStateHasDataGet = false;
        String dataStateThirdValueGet = null;
        int dataStateValue2Get = 0;
        String dataStateSecondValueGet = null;
        int dataStateValue3Get = 0;

        // Mask 0x1ffff covers all 17 flag bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            // Each mask is the field's own bit plus 0x8000 and 0x10000; for example, if only
            // percent3 changed, the flags are 0x4, so 0x4 & 0x18004 is nonzero and percent3 is
            // read, while 0x4 & 0x18002 is zero and percent4 is skipped.
            if ((dirtyFlags & 0x18001L) != 0) {
                ObservableField dataStateValue4 = null;
                if (dataState != null) {
                    dataStateValue4 = dataState.value4;
                }
                // Re-registers the listener for local id 0 on the current field object, so a
                // replaced state object stops driving this binding through its old field.
                updateRegistration(0, dataStateValue4);
                // safeUnbox turns a missing field or a null value into 0.
                dataStateValue4Get = ViewDataBinding.safeUnbox(dataStateValue4 != null ? (Integer) dataStateValue4.get() : null);
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                ObservableField dataStatePercent4 = null;
                if (dataState != null) {
                    dataStatePercent4 = dataState.percent4;
                }
                updateRegistration(1, dataStatePercent4);
                if (dataStatePercent4 != null) {
                    dataStatePercent4Get = (String) dataStatePercent4.get();
                }
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                ObservableField dataStatePercent3 = null;
                if (dataState != null) {
                    dataStatePercent3 = dataState.percent3;
                }
                updateRegistration(2, dataStatePercent3);
                if (dataStatePercent3 != null) {
                    dataStatePercent3Get = (String) dataStatePercent3.get();
                }
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                ObservableField dataStatePercent5 = null;
                if (dataState != null) {
                    dataStatePercent5 = dataState.percent5;
                }
                updateRegistration(3, dataStatePercent5);
                if (dataStatePercent5 != null) {
                    dataStatePercent5Get = (String) dataStatePercent5.get();
                }
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                ObservableField dataStateFirstValue = null;
                if (dataState != null) {
                    dataStateFirstValue = dataState.firstValue;
                }
                updateRegistration(4, dataStateFirstValue);
                if (dataStateFirstValue != null) {
                    dataStateFirstValueGet = (String) dataStateFirstValue.get();
                }
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                ObservableField dataStateValue1 = null;
                if (dataState != null) {
                    dataStateValue1 = dataState.value1;
                }
                updateRegistration(5, dataStateValue1);
                dataStateValue1Get = ViewDataBinding.safeUnbox(dataStateValue1 != null ? (Integer) dataStateValue1.get() : null);
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                ObservableField dataStateChartData = null;
                if (dataState != null) {
                    dataStateChartData = dataState.chartData;
                }
                updateRegistration(6, dataStateChartData);
                // dataStateChartDataGet stays null when the state or its chartData field is
                // missing.
                if (dataStateChartData != null) {
                    dataStateChartDataGet = (AxisLabels) dataStateChartData.get();
                }
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                ObservableField dataStateValue5 = null;
                if (dataState != null) {
                    dataStateValue5 = dataState.value5;
                }
                updateRegistration(7, dataStateValue5);
                dataStateValue5Get = ViewDataBinding.safeUnbox(dataStateValue5 != null ? (Integer) dataStateValue5.get() : null);
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                ObservableField dataStatePercent2 = null;
                if (dataState != null) {
                    dataStatePercent2 = dataState.percent2;
                }
                updateRegistration(8, dataStatePercent2);
                if (dataStatePercent2 != null) {
                    dataStatePercent2Get = (String) dataStatePercent2.get();
                }
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                ObservableField dataStatePercent1 = null;
                if (dataState != null) {
                    dataStatePercent1 = dataState.percent1;
                }
                updateRegistration(9, dataStatePercent1);
                if (dataStatePercent1 != null) {
                    dataStatePercent1Get = (String) dataStatePercent1.get();
                }
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                ObservableField dataStateHasData = null;
                if (dataState != null) {
                    dataStateHasData = dataState.hasData;
                }
                updateRegistration(10, dataStateHasData);
                // A missing field or a null Boolean becomes false.
                dataStateHasDataGet = ViewDataBinding.safeUnbox(dataStateHasData != null ? (Boolean) dataStateHasData.get() : null);
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                ObservableField dataStateThirdValue = null;
                if (dataState != null) {
                    dataStateThirdValue = dataState.thirdValue;
                }
                updateRegistration(11, dataStateThirdValue);
                if (dataStateThirdValue != null) {
                    dataStateThirdValueGet = (String) dataStateThirdValue.get();
                }
            }
            // 0x19000 is bit 0x1000 for value2 plus the state and full-refresh bits.
            if ((dirtyFlags & 0x19000L) != 0) {
                ObservableField dataStateValue2 = null;
                if (dataState != null) {
                    dataStateValue2 = dataState.value2;
                }
                updateRegistration(12, dataStateValue2);
                dataStateValue2Get = ViewDataBinding.safeUnbox(dataStateValue2 != null ? (Integer) dataStateValue2.get() : null);
            }
            if ((dirtyFlags & 0x1a000L) != 0) {
                ObservableField dataStateSecondValue = null;
                if (dataState != null) {
                    dataStateSecondValue = dataState.secondValue;
                }
                updateRegistration(13, dataStateSecondValue);
                if (dataStateSecondValue != null) {
                    dataStateSecondValueGet = (String) dataStateSecondValue.get();
                }
            }
            if ((dirtyFlags & 0x1c000L) != 0) {
                ObservableField dataStateValue3 = null;
                if (dataState != null) {
                    dataStateValue3 = dataState.value3;
                }
                updateRegistration(14, dataStateValue3);
                dataStateValue3Get = ViewDataBinding.safeUnbox(dataStateValue3 != null ? (Integer) dataStateValue3.get() : null);
            }
        }

        // Second phase: each view is written only when its mask matches, using the same masks as
        // the read phase, so a value is written only after it has been read.
        if ((dirtyFlags & 0x18010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, dataStateFirstValueGet);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, dataStateSecondValueGet);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, dataStateThirdValueGet);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            // Passes hasData, which is false when the field is missing, to
            // ViewBindingAdapters.bindVisible.
            ViewBindingAdapters.bindVisible(this.mboundView5, dataStateHasDataGet);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            // A bar receives 0 when its Integer field is missing or null.
            this.value5Bar.setProgress(dataStateValue5Get);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            this.value4Bar.setProgress(dataStateValue4Get);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            this.value1Bar.setProgress(dataStateValue1Get);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            this.value2Bar.setProgress(dataStateValue2Get);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            this.value3Bar.setProgress(dataStateValue3Get);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            // A percent text receives null when its field is missing.
            TextViewBindingAdapter.setText(this.percent5Text, dataStatePercent5Get);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            TextViewBindingAdapter.setText(this.percent4Text, dataStatePercent4Get);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            TextViewBindingAdapter.setText(this.percent1Text, dataStatePercent1Get);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            TextViewBindingAdapter.setText(this.percent2Text, dataStatePercent2Get);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            TextViewBindingAdapter.setText(this.percent3Text, dataStatePercent3Get);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            // Builds one column label per chart entry from ColumnarItem.getLabel, so every entry
            // must be a ColumnarItem or the cast throws ClassCastException; for example, 24
            // entries give a 24-slot labels array.
            final String[] labels = new String[dataStateChartDataGet.entries.size()];
            for (int i = 0; i < dataStateChartDataGet.entries.size(); i++) {
                labels[i] = ((ColumnarItem) dataStateChartDataGet.entries.get(i)).getLabel();
            }
            // The axis labels are taken from chartData.labels as the same array reference, not a
            // copy.
            final String[] bottoms = dataStateChartDataGet.labels;
            // 50dp converted to pixels for the current screen; for example, at density 2.0 this
            // gives 100.
            int axisWidth = SizeUtils.dp2px(50.0F);
            // configure the graph's axes and styling, then redraw before handing over the columns
            this.chartView.columnLabels = labels;
            this.chartView.axisLabels = bottoms;
            this.chartView.gridColor = -2565928;
            this.chartView.labelColor = -10066330;
            this.chartView.labelTextSize = 0.0F;
            this.chartView.gridLineCount = 7;
            this.chartView.baseValue = 60;
            this.chartView.axisWidth = axisWidth;
            this.chartView.horizontalPadding = 20;
            this.chartView.verticalPadding = 20;
            // The label text size ends up as 10dp in pixels from the chart's display metrics; for
            // example, 30.0 at density 3.0.
            this.chartView.labelTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, this.chartView.getResources().getDisplayMetrics());
            this.chartView.invalidate();
            // The columns are handed over last, after every axis and style property above has been
            // set.
            this.chartView.setItems(dataStateChartDataGet.entries);
        }
    }
}
