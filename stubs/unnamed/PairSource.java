// Stands in for the library-internal holder a PairKey is made from: first carries the first part
// (a PairPart).
package unnamed;

public final class PairSource {
    public final Object first;

    public PairSource(Object first) {
        this.first = first;
    }
}
