// Stands in for the state library's node-builder base that DefaultedStateBuilder extends (a
// library internal): it keeps the factory for null values and a sink, and builds nodes.
package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class NodeBase {
    /** Makes the value of a node built for null. */
    public final Function0<?> nullFactory;
    private final StateSink sink = new StateSink();

    protected NodeBase(Function0<?> nullFactory) {
        this.nullFactory = nullFactory;
    }

    public abstract StateNode newNode(Object o);

    /** The builder's own sink, the same on every call. */
    public StateSink getSink() {
        return sink;
    }
}
