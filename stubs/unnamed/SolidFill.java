// Stand-in for Compose UI's SolidColor brush: an ARGB color.
package unnamed;

public final class SolidFill {
    public final long color;

    public SolidFill(long color) {
        this.color = color;
    }
}
