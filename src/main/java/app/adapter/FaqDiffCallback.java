/*
 * Identity is the object itself, so a freshly built list with the same texts is seen as every row
 * removed and inserted. Objects.equals lets a null question or answer match another null.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.evnenex.iot.fit.ui.models.FaqVm;

/**
 * FAQ rows are the same row when they are the same object, and unchanged when question and answer match.
 */
public final class FaqDiffCallback extends DiffUtil.ItemCallback<FaqVm> {
    @Override
    public boolean areItemsTheSame(FaqVm oldItem, FaqVm newItem) {
        return oldItem == newItem;
    }

    @Override
    public boolean areContentsTheSame(FaqVm oldItem, FaqVm newItem) {
        return java.util.Objects.equals(oldItem.question, newItem.question) && java.util.Objects.equals(oldItem.answer, newItem.answer);
    }
}
