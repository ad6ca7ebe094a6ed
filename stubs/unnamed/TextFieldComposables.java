// Stand-in for Compose Material's OutlinedTextField: an EditText showing value, with the label as
// its hint; every edit goes to onValueChange.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TextFieldComposables {
    private TextFieldComposables() {
    }

    public static void textField(String value, Function1<? super String, ?> onValueChange, String label, UiComposer composer) {
        composer.textField(value, label, onValueChange);
    }
}
