// Stands in for Tink's PrimitiveRegistry as the registry builder copies it: constructors by index,
// wrappers by input class.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class RegistrySnapshot {
    public final Map<Object, Object> constructors = new HashMap<>();
    public final Map<Object, Object> wrappers = new HashMap<>();
}
