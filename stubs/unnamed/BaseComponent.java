// Stands in for the library's component type that the kind 1 holder wraps.
package unnamed;

public final class BaseComponent {
}
