/*
 * Binds the heart rate page to a HeartRateFragment.DataState. Fifteen observable fields feed three
 * summary texts, a progress bar and value text for each of five rows, the visibility of the row
 * container and a columnar graph. Each field has its own dirty bit, set by onFieldChange when the
 * listener from updateRegistration fires. Setting vm and calling invalidateAll set two shared bits
 * that every update mask contains. executeBindings reads only the fields whose bits are set and
 * writes only their views, so a change to one field touches exactly one view.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnenex.iot.fit.ui.datapage.heart.HeartRateFragment;
import com.evnenex.iot.fit.widgets.VerticalColumnarGraphView;
import com.kunminx.architecture.BR;

import app.binding.ViewBindingAdapters;
import app.watch.settings.AxisLabels;

public class FragmentHeartRateBindingImpl extends FragmentHeartRateBinding {

    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final LinearLayout mboundView5;

    /**
     * Bits 0x1 to 0x4000 belong to local field ids 0 to 14, 0x8000 to the vm variable and 0x10000
     * to a full rebind. The -1 start value is overwritten by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FragmentHeartRateBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout has 16 views with no includes and no id-only views, so both tables are null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, null));
    }

    private FragmentHeartRateBindingImpl(DataBindingComponent bindingComponent, View view, Object[] os) {
        // The argument order differs from the index order. os[1] is the graph, and from os[6] to
        // os[15] the value text and progress bar alternate from the first row to the fifth, e.g.
        // os[6] is the first row's text and os[7] its bar.
        super(bindingComponent, view,
                (ProgressBar) os[15],
                (ProgressBar) os[13],
                (ProgressBar) os[7],
                (ProgressBar) os[9],
                (ProgressBar) os[11],
                (TextView) os[14],
                (TextView) os[12],
                (TextView) os[6],
                (TextView) os[8],
                (TextView) os[10],
                (VerticalColumnarGraphView) os[1]);
        ((NestedScrollView) os[0]).setTag(null);
        // Views the superclass does not hold are kept here: summary texts at 2 to 4 and the row
        // container at 5.
        this.mboundView2 = (TextView) os[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) os[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) os[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) os[5];
        this.mboundView5.setTag(null);
        this.fifthRowProgressBar.setTag(null);
        this.fourthRowProgressBar.setTag(null);
        this.firstRowProgressBar.setTag(null);
        this.secondRowProgressBar.setTag(null);
        this.thirdRowProgressBar.setTag(null);
        this.fifthRowValueText.setTag(null);
        this.fourthRowValueText.setTag(null);
        this.firstRowValueText.setTag(null);
        this.secondRowValueText.setTag(null);
        this.thirdRowValueText.setTag(null);
        this.graphView.setTag(null);
        setRootTag(view);
        // Sets 0x10000, so the first pass reads every field and writes every view.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // With no include, pending work depends on this binding's own flags alone.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10000 alone is enough, because every mask in executeBindings contains it.
            mDirtyFlags = 65536;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n maps to bit 1 << n, matching the ids passed to updateRegistration in
        // executeBindings. Any id outside 0 to 14 returns false.
        long flag;
        switch (localFieldId) {
            case 0:
                flag = 0x1L;
                break;
            case 1:
                flag = 0x2L;
                break;
            case 2:
                flag = 0x4L;
                break;
            case 3:
                flag = 0x8L;
                break;
            case 4:
                flag = 0x10L;
                break;
            case 5:
                flag = 0x20L;
                break;
            case 6:
                flag = 0x40L;
                break;
            case 7:
                flag = 0x80L;
                break;
            case 8:
                flag = 0x100L;
                break;
            case 9:
                flag = 0x200L;
                break;
            case 10:
                flag = 0x400L;
                break;
            case 11:
                flag = 0x800L;
                break;
            case 12:
                flag = 0x1000L;
                break;
            case 13:
                flag = 0x2000L;
                break;
            case 14:
                flag = 0x4000L;
                break;
            default:
                return false;
        }
        // Only a whole-field change (fieldId == 0) marks dirty, and a false return means no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only vm is accepted. Its bit 0x8000 is in every mask, so a new state rereads every field
        // and rewrites every view.
        if (BR.vm == variableId) {
            this.dataState = (HeartRateFragment.DataState) variable;
            synchronized (this) {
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
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeartRateFragment.DataState dataState = this.dataState;
        // A default is written only when its field's bit is set but the state or field is null.
        // That gives zero progress, null text, hidden rows and a null graph.
        int fourthRowProgress = 0;
        String fourthRowValue = null;
        String thirdRowValue = null;
        String fifthRowValue = null;
        String firstSummaryText = null;
        int firstRowProgress = 0;
        AxisLabels graphData = null;
        int fifthRowProgress = 0;
        String secondRowValue = null;
        String firstRowValue = null;
        boolean rowsVisible = false;
        String thirdSummaryText = null;
        int secondRowProgress = 0;
        String secondSummaryText = null;
        int thirdRowProgress = 0;

        // 0x1ffff is the union of all seventeen bits, so reads are skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            if ((dirtyFlags & 0x18001L) != 0) {
                ObservableField field = dataState != null ? dataState.value4 : null;
                // Moves listener id 0 onto this state's field, so a replaced state stops reporting
                // changes from its old field.
                updateRegistration(0, field);
                // safeUnbox turns a null Integer into 0, so the bar shows no progress.
                fourthRowProgress = ViewDataBinding.safeUnbox(field != null ? (Integer) field.get() : null);
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                ObservableField field = dataState != null ? dataState.percent4 : null;
                updateRegistration(1, field);
                fourthRowValue = field != null ? (String) field.get() : null;
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                ObservableField field = dataState != null ? dataState.percent3 : null;
                updateRegistration(2, field);
                thirdRowValue = field != null ? (String) field.get() : null;
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                ObservableField field = dataState != null ? dataState.percent5 : null;
                updateRegistration(3, field);
                fifthRowValue = field != null ? (String) field.get() : null;
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                ObservableField field = dataState != null ? dataState.firstValue : null;
                updateRegistration(4, field);
                firstSummaryText = field != null ? (String) field.get() : null;
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                ObservableField field = dataState != null ? dataState.value1 : null;
                updateRegistration(5, field);
                firstRowProgress = ViewDataBinding.safeUnbox(field != null ? (Integer) field.get() : null);
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                ObservableField field = dataState != null ? dataState.chartData : null;
                updateRegistration(6, field);
                // The whole AxisLabels object is taken as it is, and it is passed to the graph
                // below without being read here.
                graphData = field != null ? (AxisLabels) field.get() : null;
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                ObservableField field = dataState != null ? dataState.value5 : null;
                updateRegistration(7, field);
                fifthRowProgress = ViewDataBinding.safeUnbox(field != null ? (Integer) field.get() : null);
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                ObservableField field = dataState != null ? dataState.percent2 : null;
                updateRegistration(8, field);
                secondRowValue = field != null ? (String) field.get() : null;
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                ObservableField field = dataState != null ? dataState.percent1 : null;
                updateRegistration(9, field);
                firstRowValue = field != null ? (String) field.get() : null;
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                ObservableField field = dataState != null ? dataState.hasData : null;
                updateRegistration(10, field);
                // safeUnbox yields false for null, so the rows stay hidden until hasData holds
                // true.
                rowsVisible = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                ObservableField field = dataState != null ? dataState.thirdValue : null;
                updateRegistration(11, field);
                thirdSummaryText = field != null ? (String) field.get() : null;
            }
            if ((dirtyFlags & 0x19000L) != 0) {
                ObservableField field = dataState != null ? dataState.value2 : null;
                updateRegistration(12, field);
                secondRowProgress = ViewDataBinding.safeUnbox(field != null ? (Integer) field.get() : null);
            }
            if ((dirtyFlags & 0x1a000L) != 0) {
                ObservableField field = dataState != null ? dataState.secondValue : null;
                updateRegistration(13, field);
                secondSummaryText = field != null ? (String) field.get() : null;
            }
            if ((dirtyFlags & 0x1c000L) != 0) {
                ObservableField field = dataState != null ? dataState.value3 : null;
                updateRegistration(14, field);
                thirdRowProgress = ViewDataBinding.safeUnbox(field != null ? (Integer) field.get() : null);
            }
        }
        // Every view is written after all reads. Each write uses the same mask as its read, so it
        // never writes a default left from a skipped read.
        if ((dirtyFlags & 0x18010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, firstSummaryText);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, secondSummaryText);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, thirdSummaryText);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            // bindVisible gets the unboxed flag, which is false whenever the state or hasData is
            // null.
            ViewBindingAdapters.bindVisible(this.mboundView5, rowsVisible);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            this.fifthRowProgressBar.setProgress(fifthRowProgress);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            this.fourthRowProgressBar.setProgress(fourthRowProgress);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            this.firstRowProgressBar.setProgress(firstRowProgress);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            this.secondRowProgressBar.setProgress(secondRowProgress);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            this.thirdRowProgressBar.setProgress(thirdRowProgress);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            TextViewBindingAdapter.setText(this.fifthRowValueText, fifthRowValue);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            TextViewBindingAdapter.setText(this.fourthRowValueText, fourthRowValue);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            TextViewBindingAdapter.setText(this.firstRowValueText, firstRowValue);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            TextViewBindingAdapter.setText(this.secondRowValueText, secondRowValue);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            TextViewBindingAdapter.setText(this.thirdRowValueText, thirdRowValue);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            // The graph receives the whole AxisLabels object, or null when the state or the field
            // is missing.
            ViewBindingAdapters.bindColumnarGraph(this.graphView, graphData);
        }
    }
}
