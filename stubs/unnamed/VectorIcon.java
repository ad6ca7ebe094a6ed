// Stand-in for Compose UI's ImageVector: a named icon and its paths (command lists with a fill
// color). The stand-in composer does not draw icons.
package unnamed;

import java.util.List;

public final class VectorIcon {
    public final String name;
    public final List<List<String>> paths;
    public final List<Long> fills;

    VectorIcon(String name, List<List<String>> paths, List<Long> fills) {
        this.name = name;
        this.paths = paths;
        this.fills = fills;
    }
}
