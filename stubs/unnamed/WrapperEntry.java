// Stands in for Tink's PrimitiveWrapper: keyed by its input class.
package unnamed;

public final class WrapperEntry {
    private final Class<?> inputClass;

    public WrapperEntry(Class<?> inputClass) {
        this.inputClass = inputClass;
    }

    public Class<?> inputClass() {
        return inputClass;
    }
}
