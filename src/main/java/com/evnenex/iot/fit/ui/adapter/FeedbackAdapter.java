/*
 * Shows a list of feedback icons whose items are plain String URLs, each passed to the row binding
 * as its icon URL.
 */
package com.evnenex.iot.fit.ui.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterCallbacks;
import app.adapter.FeedbackDiffCallback;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.databinding.FeedbackIconItemLayoutBinding;
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter;

public class FeedbackAdapter extends SimpleDataBindingAdapter {
    public FeedbackAdapter(Context context) {
        super(context, R.layout.feedback_icon_item_layout, feedbackDiffCallback());
    }

    /**
     * One FeedbackDiffCallback is created on first use and kept in AdapterCallbacks for all
     * instances.
     */
    private static FeedbackDiffCallback feedbackDiffCallback() {
        AdapterCallbacks callbacks = AdapterCallbacks.INSTANCE;
        if (callbacks.feedbackCallback == null) {
            callbacks.feedbackCallback = new FeedbackDiffCallback();
        }
        return callbacks.feedbackCallback;
    }

    @Override
    public final void onBindItem(ViewDataBinding binding, Object item, RecyclerView.ViewHolder holder) {
        ((FeedbackIconItemLayoutBinding) binding).setIconUrl((String) item);
    }
}
