/*
 * Binds the data page. Eight state fields drive a battery view, a progress view, an animated
 * image, a list and four texts, and a tap on the step layout opens StepActivity. Each field is
 * registered in its own slot, 0 to 7. A change marks the matching bit through onChangeStateField,
 * and executeBindings reads only the flagged fields before writing them to their views. The
 * adapter variable is set on the RecyclerView apart from the items list, and clickProxy only has
 * to be non-null for the tap to work.
 */
package com.evnenex.iot.fit.databinding;

import android.graphics.drawable.AnimationDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.architecture.BR;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.datapage.step.StepActivity;
import com.evnenex.iot.fit.ui.fragments.DataPageFragment;
import com.evnenex.iot.fit.widgets.BatteryView;
import com.evnenex.iot.fit.widgets.RoundlProgresWithNum;
import com.kunminx.architecture.ui.state.State;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.click.IndexClickListener;

import recycler.RecyclerBindingAdapters;

import java.util.List;

public class FragmentDataPageBindingImpl extends FragmentDataPageBinding implements IndexClickListener.IndexCallback  {

    /**
     * tv_watch_name and sr_smart have no binding expression and are looked up by id at indices 10
     * and 11 of the twelve-entry array.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.tv_watch_name, 10);
        viewIds.put(R.id.sr_smart, 11);
    }
    @Nullable
    public final IndexClickListener mCallback13;

    public FragmentDataPageBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, null, viewIds));
    }
    /**
     * The bound views are handed to the base class by array index. These indices must match the
     * layout's tags, or the casts throw a ClassCastException.
     */
    private FragmentDataPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] localFields) {
        super(bindingComponent, root
            , (BatteryView) localFields[2]
            , (ImageView) localFields[3]
            , (LinearLayout) localFields[1]
            , (RoundlProgresWithNum) localFields[5]
            , (RecyclerView) localFields[9]
            , (TextView) localFields[8]
            , (TextView) localFields[7]
            , (TextView) localFields[6]
            , (TextView) localFields[4]
            );
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) localFields[11];
        TextView watchNameText = (TextView) localFields[10];
        this.batteryView.setTag(null);
        this.animationImage.setTag(null);
        this.stepLayout.setTag(null);
        this.progressView.setTag(null);
        ((LinearLayout) localFields[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.fourthText.setTag(null);
        this.thirdText.setTag(null);
        this.secondText.setTag(null);
        this.firstText.setTag(null);
        setRootTag(root);
        // Index 1 is passed back to select, which does not read it.
        mCallback13 = new IndexClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Opens StepActivity on a step layout tap once any click proxy is set. None of the proxy's own
     * members are used.
     */
    @Override
    public final void select(int index) {
        DataPageFragment.ClickProxy clickProxy = this.clickProxy;
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;

        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {
            com.blankj.utilcode.util.ActivityUtils.startActivity(StepActivity.class);
        }
    }

    /**
     * The dirty bits are copied and cleared under the lock, then each flagged field is read and
     * registered in its slot before any view is touched. Each field's mask is its own bit plus the
     * state bit (0x100) and the full-pass bit (0x800). For example, a battery change sets 0x40,
     * which matches only 0x940 and so updates batteryView alone.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DataPageFragment.DataPageSate state = this.state;
        RecyclerView.Adapter adapter = this.adapter;
        int safeUnboxStateProgressGetValue = 0;
        String stateFirstValueGet = null;
        String stateSecondValueGet = null;
        String stateThirdValueGet = null;
        List stateItemsGet = null;
        int safeUnboxStateBatteryGetValue = 0;
        Boolean stateAnimatingGet = null;
        String stateFourthValueGet = null;

        // 0x9ff covers all eight field bits, the state bit and the full-pass bit. A pass triggered
        // only by adapter (0x200) or clickProxy (0x400) skips all reads.
        if ((dirtyFlags & 0x9ffL) != 0) {
            if ((dirtyFlags & 0x901L) != 0) {
                ObservableField stateAnimating = null;
                if (state != null) {
                    // busyHint feeds the animation start and stop below.
                    stateAnimating = state.busyHint;
                }
                updateRegistration(0, stateAnimating);
                if (stateAnimating != null) {
                    stateAnimatingGet = (Boolean) stateAnimating.get();
                }
            }
            if ((dirtyFlags & 0x902L) != 0) {
                ObservableField stateItems = null;
                if (state != null) {
                    stateItems = state.dataItems;
                }
                updateRegistration(1, stateItems);
                if (stateItems != null) {
                    stateItemsGet = (List) stateItems.get();
                }
            }
            if ((dirtyFlags & 0x904L) != 0) {
                ObservableField stateProgress = null;
                if (state != null) {
                    // deviceStatus feeds progressView. A null value unboxes to 0.
                    stateProgress = state.deviceStatus;
                }
                updateRegistration(2, stateProgress);
                safeUnboxStateProgressGetValue = ViewDataBinding.safeUnbox(stateProgress != null ? (Integer) stateProgress.get() : null);
            }
            // stepCount, hourProgress, durationText and activityCount feed firstText to fourthText
            // in that order. A null field or state leaves the text null.
            if ((dirtyFlags & 0x908L) != 0) {
                ObservableField stateFirstValue = null;
                if (state != null) {
                    stateFirstValue = state.stepCount;
                }
                updateRegistration(3, stateFirstValue);
                if (stateFirstValue != null) {
                    stateFirstValueGet = (String) stateFirstValue.get();
                }
            }
            if ((dirtyFlags & 0x910L) != 0) {
                ObservableField stateSecondValue = null;
                if (state != null) {
                    stateSecondValue = state.hourProgress;
                }
                updateRegistration(4, stateSecondValue);
                if (stateSecondValue != null) {
                    stateSecondValueGet = (String) stateSecondValue.get();
                }
            }
            if ((dirtyFlags & 0x920L) != 0) {
                ObservableField stateThirdValue = null;
                if (state != null) {
                    stateThirdValue = state.durationText;
                }
                updateRegistration(5, stateThirdValue);
                if (stateThirdValue != null) {
                    stateThirdValueGet = (String) stateThirdValue.get();
                }
            }
            if ((dirtyFlags & 0x940L) != 0) {
                ObservableField stateBattery = null;
                if (state != null) {
                    stateBattery = state.batteryLevel;
                }
                updateRegistration(6, stateBattery);
                // batteryLevel feeds batteryView. A null value unboxes to 0.
                safeUnboxStateBatteryGetValue = ViewDataBinding.safeUnbox(stateBattery != null ? (Integer) stateBattery.get() : null);
            }
            if ((dirtyFlags & 0x980L) != 0) {
                ObservableField stateFourthValue = null;
                if (state != null) {
                    stateFourthValue = state.activityCount;
                }
                updateRegistration(7, stateFourthValue);
                if (stateFourthValue != null) {
                    stateFourthValueGet = (String) stateFourthValue.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x940L) != 0) {
            this.batteryView.setProgress(safeUnboxStateBatteryGetValue);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            // The background is fetched on every matching pass, so start or stop is called again
            // even when busyHint has not changed.
            AnimationDrawable background = (AnimationDrawable) this.animationImage.getBackground();
            // A null animating value counts as false, and the image background
            // must be an AnimationDrawable.
            if (ViewDataBinding.safeUnbox(stateAnimatingGet)) {
                background.start();
            } else {
                background.stop();
            }
        }
        // The click listener is attached only on the full pass.
        if ((dirtyFlags & 0x800L) != 0) {
            this.stepLayout.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x904L) != 0) {
            this.progressView.setProgress(safeUnboxStateProgressGetValue);
        }
        // The adapter is set when the adapter variable changes or on the full pass. The items go
        // through RecyclerBindingAdapters.setItems under their own mask, so a new list does not
        // replace the adapter.
        if ((dirtyFlags & 0xa00L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x902L) != 0) {
            RecyclerBindingAdapters.setItems(this.recyclerView, stateItemsGet);
        }
        if ((dirtyFlags & 0x980L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, stateFourthValueGet);
        }
        if ((dirtyFlags & 0x920L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, stateThirdValueGet);
        }
        if ((dirtyFlags & 0x910L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, stateSecondValueGet);
        }
        if ((dirtyFlags & 0x908L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, stateFirstValueGet);
        }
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

    /**
     * Replaces all bits with 0x800. Every mask in executeBindings includes that bit, so the next
     * pass rebinds everything.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Case n matches slot n of updateRegistration and passes bit 1 << n. For example, slot 3
     * (stepCount) marks 0x8. Any other slot returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStateField((State) object, fieldId, 0x1L);
            case 1 :
                return onChangeStateField((State) object, fieldId, 0x2L);
            case 2 :
                return onChangeStateField((State) object, fieldId, 0x4L);
            case 3 :
                return onChangeStateField((State) object, fieldId, 0x8L);
            case 4 :
                return onChangeStateField((State) object, fieldId, 0x10L);
            case 5 :
                return onChangeStateField((State) object, fieldId, 0x20L);
            case 6 :
                return onChangeStateField((State) object, fieldId, 0x40L);
            case 7 :
                return onChangeStateField((State) object, fieldId, 0x80L);
            default :
                return false;
        }
    }
    /**
     * Marks the given bit only for a BR._all change and returns whether it did, which decides
     * whether a rebind is scheduled. The field object itself is not read.
     */
    private boolean onChangeStateField(State stateField, int fieldId, long flag) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    /**
     * vm, adapter and click each store the value, set their own bit, notify observers and request
     * a rebind. Any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            this.state = (DataPageFragment.DataPageSate) variable;
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else if (BR.adapter == variableId) {
            this.adapter = (RecyclerView.Adapter) variable;
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(BR.adapter);
            super.requestRebind();
        }
        else if (BR.click == variableId) {
            this.clickProxy = (DataPageFragment.ClickProxy) variable;
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(BR.click);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    // dirty flag
    public long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): state.busyHint
        flag 1 (0x2L): state.dataItems
        flag 2 (0x4L): state.deviceStatus
        flag 3 (0x8L): state.stepCount
        flag 4 (0x10L): state.hourProgress
        flag 5 (0x20L): state.durationText
        flag 6 (0x40L): state.batteryLevel
        flag 7 (0x80L): state.activityCount
        flag 8 (0x100L): state
        flag 9 (0x200L): adapter
        flag 10 (0x400L): clickProxy
        flag 11 (0x800L): null
    flag mapping end*/
}
