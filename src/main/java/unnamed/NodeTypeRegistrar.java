/*
 * Provides one shared ErrorConsumer whose invoke throws whatever ObjectUtils.newClassCastException
 * builds from its first argument. Loading the class also builds and freezes a three-level nested
 * record keyed by NodeType.
 */
package unnamed;

public final class NodeTypeRegistrar implements ErrorConsumer {
	public static final NodeTypeRegistrar INSTANCE = new NodeTypeRegistrar();

	static {
		Class<NodeType> innerType = NodeType.class;
		Class<NodeType> middleType = NodeType.class;
		// Built inside out: IdRecord(1) is wrapped with ids 2 and then 3, each level keyed by
		// NodeType.class; the frozen result is not stored.
		ObjectUtils.freezeMap(ObjectUtils.singletonRegistryRecord(NodeType.class, ObjectUtils.newIdRecord(ObjectUtils.singletonRegistryRecord(middleType, ObjectUtils.newIdRecord(ObjectUtils.singletonRegistryRecord(innerType, new IdRecord(1)), 2)), 3)));
	}

	@Override
	public final void invoke(Object value, Object other) {
		// The second argument is ignored.
		throw ObjectUtils.newClassCastException(value);
	}
}
