// Stand-in for Compose's receiver scope of Card content (ColumnScope); it carries nothing.
package unnamed;

public final class CardScope {
    public static final CardScope INSTANCE = new CardScope();

    private CardScope() {
    }
}
