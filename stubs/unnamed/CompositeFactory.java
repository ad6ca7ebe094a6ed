// Stands in for the component container's factory of a value built from five providers (see PartsFactory).
package unnamed;

public final class CompositeFactory extends PartsFactory {
    public CompositeFactory(ValueProvider first, ValueProvider second, ValueProvider third, ValueProvider fourth, ValueProvider fifth) {
        super(first, second, third, fourth, fifth);
    }
}
