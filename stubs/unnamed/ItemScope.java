// Stand-in for Compose's receiver scope of a lazy list item (LazyItemScope); it carries nothing.
package unnamed;

public final class ItemScope {
    public static final ItemScope INSTANCE = new ItemScope();

    private ItemScope() {
    }
}
