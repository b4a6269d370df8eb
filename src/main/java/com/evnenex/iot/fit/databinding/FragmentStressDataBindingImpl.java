/*
 * Binds a StressDataFragment.DataState to the stress data layout: four progress bars take the
 * integers levelValue1 to levelValue4, four text views take the levelPercent1 to levelPercent4
 * strings, three more take the average, max and min strings, and the graph takes chartData through
 * ViewBindingAdapters.bindColumnarGraph. setVariable and the twelve change handlers only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears the bits and updates
 * just the views whose masks match. Bits 0 to 11 match local ids 0 to 11, bit 12 marks a new
 * DataState and bit 13 a full invalidation, so every mask is 0x3000 plus one field bit.
 */
package com.evnenex.iot.fit.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.state.State;

import app.watch.settings.AxisLabels;

import app.binding.ViewBindingAdapters;

public class FragmentStressDataBindingImpl extends FragmentStressDataBinding  {

    // views
    @NonNull
    public final android.widget.ProgressBar mboundView10;
    /**
     * Slots kept only here: 8, 10 and 12 are progress bars for levelValue2, levelValue3 and
     * levelValue4; 7, 9 and 11 are text views for levelPercent2, levelPercent3 and levelPercent4;
     * 2, 3 and 4 show the average, max and min text.
     */
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.ProgressBar mboundView12;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.ProgressBar mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;

    /**
     * Collects the layout's views into a thirteen-slot array, slots 0 to 12, the highest being
     * mboundView12; null is passed for the id table.
     */
    public FragmentStressDataBindingImpl(@NonNull android.view.View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, null));
    }
    private FragmentStressDataBindingImpl(java.lang.Object bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Slots 6, 5 and 1 become the base class's progressBar, valueText and graphView, in that
        // constructor order; slot 0 is the NestedScrollView root, whose tag is cleared, and the
        // other nine slots go to fields here.
        super(bindingComponent, root
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.evnenex.iot.fit.widgets.VerticalColumnarGraphView) bindings[1]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        this.mboundView10 = (android.widget.ProgressBar) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ProgressBar) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBar.setTag(null);
        this.valueText.setTag(null);
        this.graphView.setTag(null);
        setRootTag(root);
        // The first full bind is scheduled only after every view field is assigned; it also
        // replaces the all-ones starting value of mDirtyFlags with 0x2000.
        invalidateAll();
    }

    /**
     * Sets only bit 13, dropping other pending bits; 0x2000 is in every view mask, so the next
     * pass re-reads and re-registers all twelve observables and rewrites all twelve bound views.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * True from any change until executeBindings clears the flags; each access to mDirtyFlags in
     * this class holds the lock on this.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.vm is handled: the DataState is stored (null allowed), bit 12 is set, BR.vm
     * listeners are notified and a rebind is requested. Any other id returns false with nothing
     * changed, and an object of another type makes the cast throw ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id of the state variable
        if (BR.vm == variableId) {
            this.mDataState = (com.evnenex.iot.fit.ui.datapage.stress.StressDataFragment.DataState) variable;
            synchronized(this) {
                // Bit 12 is ORed in, keeping pending field bits; since it is in every mask, all
                // twelve observables of the new DataState are read and re-registered on the next
                // pass.
                mDirtyFlags |= 0x1000L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Local ids follow registration order rather than field names: 0 levelValue1, 1 levelValue4, 2
     * minText, 3 levelPercent1, 4 levelValue3, 5 maxText, 6 levelValue2, 7 averageText, 8
     * levelPercent3, 9 levelPercent4, 10 chartData, 11 levelPercent2. Each id must match its
     * updateRegistration call and its dirty bit, or a change would redraw the wrong view.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataStateLevelValue1((State<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeDataStateLevelValue4((State<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeDataStateMinText((State<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataStateLevelPercent1((State<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataStateLevelValue3((State<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeDataStateMaxText((State<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDataStateLevelValue2((State<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeDataStateAverageText((State<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeDataStateLevelPercent3((State<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeDataStateLevelPercent4((State<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeDataStateChartData((State<AxisLabels>) object, fieldId);
            case 11 :
                return onChangeDataStateLevelPercent2((State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeDataStateLevelValue1(State<java.lang.Integer> DataStateLevelValue1, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0 and asks for a rebind; other field ids
        // return false and leave the bar alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStateLevelValue4(State<java.lang.Integer> DataStateLevelValue4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStateMinText(State<java.lang.String> DataStateMinText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStateLevelPercent1(State<java.lang.String> DataStateLevelPercent1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStateLevelValue3(State<java.lang.Integer> DataStateLevelValue3, int fieldId) {
        // Bit 0x10 for levelValue3 feeds the 0x3010 mask, which sets the progress of mboundView10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStateMaxText(State<java.lang.String> DataStateMaxText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStateLevelValue2(State<java.lang.Integer> DataStateLevelValue2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStateAverageText(State<java.lang.String> DataStateAverageText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStateLevelPercent3(State<java.lang.String> DataStateLevelPercent3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStateLevelPercent4(State<java.lang.String> DataStateLevelPercent4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) is the only field flag that redraws the graph; the other handlers use bits 0
     * to 11 in the same way.
     */
    private boolean onChangeDataStateChartData(State<AxisLabels> DataStateChartData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataStateLevelPercent2(State<java.lang.String> DataStateLevelPercent2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The bits are copied and cleared under the lock, so a change arriving while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // DataState is read once, so every block in this pass uses the same object even if
            // setVariable replaces it meanwhile.
            com.evnenex.iot.fit.ui.datapage.stress.StressDataFragment.DataState dataState = mDataState;
        java.lang.String dataStateLevelPercent4Get = null;
        java.lang.String dataStateLevelPercent2Get = null;
        java.lang.Integer dataStateLevelValue2Get = null;
        java.lang.Integer dataStateLevelValue4Get = null;
        java.lang.String dataStateLevelPercent3Get = null;
        java.lang.Integer dataStateLevelValue1Get = null;
        java.lang.String dataStateLevelPercent1Get = null;
        java.lang.String dataStateMinTextGet = null;
        java.lang.String dataStateAverageTextGet = null;
        java.lang.String dataStateMaxTextGet = null;
        AxisLabels dataStateChartDataGet = null;
        java.lang.Integer dataStateLevelValue3Get = null;
        // Each local stays null unless its block runs, and each write below uses the same mask as
        // the block that fills its value.
        androidx.databinding.ObservableField<java.lang.Integer> dataStateLevelValue1 = null;
        androidx.databinding.ObservableField<AxisLabels> dataStateChartData = null;
        androidx.databinding.ObservableField<java.lang.Integer> dataStateLevelValue4 = null;
        androidx.databinding.ObservableField<java.lang.String> dataStateMinText = null;
        androidx.databinding.ObservableField<java.lang.String> dataStateLevelPercent1 = null;
        androidx.databinding.ObservableField<java.lang.Integer> dataStateLevelValue3 = null;
        androidx.databinding.ObservableField<java.lang.String> dataStateMaxText = null;
        androidx.databinding.ObservableField<java.lang.Integer> dataStateLevelValue2 = null;
        androidx.databinding.ObservableField<java.lang.String> dataStateAverageText = null;
        androidx.databinding.ObservableField<java.lang.String> dataStateLevelPercent3 = null;
        androidx.databinding.ObservableField<java.lang.String> dataStateLevelPercent4 = null;
        androidx.databinding.ObservableField<java.lang.String> dataStateLevelPercent2 = null;

        // 0x3fff covers bits 0 to 13; every inner mask is a subset of it, so with no bits set
        // nothing is read.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // 0x3001 is levelValue1 (bit 0), a new DataState (bit 12) or a full invalidation (bit
            // 13).
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (dataState != null) {
                        // read dataState.levelValue1
                        dataStateLevelValue1 = dataState.levelValue1;
                    }
                    // Moves local id 0's listener onto the current observable, off one from a
                    // replaced DataState; with a null DataState it gets null, the listener is
                    // dropped and the value stays null.
                    updateRegistration(0, dataStateLevelValue1);


                    if (dataStateLevelValue1 != null) {
                        // read dataState.levelValue1.get()
                        dataStateLevelValue1Get = dataStateLevelValue1.get();
                    }
            }
            // 0x3002 covers levelValue4, registered as local id 1 though it is the fourth level;
            // its value reaches mboundView12.
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (dataState != null) {
                        // read dataState.levelValue4
                        dataStateLevelValue4 = dataState.levelValue4;
                    }
                    updateRegistration(1, dataStateLevelValue4);


                    if (dataStateLevelValue4 != null) {
                        // read dataState.levelValue4.get()
                        dataStateLevelValue4Get = dataStateLevelValue4.get();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (dataState != null) {
                        // read dataState.minText
                        dataStateMinText = dataState.minText;
                    }
                    updateRegistration(2, dataStateMinText);


                    if (dataStateMinText != null) {
                        // read dataState.minText.get()
                        dataStateMinTextGet = dataStateMinText.get();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (dataState != null) {
                        // read dataState.levelPercent1
                        dataStateLevelPercent1 = dataState.levelPercent1;
                    }
                    updateRegistration(3, dataStateLevelPercent1);


                    if (dataStateLevelPercent1 != null) {
                        // read dataState.levelPercent1.get()
                        dataStateLevelPercent1Get = dataStateLevelPercent1.get();
                    }
            }
            // Example: when levelValue3 reports BR._all, onFieldChange gets local id 4 and sets
            // 0x10. The next pass has dirtyFlags 0x10, so only this block and the 0x3010 write
            // run, and the progress of mboundView10 is updated while the other eleven views are
            // untouched.
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (dataState != null) {
                        // read dataState.levelValue3
                        dataStateLevelValue3 = dataState.levelValue3;
                    }
                    updateRegistration(4, dataStateLevelValue3);


                    if (dataStateLevelValue3 != null) {
                        // read dataState.levelValue3.get()
                        dataStateLevelValue3Get = dataStateLevelValue3.get();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (dataState != null) {
                        // read dataState.maxText
                        dataStateMaxText = dataState.maxText;
                    }
                    updateRegistration(5, dataStateMaxText);


                    if (dataStateMaxText != null) {
                        // read dataState.maxText.get()
                        dataStateMaxTextGet = dataStateMaxText.get();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (dataState != null) {
                        // read dataState.levelValue2
                        dataStateLevelValue2 = dataState.levelValue2;
                    }
                    updateRegistration(6, dataStateLevelValue2);


                    if (dataStateLevelValue2 != null) {
                        // read dataState.levelValue2.get()
                        dataStateLevelValue2Get = dataStateLevelValue2.get();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (dataState != null) {
                        // read dataState.averageText
                        dataStateAverageText = dataState.averageText;
                    }
                    updateRegistration(7, dataStateAverageText);


                    if (dataStateAverageText != null) {
                        // read dataState.averageText.get()
                        dataStateAverageTextGet = dataStateAverageText.get();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (dataState != null) {
                        // read dataState.levelPercent3
                        dataStateLevelPercent3 = dataState.levelPercent3;
                    }
                    updateRegistration(8, dataStateLevelPercent3);


                    if (dataStateLevelPercent3 != null) {
                        // read dataState.levelPercent3.get()
                        dataStateLevelPercent3Get = dataStateLevelPercent3.get();
                    }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (dataState != null) {
                        // read dataState.levelPercent4
                        dataStateLevelPercent4 = dataState.levelPercent4;
                    }
                    updateRegistration(9, dataStateLevelPercent4);


                    if (dataStateLevelPercent4 != null) {
                        // read dataState.levelPercent4.get()
                        dataStateLevelPercent4Get = dataStateLevelPercent4.get();
                    }
            }
            // The chart is registered as local id 10 and reaches the graph through mask 0x3400; a
            // null DataState leaves the chart value null, which is still passed to
            // bindColumnarGraph.
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (dataState != null) {
                        // read dataState.chartData
                        dataStateChartData = dataState.chartData;
                    }
                    updateRegistration(10, dataStateChartData);


                    if (dataStateChartData != null) {
                        // read dataState.chartData.get()
                        dataStateChartDataGet = dataStateChartData.get();
                    }
            }
            // levelPercent2 is local id 11, the last registered, so its bit 0x800 sits just below
            // the DataState bit 0x1000.
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (dataState != null) {
                        // read dataState.levelPercent2
                        dataStateLevelPercent2 = dataState.levelPercent2;
                    }
                    updateRegistration(11, dataStateLevelPercent2);


                    if (dataStateLevelPercent2 != null) {
                        // read dataState.levelPercent2.get()
                        dataStateLevelPercent2Get = dataStateLevelPercent2.get();
                    }
            }
        }
        // safeUnbox turns a null Integer, from a null DataState, observable or value, into 0, so
        // the bar is set to zero progress instead of a NullPointerException being thrown on
        // unboxing.
        if ((dirtyFlags & 0x3010L) != 0) {

            this.mboundView10.setProgress(androidx.databinding.ViewDataBinding.safeUnbox(dataStateLevelValue3Get));
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, dataStateLevelPercent4Get);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            this.mboundView12.setProgress(androidx.databinding.ViewDataBinding.safeUnbox(dataStateLevelValue4Get));
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataStateAverageTextGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataStateMaxTextGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataStateMinTextGet);
        }
        // levelPercent2 (bit 11) fills mboundView7, while levelValue2 below (bit 6) fills
        // mboundView8, so the two parts of the second level redraw separately.
        if ((dirtyFlags & 0x3800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataStateLevelPercent2Get);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            this.mboundView8.setProgress(androidx.databinding.ViewDataBinding.safeUnbox(dataStateLevelValue2Get));
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dataStateLevelPercent3Get);
        }
        // The first level uses the base class's progressBar and valueText rather than fields of
        // this class, unlike levels two to four.
        if ((dirtyFlags & 0x3001L) != 0) {

            this.progressBar.setProgress(androidx.databinding.ViewDataBinding.safeUnbox(dataStateLevelValue1Get));
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, dataStateLevelPercent1Get);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            ViewBindingAdapters.bindColumnarGraph(this.graphView, dataStateChartDataGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataState.levelValue1
        flag 1 (0x2L): dataState.levelValue4
        flag 2 (0x4L): dataState.minText
        flag 3 (0x8L): dataState.levelPercent1
        flag 4 (0x10L): dataState.levelValue3
        flag 5 (0x20L): dataState.maxText
        flag 6 (0x40L): dataState.levelValue2
        flag 7 (0x80L): dataState.averageText
        flag 8 (0x100L): dataState.levelPercent3
        flag 9 (0x200L): dataState.levelPercent4
        flag 10 (0x400L): dataState.chartData
        flag 11 (0x800L): dataState.levelPercent2
        flag 12 (0x1000L): dataState
        flag 13 (0x2000L): null
    flag mapping end*/
}
