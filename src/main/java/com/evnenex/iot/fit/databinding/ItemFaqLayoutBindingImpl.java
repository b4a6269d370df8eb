/*
 * Shows a FaqVm's question and answer in two text views. setVm stores the model, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then copies the two plain fields, so later edits to
 * the same FaqVm appear only after setVm or invalidateAll runs again.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnenex.iot.fit.ui.models.FaqVm;
import com.kunminx.architecture.BR;

public class ItemFaqLayoutBindingImpl extends ItemFaqLayoutBinding  {

    @NonNull
    public final TextView answerTv;
    @NonNull
    public final TextView questionTv;
    public long dirtyFlags = -1L;

    public ItemFaqLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots are filled from tagged views: 0 the root layout, 1 the question text and 2
        // the answer text; no view is looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemFaqLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        this.questionTv = (TextView) bindings[1];
        this.questionTv.setTag(null);
        this.answerTv = (TextView) bindings[2];
        this.answerTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the rebind-everything bit, which the 0x3 mask in executeBindings treats
                // the same as a model change.
                dirtyFlags = 0x2L;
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
        // Only the vm id is handled; any other variable id returns false without touching the
        // binding.
        if (BR.vm == variableId) {
            setVm((FaqVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVm(@Nullable FaqVm Vm) {
        this.vm = Vm;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so a setVm during this pass sets new
            // bits that trigger another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String vmQuestion = null;
        String vmAnswer = null;
        FaqVm vm = this.vm;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null vm both strings stay null, so both text views are cleared rather
                // than keeping old row text.
                if (vm != null) {
                    // read vm.question
                    vmQuestion = vm.question;
                    // read vm.answer
                    vmAnswer = vm.answer;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.answerTv, vmAnswer);
            TextViewBindingAdapter.setText(this.questionTv, vmQuestion);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
