// Stands in for the library's node type that the tracked sets hold.
package unnamed;

public final class TrackedNode {
}
