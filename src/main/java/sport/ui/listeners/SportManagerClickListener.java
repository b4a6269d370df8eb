package sport.ui.listeners;

import android.view.View;

import com.evnenex.datastore.data.bean.WatchSport;
import com.evnenex.iot.fit.ui.sport.SportManagerAdapter;

/**
 * Click listener for sport editor items.
 */
public final class SportManagerClickListener implements View.OnClickListener {
    /** Parent adapter instance. */
    public final SportManagerAdapter adapter;
    /** Target sport item. */
    public final WatchSport sport;

    /**
     * Create sport item click listener.
     *
     * @param adapter parent adapter instance
     * @param sport target sport item
     */
    public SportManagerClickListener(SportManagerAdapter adapter, WatchSport sport) {
        this.adapter = adapter;
        this.sport = sport;
    }

    @Override
    public final void onClick(View view) {
        // Both conditions are read at click time, so clicks do nothing unless a listener is set
        // and the edit icon is shown.
        if (adapter.listener != null && adapter.showEditIcon) {
            adapter.listener.onItemClick(sport);
        }
    }
}
