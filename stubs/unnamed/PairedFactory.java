// Stands in for the component container's factory of a value built from two providers (see PartsFactory).
package unnamed;

public final class PairedFactory extends PartsFactory {
    public PairedFactory(ValueProvider first, ValueProvider second) {
        super(first, second);
    }
}
