// Stands in for the component container's provider type (Dagger's Provider): gives a value.
package unnamed;

public interface ValueProvider {
    Object get();
}
