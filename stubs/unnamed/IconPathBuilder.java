// Stand-in for Compose UI's PathBuilder: records each path command as SVG path text.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class IconPathBuilder {
    /**
     * Each command is kept as text such as "M1.0,2.0", unlike Compose's PathBuilder, whose nodes
     * are PathNode objects.
     */
    public final List<String> nodes;

    public IconPathBuilder(int capacity) {
        nodes = new ArrayList<>(capacity);
    }

    public IconPathBuilder moveTo(float x, float y) {
        nodes.add("M" + x + "," + y);
        return this;
    }

    public IconPathBuilder lineTo(float x, float y) {
        nodes.add("L" + x + "," + y);
        return this;
    }

    public IconPathBuilder lineToRelative(float dx, float dy) {
        nodes.add("l" + dx + "," + dy);
        return this;
    }

    public IconPathBuilder horizontalLineToRelative(float dx) {
        nodes.add("h" + dx);
        return this;
    }

    public IconPathBuilder verticalLineToRelative(float dy) {
        nodes.add("v" + dy);
        return this;
    }

    public IconPathBuilder curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        nodes.add("c" + dx1 + "," + dy1 + "," + dx2 + "," + dy2 + "," + dx3 + "," + dy3);
        return this;
    }

    public IconPathBuilder close() {
        nodes.add("Z");
        return this;
    }
}
