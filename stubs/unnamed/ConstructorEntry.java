// Stands in for Tink's PrimitiveConstructor: keyed by its key class.
package unnamed;

public final class ConstructorEntry {
    public final Class<?> keyClass;

    public ConstructorEntry(Class<?> keyClass) {
        this.keyClass = keyClass;
    }
}
