package unnamed;

import java.util.Arrays;

public final class PairKey {
    public final Qt0 first;

    public PairKey(w80 destination) {
        this.first = (Qt0) destination.e;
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
        if (Cu0.a(this.first, pairKey.first) && Cu0.a(null, null) && Cu0.a(null, null) && Cu0.a(null, null)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.first, null, null, null});
    }
}
