// Stand-in for Compose's empty Modifier (the Modifier companion): no size, no padding.
package unnamed;

public final class EmptyModifier extends ModifierChain {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
        super(false, -1f, 0f, 0f, 0f, 0f);
    }
}
