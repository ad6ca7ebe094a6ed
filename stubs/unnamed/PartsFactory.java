// Not a library class: the shared body of the component container's factory stand-ins (its
// Dagger-generated factories). A factory's value is the list of its parts, providers resolved.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PartsFactory implements ValueProvider {
    private final Object[] parts;

    public PartsFactory(Object... parts) {
        this.parts = parts;
    }

    @Override
    public Object get() {
        return resolve(parts);
    }

    public static List<Object> resolve(Object... parts) {
        ArrayList<Object> values = new ArrayList<>();
        for (Object part : parts) {
            values.add(part instanceof ValueProvider ? ((ValueProvider) part).get() : part);
        }
        return values;
    }
}
