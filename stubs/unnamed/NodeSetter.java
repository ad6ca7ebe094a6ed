// Stand-in for the setters of Compose UI's ComposeUiNode (SetMeasurePolicy, SetModifier, ...),
// applied here to the node's view.
package unnamed;

import android.view.View;

public interface NodeSetter {
    void set(View node, Object value);
}
