/*
 * Error consumer that throws the ClassCastException ObjectUtils builds for its first argument and
 * ignores the second. Its static block prepares a nested SecondaryKey registry entry.
 */
package unnamed;

public final class SecondaryKeyErrorHandler implements ErrorConsumer
{
    public static final SecondaryKeyErrorHandler INSTANCE = new SecondaryKeyErrorHandler();

    static {
        Class<SecondaryKey> firstClass = SecondaryKey.class;
        Class<SecondaryKey> secondClass = SecondaryKey.class;
        // Nests three levels for SecondaryKey: IdEntry 1 at the center, then ids 2 and 3 outward.
        // The result goes to freezeMap, and its return value is discarded.
        ObjectUtils.freezeMap(ObjectUtils.singletonRegistry(SecondaryKey.class, ObjectUtils.newIdEntry(ObjectUtils.singletonRegistry(secondClass, ObjectUtils.newIdEntry(ObjectUtils.singletonRegistry(firstClass, new IdEntry(1)), 2)), 3)));
    }

    @Override
    public final void invoke(final Object o, final Object o2) {
        throw ObjectUtils.newClassCastException(o);
    }
}
