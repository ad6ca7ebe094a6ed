// Stand-in for Compose's Updater.set: applies a setter to the node being composed.
package unnamed;

public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static void set(UiComposer composer, NodeSetter setter, Object value) {
        composer.setOnNode(setter, value);
    }
}
