package unnamed;

import java.util.Arrays;

public final class KeyIndexPair {
    public final Tw0 key;
    public final Integer index;

    public KeyIndexPair(I70 source) {
        this.key = (Tw0) source.d;
        this.index = (Integer) source.e;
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
        if (Cu0.a(this.key, keyIndexPair.key) && Cu0.a(this.index, keyIndexPair.index) && Cu0.a(null, null) && Cu0.a(null, null)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.key, this.index, null, null});
    }
}
