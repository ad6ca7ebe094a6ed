// Stands in for the library-internal sequence base class RandomAccessBase extends (no members called).
package unnamed;

public abstract class BaseSequence {
}
