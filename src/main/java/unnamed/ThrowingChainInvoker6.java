package unnamed;

public final class ThrowingChainInvoker6 implements ErrorConsumer{
  public static final ThrowingChainInvoker6 INSTANCE = new ThrowingChainInvoker6();
  // Builds the nested type registry once when the class is loaded.
  static {
    // Two levels deep: BoundNode 1, then a copy made with 2, each wrapped in a BoundType registry
    // before the outer one is frozen.
    ObjectUtils.freezeMap(ObjectUtils.singletonRegistry(BoundType.class, ObjectUtils.newIdEntry(ObjectUtils.singletonRegistry(BoundType.class, new IdEntry(1)), 2)));
  }
  /**
   * Always throws. The argument is never read.
   */
  @Override
  public final void invoke(Object target, Object argument) {
    throw ObjectUtils.newClassCastException(target);
  }
}
