// Stand-in for a callback type of the band SDK (vendor AAR not available): called members only.
package com.yc.pedometer.info;

/** Passed through callbacks only. */
public class CustomTestStatusInfo {
}
