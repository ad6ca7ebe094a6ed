// Stands in for the hash of an int-coded (unboxed) enum constant: the code itself.
package unnamed;

public final class OrdinalHash {
    private OrdinalHash() {
    }

    public static int of(int value) {
        return value;
    }
}
