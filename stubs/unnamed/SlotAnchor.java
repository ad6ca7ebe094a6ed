// Stands in for Compose runtime's slot-table anchor, which Java here cannot call: NodeTableUtil
// reads its location (a negative location is counted from the end of the table).
package unnamed;

public final class SlotAnchor {
    public int location;

    public SlotAnchor(int location) {
        this.location = location;
    }
}
