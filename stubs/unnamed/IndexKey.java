// Stands in for the library-internal key type of KeyIndexPair: a key known by its name.
package unnamed;

import java.util.Objects;

public final class IndexKey {
    public final String name;

    public IndexKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof IndexKey && Objects.equals(name, ((IndexKey) obj).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }
}
