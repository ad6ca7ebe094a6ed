// Stands in for the component container's field-injected factory: its value is its four providers'
// values (see PartsFactory).
package unnamed;

public final class AssembledFactory implements ValueProvider {
    public ValueProvider first;
    public ValueProvider second;
    public ValueProvider third;
    public ValueProvider fourth;

    @Override
    public Object get() {
        return PartsFactory.resolve(first, second, third, fourth);
    }
}
