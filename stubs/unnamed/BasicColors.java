// Stand-in for Compose UI's Color constants (ARGB).
package unnamed;

public final class BasicColors {
    public static final long BLACK = 0xFF000000L;

    private BasicColors() {
    }
}
