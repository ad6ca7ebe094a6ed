/*
 * Error consumer that throws the ClassCastException ObjectUtils builds for its first argument and
 * ignores the second. Its static block prepares a nested PrimaryKey registry value.
 */
package unnamed;

public final class PrimaryKeyErrorHandler implements ErrorConsumer
{
    public static final PrimaryKeyErrorHandler INSTANCE = new PrimaryKeyErrorHandler();

    static {
        Class<PrimaryKey> firstClass = PrimaryKey.class;
        Class<PrimaryKey> secondClass = PrimaryKey.class;
        // Nests three levels for PrimaryKey: IdValue 1 at the center, then ids 2 and 3 outward.
        // The result goes to freezeMap, and its return value is discarded.
        ObjectUtils.freezeMap(ObjectUtils.singletonRegistryValue(PrimaryKey.class, ObjectUtils.newIdValue(ObjectUtils.singletonRegistryValue(secondClass, ObjectUtils.newIdValue(ObjectUtils.singletonRegistryValue(firstClass, new IdValue(1)), 2)), 3)));
    }

    @Override
    public final void invoke(final Object o, final Object o2) {
        throw ObjectUtils.newClassCastException(o);
    }
}
