/*
 * Decodes zigzag integers, mapping 0, 1, 2, 3 back to 0, -1, 1, -2. For example, 3 gives -(1) ^ 1
 * = -2.
 */
package unnamed;

public abstract class ZigZag {
    public static int decode32(int raw) {
        return (-(raw & 1)) ^ (raw >>> 1);
    }

    public static long decode64(long raw) {
        return (-(1 & raw)) ^ (raw >>> 1);
    }
}
