// Stands in for the library-internal holder a PairKey is made from: e carries the first part
// (a PairPart).
package unnamed;

public final class PairSource {
    public final Object e;

    public PairSource(Object first) {
        this.e = first;
    }
}
