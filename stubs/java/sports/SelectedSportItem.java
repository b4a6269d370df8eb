// Stand-in for the band SDK's selected-sport entry (vendor AAR not available): a sport shown on the
// band and its place there; sorting puts the entries in the band's display order.
package sports;

public class SelectedSportItem implements Comparable<SelectedSportItem> {
    public int functionType;
    public int index;

    public SelectedSportItem(int functionType, int index) {
        this.functionType = functionType;
        this.index = index;
    }

    @Override
    public int compareTo(SelectedSportItem other) {
        return Integer.compare(index, other.index);
    }
}
