/*
 * Static helper. It does nothing for other adapter types or for a null list.
 */
package recycler;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding adapter for the "items" of a list: hands a copy of the list to the RecyclerView's ListAdapter.
 */
public final class RecyclerBindingAdapters {

    public static void setItems(RecyclerView recyclerView, List list) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The copy is needed because ListAdapter skips a list that is the same object it already
        // shows, so edits made to that list would not appear.
        if (adapter instanceof ListAdapter && list != null) {
            ((ListAdapter) adapter).submitList(new ArrayList<>(list));
        }
    }
}
