/*
 * Stand-in for FlycoTabLayout (not served here): told when a tab is tapped.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    /**
     * Has no position argument, unlike the real one.
     */
    void onTabReselect();
}
