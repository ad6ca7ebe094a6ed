// Stands in for the component container's factory of a value built from three providers and a kind (see PartsFactory).
package unnamed;

public final class CombinedFactory extends PartsFactory {
    public CombinedFactory(ValueProvider first, ValueProvider second, ValueProvider third, int kind) {
        super(first, second, third, kind);
    }
}
