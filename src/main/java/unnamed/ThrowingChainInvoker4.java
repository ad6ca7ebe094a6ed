/*
 * ErrorConsumer whose invoke always throws the exception ObjectUtils.newClassCastException builds
 * for the target, whatever the argument.
 */
package unnamed;

public final class ThrowingChainInvoker4 implements ErrorConsumer{
  public static final ThrowingChainInvoker4 INSTANCE = new ThrowingChainInvoker4();
  // Builds the nested type registry once when the class is loaded.
  static {
    // Nesting runs from the innermost IdRecord(1) outward. Each level is wrapped by
    // singletonRegistryRecord with RegistryType.class and numbered by newIdRecord, up to 7. The
    // result of freezeMap is not kept.
    ObjectUtils.freezeMap(ObjectUtils.singletonRegistryRecord(RegistryType.class, ObjectUtils.newIdRecord(ObjectUtils.singletonRegistryRecord(RegistryType.class, ObjectUtils.newIdRecord(ObjectUtils.singletonRegistryRecord(RegistryType.class, ObjectUtils.newIdRecord(ObjectUtils.singletonRegistryRecord(RegistryType.class, ObjectUtils.newIdRecord(ObjectUtils.singletonRegistryRecord(RegistryType.class, ObjectUtils.newIdRecord(ObjectUtils.singletonRegistryRecord(RegistryType.class, ObjectUtils.newIdRecord(ObjectUtils.singletonRegistryRecord(RegistryType.class, new IdRecord(1)), 2)), 3)), 4)), 5)), 6)), 7)));
  }
  @Override
  public final void invoke(Object target, Object argument) {
    throw ObjectUtils.newClassCastException(target);
  }
}
