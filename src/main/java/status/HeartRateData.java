/*
 * One public int, which stays zero until a reading is stored.
 */
package status;

/** Latest real-time heart rate from the device. */
public class HeartRateData {
    public int heartRate;
}
