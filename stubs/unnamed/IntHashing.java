// Stands in for the hash of an int-coded (unboxed) enum constant: the code itself.
package unnamed;

public final class IntHashing {
    private IntHashing() {
    }

    public static int hash(int value) {
        return value;
    }
}
