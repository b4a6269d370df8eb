/*
 * Abstract base binding for the AI dial history screen that exposes the bindable history state.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.aidial.CreateAiDialHistoryFragment;

public abstract class FragmentCreateAiDialHistoryBinding extends ViewDataBinding {

    @Bindable
    public CreateAiDialHistoryFragment.CreateAiDialHistoryState historyState;

    public FragmentCreateAiDialHistoryBinding(Object _bindingComponent, View _root) {
        // 1 reserves one observable slot, which the implementation uses for historyState.status.
        super(_bindingComponent, _root, 1);
    }
}
