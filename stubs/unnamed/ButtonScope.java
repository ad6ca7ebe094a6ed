// Stand-in for Compose's receiver scope of Button content (RowScope); it carries nothing.
package unnamed;

public final class ButtonScope {
    public static final ButtonScope INSTANCE = new ButtonScope();

    private ButtonScope() {
    }
}
