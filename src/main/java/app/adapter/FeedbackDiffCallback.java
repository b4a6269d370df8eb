/*
 * Identity and contents use the same path test, so a row whose path is unchanged is never rebound.
 * The old path must not be null.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Feedback picture rows are keyed by their image path.
 */
public final class FeedbackDiffCallback extends DiffUtil.ItemCallback<String> {
    @Override
    public boolean areItemsTheSame(String oldItem, String newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(String oldItem, String newItem) {
        return oldItem.equals(newItem);
    }
}
