// Stand-in for Compose Material's LocalTypography.
package unnamed;

public final class TypographyLocals {
    public static final CompositionKey CURRENT = new CompositionKey(() -> new TypographySet(new TypographyStyle(14f)));

    private TypographyLocals() {
    }
}
