/*
 * Packs two 32-bit ints into one long, with the first in the high half and the second in the low
 * half. Arithmetic works on each half separately, so each half wraps on overflow and a carry never
 * spills into the other.
 */
package unnamed;

public final class IntPair {
    public final long packed;

    public IntPair(long packed) {
        this.packed = packed;
    }

    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    public static final long minus(long first, long second) {
        // For example, (1, 0) minus (0, 1) gives a low half of 0 - 1 = -1, masked to 0xFFFFFFFF,
        // and a high half of 1 - 0 = 1, so the result is (1, -1).
        return ((((int) (first & 4294967295L)) - ((int) (4294967295L & second))) & 4294967295L) | (((((int) (first >> 32)) - ((int) (second >> 32))) & 4294967295L) << 32);
    }

    public static final long plus(long first, long second) {
        return ((((int) (first & 4294967295L)) + ((int) (4294967295L & second))) & 4294967295L) | (((((int) (first >> 32)) + ((int) (second >> 32))) & 4294967295L) << 32);
    }

    public static String format(long value) {
        // The high half prints first, so packed 0x0000000200000003 gives "(2, 3)".
        return new StringBuilder("(").append((int) (value >> 32)).append(", ").append((int) (value & 4294967295L)).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof IntPair) && this.packed == ((IntPair) obj).packed) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        return format(this.packed);
    }
}
