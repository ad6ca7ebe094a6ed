// Stand-in for Compose's stringResource(id): reads the string from the composer's context.
package unnamed;

public final class StringResources {
    private StringResources() {
    }

    public static String get(int id, UiComposer composer) {
        return composer.context.getString(id);
    }
}
