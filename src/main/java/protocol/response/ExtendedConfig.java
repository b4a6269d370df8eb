/*
 * Response holder of public ints and one string array, all filled after construction.
 */
package protocol.response;

import protocol.packet.CommonResponse;

/** Configuration a device answers command 214 with. */
public class ExtendedConfig extends CommonResponse {
    public int vib;
    public int motor;
    public int platform;
    public int colorBgEnergy;
    public int rgbNum;
    public int rgbLedCount;
    public int colorString;
    /**
     * Null until it is filled.
     */
    public String[] ledEffects;
    public int gSensor;
    public int colorEqu;
    public int colorMBreath;
}
