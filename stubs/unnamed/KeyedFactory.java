// Stands in for the component container's factory keyed by an int (see PartsFactory).
package unnamed;

public final class KeyedFactory extends PartsFactory {
    public KeyedFactory(int key, ValueProvider factory) {
        super(key, factory);
    }
}
