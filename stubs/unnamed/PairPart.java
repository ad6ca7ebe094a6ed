// Stands in for the library-internal type of PairKey's first part: a part known by its name.
package unnamed;

import java.util.Objects;

public final class PairPart {
    public final String name;

    public PairPart(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PairPart && Objects.equals(name, ((PairPart) obj).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }
}
