// Stand-in for Compose's Composer.Empty: what rememberedValue() gives for a slot not yet written.
package unnamed;

public final class ComposerSentinel {
    public static final Object EMPTY = new Object();

    private ComposerSentinel() {
    }
}
