/*
 * A value key combining an IndexKey and an Integer copied from a KeyIndexSource. Equality and
 * hashing cover both fields and tolerate nulls.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class KeyIndexPair {
    public final IndexKey key;
    public final Integer index;

    public KeyIndexPair(KeyIndexSource source) {
        // Both casts throw ClassCastException if the source holds values of other types.
        this.key = (IndexKey) source.key;
        this.index = (Integer) source.index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyIndexPair)) {
            return false;
        }
        KeyIndexPair keyIndexPair = (KeyIndexPair) obj;
        if (Objects.equals(this.key, keyIndexPair.key) && Objects.equals(this.index, keyIndexPair.index)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The two trailing nulls pad the hashed array to four slots and add only constant terms,
        // so equal pairs still hash equally.
        return Arrays.hashCode(new Object[]{this.key, this.index, null, null});
    }
}
