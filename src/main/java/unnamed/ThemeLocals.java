/*
 * Exposes the app palette through one static composition key, whose lambda builds a ColorPalette
 * from ten fixed colour values.
 */
package unnamed;

/**
 * The app theme's composition locals.
 */
public final class ThemeLocals {
    public static final CompositionKey COLORS = new CompositionKey(() -> new ColorPalette(
            0xFF1565C0L, 0xFF757575L, 0xFFC62828L, 0xFF212121L, 0xFFE0E0E0L, 0xFFFFFFFFL,
            0xFFBDBDBDL, 0xFFFFF8E1L, 0xFFFFEBEEL, 0xFFE3F2FDL));

    private ThemeLocals() {
    }
}
