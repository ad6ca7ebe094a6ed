// Stand-in for Compose foundation's Spacer: a blank view as tall as the modifier's height.
package unnamed;

import android.view.View;

public final class SpacerComposables {
    private SpacerComposables() {
    }

    public static void spacer(UiComposer composer, ModifierChain modifier) {
        composer.add(new View(composer.context), composer.dp(Math.max(modifier.height, 0f)));
    }
}
