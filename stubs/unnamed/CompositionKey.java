// Stand-in for Compose's CompositionLocal key (staticCompositionLocalOf): nothing provides values
// in the stand-in composer, so consuming a key gives its default, made once by its factory.
package unnamed;

import kotlin.jvm.functions.Function0;

public class CompositionKey {
    private final Function0<?> defaultFactory;
    private Object value;

    public CompositionKey(Function0<?> defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    public synchronized Object current() {
        if (value == null) {
            value = defaultFactory.invoke();
        }
        return value;
    }
}
