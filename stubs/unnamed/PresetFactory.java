// Stands in for the state library's preset value factories (DefaultFactories).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PresetFactory {
    /** Makes a new list holding the value. */
    public static final ValueFactory DEFAULT = value -> {
        List<Object> list = new ArrayList<>();
        list.add(value);
        return list;
    };

    private PresetFactory() {
    }
}
