/*
 * Mutable holder of three settings, each starting at its type's DEFAULT value and open for callers
 * to change.
 */
package settings;

import core.ProtocolSupport;
import core.QueueProvider;

import com.evnenex.devices.zhblesdk.DeviceKind;

public final class DeviceConfig2 {
    public QueueProvider mode = QueueProvider.DEFAULT;

    public DeviceKind device = DeviceKind.DEFAULT;

    public ProtocolSupport protocol = ProtocolSupport.DEFAULT;
}
