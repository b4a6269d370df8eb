// Stand-in for a callback type of the band SDK (vendor AAR not available): called members only.
package com.yc.pedometer.listener;

public interface OnlineDialListener {
    void onlineDialStatus(int status);
}
