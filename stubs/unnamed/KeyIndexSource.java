// Stands in for the library-internal holder a KeyIndexPair is made from: key carries the key
// (an IndexKey), index the index (an Integer).
package unnamed;

public final class KeyIndexSource {
    public final Object key;
    public final Object index;

    public KeyIndexSource(Object key, Object index) {
        this.key = key;
        this.index = index;
    }
}
