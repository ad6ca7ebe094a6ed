// Stand-in for Compose's ComposablesKt key-hash helper (the compound key hash set on a new node).
package unnamed;

public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    public static void applyKeyHash(int keyHash, UiComposer composer, int value, NodeSetter setter) {
        NodeUpdater.set(composer, setter, value);
    }
}
