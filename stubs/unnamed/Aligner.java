// Stands in for the UI library's alignment: the packed (x, y) int offset that places content of
// the given packed size inside a space of the given packed size.
package unnamed;

public interface Aligner {
    long a(long size, long space, LayoutDirectionKind direction);
}
