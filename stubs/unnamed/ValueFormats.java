// Stands in for the library's boxing of a long value for printing.
package unnamed;

public final class ValueFormats {
    private ValueFormats() {
    }

    public static Object wrap(long value) {
        return Long.valueOf(value);
    }
}
