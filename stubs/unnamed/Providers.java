// Stands in for Dagger's DoubleCheck: a provider that asks its factory once and keeps the value.
package unnamed;

public final class Providers {
    private Providers() {
    }

    public static ValueProvider cached(final ValueProvider factory) {
        return new ValueProvider() {
            private boolean made;
            private Object value;

            @Override
            public synchronized Object get() {
                if (!made) {
                    value = factory.get();
                    made = true;
                }
                return value;
            }
        };
    }
}
