/*
 * A value key wrapping a single PairPart taken from a PairSource. Equality and hashing depend only
 * on that field, and a null field equals another null field.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class PairKey {
    public final PairPart first;

    public PairKey(PairSource source) {
        this.first = (PairPart) source.first;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PairKey)) {
            return false;
        }
        PairKey pairKey = (PairKey) obj;
        if (Objects.equals(this.first, pairKey.first)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The three nulls only pad the array and add constant terms to the hash.
        return Arrays.hashCode(new Object[]{this.first, null, null, null});
    }
}
