/*
 * Binds the AI dial history screen. Its only bound value is the state's status, which is applied
 * as the visibility of emptyText. A change to status, or a new state, sets a dirty bit.
 * executeBindings then clears the bits, re-registers status in slot 0 and sets the visibility.
 */
package com.evnenex.iot.fit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.architecture.BR;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.aidial.CreateAiDialHistoryFragment;
import com.kunminx.architecture.ui.state.State;

public class FragmentCreateAiDialHistoryBindingImpl extends FragmentCreateAiDialHistoryBinding  {

    /**
     * recyclerView has no binding expression, so mapBindings finds it by id at index 2 of the
     * three-entry array. The root is at index 0 and emptyText at index 1.
     */
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recyclerView, 2);
    }

    @NonNull
    public final TextView emptyText;

    public FragmentCreateAiDialHistoryBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        Object[] bindings = mapBindings(bindingComponent, view, 3, null, viewIds);

        RecyclerView recyclerView = (RecyclerView)bindings[2];
        RelativeLayout rootView = (RelativeLayout)bindings[0];
        rootView.setTag(null);
        TextView textView = (TextView)bindings[1];
        this.emptyText = textView;
        textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CreateAiDialHistoryFragment.CreateAiDialHistoryState historyState = this.historyState;
        // Stays 0, which is VISIBLE, when status is null or no state is set.
        int safeUnboxHistoryStateStatusGetValue = 0;

        // 0x7 joins status (0x1), state (0x2) and the full pass (0x4). The read and the write use
        // the same mask, so they always run together.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField historyStateStatus = null;
            if (historyState != null) {
                // read historyState.status
                historyStateStatus = historyState.status;
            }
            updateRegistration(0, historyStateStatus);

            // read ViewDataBinding.safeUnbox(historyState.status.get())
            safeUnboxHistoryStateStatusGetValue = ViewDataBinding.safeUnbox(historyStateStatus != null ? (Integer) historyStateStatus.get() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // status must hold a View visibility constant. For example, 0 shows the empty text and
            // 8 hides it.
            this.emptyText.setVisibility(safeUnboxHistoryStateStatusGetValue);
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
     * Sets only the full-pass bit 0x4, which is part of mask 0x7, so the next pass re-reads
     * status.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHistoryStateStatus((State<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change marks status dirty. Other field ids return false and schedule nothing.
     */
    private boolean onChangeHistoryStateStatus(State<java.lang.Integer> HistoryStateStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * vm is the only variable accepted. Any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            this.historyState = (CreateAiDialHistoryFragment.CreateAiDialHistoryState) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.vm);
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
        flag 0 (0x1L): historyState.status
        flag 1 (0x2L): historyState
        flag 2 (0x4L): null
    flag mapping end*/
}
