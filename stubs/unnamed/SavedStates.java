// Stand-in for Compose's rememberSaveable: the value is remembered in the composer's slot (the
// stand-in keeps no saved instance state, so it lasts as long as the composer).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SavedStates {
    private SavedStates() {
    }

    public static Object remember(Object[] inputs, Object saver, Function0<?> init, UiComposer composer, int changed, int defaults) {
        Object value = composer.rememberedValue();
        if (value == ComposerSentinel.EMPTY) {
            value = init.invoke();
            composer.updateRememberedValue(value);
        }
        return value;
    }
}
