package unnamed;

/**
 * An empty-state block: icon, title and, when given, a description. Bit 2 of defaults leaves the
 * description out and bit 3 the modifier.
 */
public final class EmptyStateComposables {
    private EmptyStateComposables() {
    }

    public static void emptyState(VectorIcon icon, String title, String description, ModifierChain modifier, UiComposer composer, int changed, int defaults) {
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.COLORS);
        TypographyStyle style = ((TypographySet) composer.consume(TypographyLocals.CURRENT)).primaryStyle;
        TextComposables.text(title, null, colors.heading, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
        if ((defaults & 4) == 0 && description != null) {
            TextComposables.text(description, null, colors.muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 65530);
        }
    }
}
