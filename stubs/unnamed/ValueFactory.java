// Stands in for the state library's value factory: makes a node's value from the value it was
// built for.
package unnamed;

public interface ValueFactory {
    Object create(Object value);
}
