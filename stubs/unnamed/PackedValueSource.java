// Stands in for the UI library's source of a packed (x, y) float offset (RateLimitStep's
// offsetProvider), read anew on each call.
package unnamed;

public interface PackedValueSource {
    long a();
}
