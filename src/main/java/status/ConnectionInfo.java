/*
 * Starts as DISCONNECTED, so a page that reads it before any post sees no connection.
 */
package status;

import com.evnenex.devices.connect.ConnectionState;

/** Connection state of the current device, as the device layer posts it. */
public class ConnectionInfo {
    public ConnectionState.State state = ConnectionState.State.DISCONNECTED;
}
