/*
 * A tap opens the same map page as SportRecordClickListener, with the record's id under "sportId".
 * The only difference is "isWatchSport" set to true, which marks the record as coming from the
 * watch list. The page starts from the tapped view's context.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.evnenex.iot.fit.ui.adapter.WatchSportRecordAdapter;
import com.evnenex.iot.fit.ui.sport.ShowGpsRecordMapActivity;

import app.watch.settings.GpsRouteResult;

/** A watch workout row opens its record on the map page. */
public final class WatchSportRecordClickListener implements View.OnClickListener {
    public final WatchSportRecordAdapter adapter;
    public final GpsRouteResult record;

    public WatchSportRecordClickListener(WatchSportRecordAdapter adapter, GpsRouteResult record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), ShowGpsRecordMapActivity.class);
        intent.putExtra("sportId", record.id);
        intent.putExtra("isWatchSport", true);
        view.getContext().startActivity(intent);
    }
}
