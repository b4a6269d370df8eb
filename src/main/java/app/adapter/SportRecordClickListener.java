/*
 * A tap opens the map page with the record's id under "sportId" and "isWatchSport" set to false.
 * WatchSportRecordClickListener opens the same page with the same keys and true, so this flag is
 * what tells the two lists apart.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.evnenex.iot.fit.ui.adapter.SportRecordAdapter;
import com.evnenex.iot.fit.ui.sport.ShowGpsRecordMapActivity;

import app.watch.settings.GpsRouteResult;

/** A workout row opens its track on the map. */
public final class SportRecordClickListener implements View.OnClickListener {
    public final SportRecordAdapter adapter;
    public final GpsRouteResult record;

    public SportRecordClickListener(SportRecordAdapter adapter, GpsRouteResult record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), ShowGpsRecordMapActivity.class);
        intent.putExtra("sportId", record.id);
        intent.putExtra("isWatchSport", false);
        view.getContext().startActivity(intent);
    }
}
