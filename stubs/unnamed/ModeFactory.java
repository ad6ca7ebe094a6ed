// Stands in for the component container's constant factory of one mode (see PartsFactory).
package unnamed;

public final class ModeFactory extends PartsFactory {
    public ModeFactory(int mode) {
        super(mode);
    }
}
