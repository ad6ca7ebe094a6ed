// Stand-in for Compose foundation's BorderStroke: width in dp and ARGB color.
package unnamed;

public final class BorderLine {
    public final float width;
    public final long color;

    public BorderLine(float width, long color) {
        this.width = width;
        this.color = color;
    }
}
