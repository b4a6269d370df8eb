/*
 * Runs after a pull-to-refresh: reloads the fragment's watch list, then calls h on the layout with
 * a value computed from sfl.H0.
 */
package com.evnenex.iot.fit.ui.devicepage.dial;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import x8.i;

public final class RefreshFinishTask implements Runnable {

    public final WatchCenterFragment.RefreshListener holder;
    public final i layout;

    public RefreshFinishTask(WatchCenterFragment.RefreshListener holder, i layout) {
        this.holder = holder;
        this.layout = layout;
    }

    @Override
    public void run() {
        WatchCenterFragment.refreshWatchList(holder.fragment);
        SmartRefreshLayout sfl = (SmartRefreshLayout) layout;
        // 300 minus the millisecond gap since sfl.H0, clamped to 0..300, then shifted into the
        // upper 16 bits; a 120 ms gap gives 180 << 16 = 11796480.
        sfl.h(Math.min(Math.max(0, 300 - (int) (System.currentTimeMillis() - sfl.H0)), 300) << 16, false);
    }
}
