// Stands in for the state library's node: a value built by a NodeBase. get() gives the owner's
// null factory's value for a null node, else the value made by the node's factory (or the value
// itself when there is no factory).
package unnamed;

public final class StateNode {
    private final NodeBase owner;
    private final Object value;
    private final boolean isNull;
    private final ValueFactory factory;

    public StateNode(NodeBase owner, Object value, boolean isNull, ValueFactory factory, boolean tracked) {
        this.owner = owner;
        this.value = value;
        this.isNull = isNull;
        this.factory = factory;
    }

    public Object get() {
        if (isNull) {
            return owner.nullFactory.invoke();
        }
        return factory == null ? value : factory.create(value);
    }
}
