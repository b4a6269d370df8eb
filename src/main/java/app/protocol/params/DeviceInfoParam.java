/*
 * Plain field holder with no constructor. Unset fields stay zero, false or null, and levels and
 * flags are not range-checked here.
 */
package app.protocol.params;

import protocol.packet.BaseParameter;

/** Device information of command 194: ids, address, mode and the charge of both buds and the box. */
public class DeviceInfoParam extends BaseParameter {
    public int firstId;
    public int secondId;
    public int thirdId;
    public int highNibble;
    public int lowNibble;
    public String macAddress;
    public int mode;
    public boolean leftCharging;
    public int leftLevel;
    public boolean rightCharging;
    public int rightLevel;
    public boolean boxCharging;
    public int boxLevel;
    public int extraValue;
}
