// Stand-in for Compose's RecomposeScope: holds the block that composes a function again. The
// stand-in composer composes again from the root, so the block is only kept.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class RestartScope {
    public Function2<Object, Object, ?> updateBlock;
}
