/*
 * Calls i() on one SmartRefreshLayout when run; the constructor accepts only that type, so the
 * cast in run always succeeds.
 */
package com.evnenex.iot.fit.ui.devicepage.dial;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import x8.i;

public final class RefreshLayoutTask implements Runnable {

    public final i layout;

    public RefreshLayoutTask(SmartRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        SmartRefreshLayout sfl = (SmartRefreshLayout) layout;
        sfl.i();
    }
}
