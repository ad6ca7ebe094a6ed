// Stands in for Tink's primitive constructor index: equal when key and primitive classes are.
package unnamed;

import java.util.Objects;

public final class ConstructorIndex {
    private final Class<?> keyClass;
    private final Class<?> primitiveClass;

    public ConstructorIndex(Class<?> keyClass, Class<?> primitiveClass) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConstructorIndex && ((ConstructorIndex) other).keyClass == keyClass
                && ((ConstructorIndex) other).primitiveClass == primitiveClass;
    }

    @Override
    public int hashCode() {
        return Objects.hash(keyClass, primitiveClass);
    }

    @Override
    public String toString() {
        return keyClass.getSimpleName() + "/" + primitiveClass.getSimpleName();
    }
}
