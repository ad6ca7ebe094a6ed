/*
 * ErrorConsumer whose invoke always throws ObjectUtils.newClassCastException for the target. On
 * load it builds a BoundType chain from IdEntry(1) out to 3 and passes it to freezeMap.
 */
package unnamed;

public final class ThrowingChainInvoker5 implements ErrorConsumer{
  public static final ThrowingChainInvoker5 INSTANCE = new ThrowingChainInvoker5();
  // Builds the nested type registry once when the class is loaded.
  static {
    ObjectUtils.freezeMap(ObjectUtils.singletonRegistry(BoundType.class, ObjectUtils.newIdEntry(ObjectUtils.singletonRegistry(BoundType.class, ObjectUtils.newIdEntry(ObjectUtils.singletonRegistry(BoundType.class, new IdEntry(1)), 2)), 3)));
  }
  @Override
  public final void invoke(Object target, Object argument) {
    throw ObjectUtils.newClassCastException(target);
  }
}
