// Stand-in for the band SDK's sport-mode bean (vendor AAR not available): a sport the band
// supports, whether it is shown, and its place in the list.
package sports;

public class SportModeItem {
    public int sportMode;
    public int displayState;
    public int index;

    public SportModeItem(int sportMode, int displayState, int index) {
        this.sportMode = sportMode;
        this.displayState = displayState;
        this.index = index;
    }
}
