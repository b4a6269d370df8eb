// Stand-in for the band SDK's supported-sport entry (vendor AAR not available): one sport the band
// supports, by its sport id.
package sports;

public class DateKeys {
    public int functionType;
}
