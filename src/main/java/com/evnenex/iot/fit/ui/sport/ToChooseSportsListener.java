/*
 * Click handler for the list of modes that can be added: it moves the clicked WatchSport from
 * chooseSportsAdapter into mySportsAdapter.
 */
package com.evnenex.iot.fit.ui.sport;

import com.evnenex.datastore.data.bean.WatchSport;

public final class ToChooseSportsListener implements SportManagerAdapter.OnItemClickListener {
    public final SportsManagerActivity activity;


    public ToChooseSportsListener(SportsManagerActivity sportsManagerActivity) {
        this.activity = sportsManagerActivity;
    }

    @Override
    public final void onItemClick(WatchSport watchSport) {
        // Removing before adding keeps the item in exactly one of the two lists after the click.
        this.activity.chooseSportsAdapter.removeSport(watchSport);
        this.activity.mySportsAdapter.addSport(watchSport);
    }
}
