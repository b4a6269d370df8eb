// Stand-in for a callback type of the band SDK (vendor AAR not available): called members only.
package com.yc.pedometer.sdk;

public interface ServiceStatusCallback {
    void OnServiceStatuslt(int status);
}
