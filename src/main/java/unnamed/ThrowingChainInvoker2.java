/*
 * ErrorConsumer whose invoke always throws ObjectUtils.newClassCastException for the target and
 * ignores the argument. On class load it builds a RegistryType chain four levels deep, numbered 1
 * to 4 from the innermost IdRecord(1) outward, for freezeMap.
 */
package unnamed;

public final class ThrowingChainInvoker2 implements ErrorConsumer{
  public static final ThrowingChainInvoker2 INSTANCE = new ThrowingChainInvoker2();
  // Builds the nested type registry once when the class is loaded.
  static {
    ObjectUtils.freezeMap(ObjectUtils.singletonRegistryRecord(RegistryType.class, ObjectUtils.newIdRecord(ObjectUtils.singletonRegistryRecord(RegistryType.class, ObjectUtils.newIdRecord(ObjectUtils.singletonRegistryRecord(RegistryType.class, ObjectUtils.newIdRecord(ObjectUtils.singletonRegistryRecord(RegistryType.class, new IdRecord(1)), 2)), 3)), 4)));
  }
  @Override
  public final void invoke(Object target, Object argument) {
    throw ObjectUtils.newClassCastException(target);
  }
}
