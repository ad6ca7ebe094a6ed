// Stands in for the library value type whose hash the combineHash helpers mix in.
package unnamed;

public final class HashSource {
}
