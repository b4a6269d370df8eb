// Stand-in for the vendor SDK's SendCmdState (vendor AAR not available): outcome of one command.
// The order follows the device's error code numbers 0-4.
package com.zaldevel.ble.parsing;

public enum SendCmdState {
    SUCCEED, NOT_SUPPORT, DEPENDENCY_NOT_READY, FAILED, PARAM_ERROR, UNKNOWN, TIMEOUT
}
