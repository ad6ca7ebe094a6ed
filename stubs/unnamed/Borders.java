// Stand-in for Compose foundation's BorderStrokeKt.BorderStroke(width, color).
package unnamed;

public final class Borders {
    private Borders() {
    }

    public static BorderLine create(float width, long color) {
        return new BorderLine(width, color);
    }
}
