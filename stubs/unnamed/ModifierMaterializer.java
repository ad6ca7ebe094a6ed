// Stand-in for Compose's ComposedModifierKt.materializeModifier: the stand-in modifiers hold no
// composed parts, so the chain is used as it is.
package unnamed;

public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static ModifierChain materialize(UiComposer composer, ModifierChain modifier) {
        return modifier;
    }
}
