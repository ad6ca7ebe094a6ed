// Stands in for the UI library's packed float offset helpers: x in the high 32 bits, y in the
// low 32 bits (raw float bits).
package unnamed;

public final class PackedOffsets {
    private PackedOffsets() {
    }

    /** True when both coordinates are numbers (an unspecified offset holds NaN). */
    public static boolean isSpecified(long offset) {
        return !Float.isNaN(Float.intBitsToFloat((int) (offset >> 32))) && !Float.isNaN(Float.intBitsToFloat((int) offset));
    }
}
