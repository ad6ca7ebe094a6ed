// Stand-in for Compose UI's ComposeUiNode companion: the node constructor and the node setters,
// applied to the LinearLayout the stand-in composer makes for a layout node.
package unnamed;

import android.widget.LinearLayout;

public final class UiNodeOps {
    private UiNodeOps() {
    }

    /** Gives the orientation of the node's LinearLayout: layout nodes here are columns. */
    public static final PresetAction create = new PresetAction(() -> LinearLayout.VERTICAL);

    /** The measure policy is kept on the view; its spacing goes between the children added later. */
    public static final NodeSetter setMeasurePolicy = (node, value) -> node.setTag(value);

    /** The stand-in provides no composition locals, so there is nothing to set. */
    public static final NodeSetter setLocals = (node, value) -> {
    };

    /** The key hash only labels the node for state saving, which views here do not do. */
    public static final NodeSetter setKeyHash = (node, value) -> {
    };

    public static final NodeSetter setModifier = (node, value) -> {
        ModifierChain modifier = (ModifierChain) value;
        float density = node.getResources().getDisplayMetrics().density;
        node.setPadding(Math.round(modifier.padStart * density), Math.round(modifier.padTop * density),
                Math.round(modifier.padEnd * density), Math.round(modifier.padBottom * density));
    };
}
