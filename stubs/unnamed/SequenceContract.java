// Stands in for the library-internal sequence interface RandomAccessBase implements (no members called).
package unnamed;

public interface SequenceContract {
}
