// Stand-in for Compose UI's ImageVector.Builder: collects paths and builds a VectorIcon.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Compose's builder, drops sizes, viewport, tint and autoMirror; keeps only name, paths and
 * fills.
 */
public final class VectorIconBuilder {
    private final String name;
    private final List<List<String>> paths = new ArrayList<>();
    private final List<Long> fills = new ArrayList<>();

    public VectorIconBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth,
            float viewportHeight, long tint, int tintBlendMode, boolean autoMirror, int defaults) {
        this.name = name;
    }

    public static VectorIconBuilder addPath(VectorIconBuilder builder, List<String> nodes, SolidFill fill) {
        builder.paths.add(new ArrayList<>(nodes));
        builder.fills.add(fill.color);
        return builder;
    }

    public VectorIcon build() {
        return new VectorIcon(name, paths, fills);
    }
}
