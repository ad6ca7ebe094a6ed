/*
 * Holds ten immutable color values as Compose color longs. Screens fetch it through the composer
 * from ThemeLocals.COLORS and read its fields directly: cards take outline and surface, headings
 * take heading.
 */
package unnamed;

/**
 * The app's colors (ARGB, as Compose color longs) that its screens read from ThemeLocals.COLORS.
 */
public final class ColorPalette {
    public final long primary;
    public final long muted;
    public final long danger;
    public final long heading;
    public final long outline;
    public final long surface;
    public final long borderColor;
    public final long noticeColor;
    public final long urgentColor;
    public final long regularColor;

    /**
     * All ten parameters are longs of the same type, so the order must match the fields; swapping
     * two still compiles.
     */
    public ColorPalette(long primary, long muted, long danger, long heading, long outline, long surface,
            long borderColor, long noticeColor, long urgentColor, long regularColor) {
        this.primary = primary;
        this.muted = muted;
        this.danger = danger;
        this.heading = heading;
        this.outline = outline;
        this.surface = surface;
        this.borderColor = borderColor;
        this.noticeColor = noticeColor;
        this.urgentColor = urgentColor;
        this.regularColor = regularColor;
    }
}
