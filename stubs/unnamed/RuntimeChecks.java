// Stands in for Compose runtime's internal runtime check (NodeTableUtil's argument checks).
package unnamed;

public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    /** Throws IllegalStateException when value is false. */
    public static void check(boolean value) {
        if (!value) {
            throw new IllegalStateException("Check failed");
        }
    }
}
