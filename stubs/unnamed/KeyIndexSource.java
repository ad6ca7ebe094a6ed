// Stands in for the library-internal holder a KeyIndexPair is made from: d carries the key
// (an IndexKey), e the index (an Integer).
package unnamed;

public final class KeyIndexSource {
    public final Object d;
    public final Object e;

    public KeyIndexSource(Object key, Object index) {
        this.d = key;
        this.e = index;
    }
}
