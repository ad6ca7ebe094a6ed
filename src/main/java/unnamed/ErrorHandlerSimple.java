/*
 * Error consumer that rejects every call by throwing the ClassCastException that ObjectUtils
 * builds for the first argument. The static block builds a PrimaryKey registry value wrapping
 * IdValue 1 under id 2 and passes it to freezeMap.
 */
package unnamed;

public final class ErrorHandlerSimple implements ErrorConsumer
{
    public static final ErrorHandlerSimple INSTANCE = new ErrorHandlerSimple();

    static {
        Class<PrimaryKey> firstClass = PrimaryKey.class;
        ObjectUtils.freezeMap(ObjectUtils.singletonRegistryValue(PrimaryKey.class, ObjectUtils.newIdValue(ObjectUtils.singletonRegistryValue(firstClass, new IdValue(1)), 2)));
    }

    @Override
    public final void invoke(final Object o, final Object o2) {
        throw ObjectUtils.newClassCastException(o);
    }
}
