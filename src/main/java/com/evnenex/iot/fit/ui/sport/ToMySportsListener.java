/*
 * Click handler for the user's own list: it moves the clicked WatchSport out of mySportsAdapter
 * and back into chooseSportsAdapter, the reverse of ToChooseSportsListener.
 */
package com.evnenex.iot.fit.ui.sport;

import com.evnenex.datastore.data.bean.WatchSport;

public final class ToMySportsListener implements SportManagerAdapter.OnItemClickListener {
    public final SportsManagerActivity activity;


    public ToMySportsListener(SportsManagerActivity sportsManagerActivity) {
        this.activity = sportsManagerActivity;
    }

    @Override
    public final void onItemClick(WatchSport watchSport) {
        // Removing first means a repeated click finds nothing to move in this adapter.
        this.activity.mySportsAdapter.removeSport(watchSport);
        this.activity.chooseSportsAdapter.addSport(watchSport);
    }
}
