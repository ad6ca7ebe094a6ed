// Stands in for the library's preset no-argument factories (a kotlin.jvm.functions.Function0 with
// shared instances): Compose's node constructors (UiNodeOps.create) and the state builders' null
// factories (DefaultedStateBuilder, DefaultFactories).
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public class PresetAction implements Function0<Object> {
    /** Makes null: a missing value stays missing. */
    public static final PresetAction DEFAULT = new PresetAction(() -> null);
    /** Makes a new empty list, so a missing value becomes an empty one. */
    public static final PresetAction ALTERNATE = new PresetAction(ArrayList::new);

    private final Function0<?> body;

    public PresetAction(Function0<?> body) {
        this.body = body;
    }

    @Override
    public Object invoke() {
        return body.invoke();
    }
}
