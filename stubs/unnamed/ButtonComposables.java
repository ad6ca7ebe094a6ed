// Stand-in for Compose Material's Button and TextButton: a Button view whose label is the text
// its content emits; a click runs onClick and composes again.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ButtonComposables {
    private ButtonComposables() {
    }

    public static void button(Function0<?> onClick, boolean enabled, Function3 content, UiComposer composer) {
        composer.button(onClick, enabled, content);
    }

    public static void textButton(Function0<?> onClick, Function3 content, UiComposer composer) {
        composer.button(onClick, true, content);
    }
}
