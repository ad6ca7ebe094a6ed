package unnamed;

public final class NodeTypeRegistrarAlt implements ErrorConsumer {
	public static final NodeTypeRegistrarAlt INSTANCE = new NodeTypeRegistrarAlt();

	static {
		Class<NodeType> innerType = NodeType.class;
		Class<NodeType> middleType = NodeType.class;
		Class<NodeType> outerType = NodeType.class;
		// Same chain as NodeTypeRegistrar but one level deeper, with depths 2, 3 and 4 around the
		// RootNode. Only finish receives the result.
		ObjectUtils.finish(ObjectUtils.ofClass(NodeType.class, ObjectUtils.withDepth(ObjectUtils.ofClass(outerType, ObjectUtils.withDepth(ObjectUtils.ofClass(middleType, ObjectUtils.withDepth(ObjectUtils.ofClass(innerType, new RootNode(1)), 2)), 3)), 4)));
	}

	@Override
	public final void reject(Object value, Object other) {
		// Always throws a ClassCastException built from value. other is ignored.
		throw ObjectUtils.newClassCastException(value);
	}
}
