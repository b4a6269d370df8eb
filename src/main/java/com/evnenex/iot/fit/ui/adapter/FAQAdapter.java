/*
 * Lists FAQ entries. Each FaqVm is set on its data-bound row, and the row gets a click listener
 * tied to that entry.
 */
package com.evnenex.iot.fit.ui.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterCallbacks;
import app.adapter.FaqClickListener;
import app.adapter.FaqDiffCallback;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.databinding.ItemFaqLayoutBinding;
import com.evnenex.iot.fit.ui.models.FaqVm;
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter;

public class FAQAdapter extends SimpleDataBindingAdapter {
    public FAQAdapter(Context context) {
        super(context, R.layout.item_faq_layout, faqDiffCallback());
    }

    /**
     * Lazily creates one FaqDiffCallback in AdapterCallbacks and returns that same object to every
     * caller.
     */
    private static FaqDiffCallback faqDiffCallback() {
        AdapterCallbacks callbacks = AdapterCallbacks.INSTANCE;
        if (callbacks.faqCallback == null) {
            callbacks.faqCallback = new FaqDiffCallback();
        }
        return callbacks.faqCallback;
    }

    @Override
    public final void onBindItem(ViewDataBinding binding, Object item, RecyclerView.ViewHolder holder) {
        ItemFaqLayoutBinding itemFaqLayoutBinding = (ItemFaqLayoutBinding) binding;
        FaqVm vm = (FaqVm) item;
        itemFaqLayoutBinding.setVm(vm);
        // A new listener is attached on every bind, so a recycled row always holds the entry it
        // now shows.
        holder.itemView.setOnClickListener(new FaqClickListener(vm));
    }
}
