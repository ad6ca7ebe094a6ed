// Stand-in for Compose foundation's size modifiers (SizeKt): a = fillMaxWidth, b = height(dp).
package androidx.compose.foundation.layout;

import unnamed.ModifierChain;

public final class c {
    public static final FillElement a = new FillElement();

    private c() {
    }

    public static ModifierChain b(ModifierChain modifier, float height) {
        return modifier.height(height);
    }
}
