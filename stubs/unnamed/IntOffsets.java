// Stands in for the UI library's packed int offset helpers: x in the high 32 bits, y in the low 32
// bits, as IntPair reads them.
package unnamed;

public final class IntOffsets {
    private IntOffsets() {
    }

    public static long pack(int x, int y) {
        return (((long) x) << 32) | (y & 4294967295L);
    }

    /** Rounds a packed float offset (see PackedOffsets) to a packed int offset. */
    public static long round(long offset) {
        return pack(Math.round(Float.intBitsToFloat((int) (offset >> 32))), Math.round(Float.intBitsToFloat((int) offset)));
    }
}
