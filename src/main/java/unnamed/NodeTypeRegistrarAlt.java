/*
 * Supplies one shared ErrorConsumer whose invoke throws the exception
 * ObjectUtils.newClassCastException builds from its first argument. On class load, it also builds
 * and freezes a four-level nested record keyed by NodeType.
 */
package unnamed;

public final class NodeTypeRegistrarAlt implements ErrorConsumer {
	public static final NodeTypeRegistrarAlt INSTANCE = new NodeTypeRegistrarAlt();

	static {
		Class<NodeType> innerType = NodeType.class;
		Class<NodeType> middleType = NodeType.class;
		Class<NodeType> outerType = NodeType.class;
		// Built inside out: IdRecord(1) is wrapped with ids 2, 3 and 4 in turn, one level at a
		// time, each keyed by NodeType.class; freezeMap's return value is discarded.
		ObjectUtils.freezeMap(ObjectUtils.singletonRegistryRecord(NodeType.class, ObjectUtils.newIdRecord(ObjectUtils.singletonRegistryRecord(outerType, ObjectUtils.newIdRecord(ObjectUtils.singletonRegistryRecord(middleType, ObjectUtils.newIdRecord(ObjectUtils.singletonRegistryRecord(innerType, new IdRecord(1)), 2)), 3)), 4)));
	}

	@Override
	public final void invoke(Object value, Object other) {
		// The second argument is ignored.
		throw ObjectUtils.newClassCastException(value);
	}
}
