/*
 * Parameter holder that is filled field by field after construction.
 */
package protocol.param;

import protocol.packet.BaseParameter;

/** Function, operation and values of command 26. */
public class DeviceStatus extends BaseParameter {
    public int function;
    public int operation;
    public int keyTime;
    public int pressTime;
    public byte[] chargingInfo;
    public String timeKey;
    public short packRtcTime;

    /**
     * The only setter. The other fields are public and are set directly.
     */
    public void setOperation(int operation) {
        this.operation = operation;
    }
}
