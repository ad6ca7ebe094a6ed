// Stand-in for Compose UI's PathFillType: NonZero is the default.
package unnamed;

public final class FillRule {
    public static final int DEFAULT = 0;

    private FillRule() {
    }
}
