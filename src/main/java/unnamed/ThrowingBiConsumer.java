/*
 * Singleton whose invoke always throws the ClassCastException built from its target and ignores
 * the second argument. On class load, a one-entry map for BoundType is built and frozen.
 */
package unnamed;

public final class ThrowingBiConsumer implements ErrorConsumer {
    public static final ThrowingBiConsumer INSTANCE = new ThrowingBiConsumer();

    static {
        ObjectUtils.freezeMap(ObjectUtils.singletonRegistry(BoundType.class, new IdEntry(1)));
    }

    @Override
    public final void invoke(Object target, Object extra) {
        throw ObjectUtils.newClassCastException(target);
    }
}
