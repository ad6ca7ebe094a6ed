// Stands in for the library's item set inside a tracked set.
package unnamed;

import java.util.LinkedHashSet;

public final class ItemSet extends LinkedHashSet<Object> {
}
