// Stands in for the component container's factory of a value built from six providers (see PartsFactory).
package unnamed;

public final class ExtendedFactory extends PartsFactory {
    public ExtendedFactory(ValueProvider first, ValueProvider second, ValueProvider third, ValueProvider fourth, ValueProvider fifth, ValueProvider sixth) {
        super(first, second, third, fourth, fifth, sixth);
    }
}
