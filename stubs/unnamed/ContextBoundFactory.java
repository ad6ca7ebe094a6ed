// Stands in for the component container's factory bound to the context holder (mode picks what it makes) (see PartsFactory).
package unnamed;

public final class ContextBoundFactory extends PartsFactory {
    public ContextBoundFactory(ContextHolder holder, int mode) {
        super(holder, mode);
    }
}
