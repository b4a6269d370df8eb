// Stand-in for the vendor OTA library's scan record type (library not available); the app only
// passes it on to its listeners.
package com.jieli.jl_bt_ota.model;

public class BleScanMessage {
}
