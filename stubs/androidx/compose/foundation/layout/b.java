// Stand-in for Compose foundation's padding modifiers (PaddingKt) with Kotlin's defaults mask:
// a set bit i leaves argument i at its default, 0 dp.
package androidx.compose.foundation.layout;

import unnamed.ModifierChain;

public final class b {
    private b() {
    }

    /** padding(horizontal, vertical) */
    public static ModifierChain g(ModifierChain modifier, float horizontal, float vertical, int defaults) {
        float h = (defaults & 1) != 0 ? 0f : horizontal;
        float v = (defaults & 2) != 0 ? 0f : vertical;
        return modifier.padding(h, v, h, v);
    }

    /** padding(start, top, end, bottom) */
    public static ModifierChain h(ModifierChain modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier.padding((defaults & 1) != 0 ? 0f : start, (defaults & 2) != 0 ? 0f : top,
                (defaults & 4) != 0 ? 0f : end, (defaults & 8) != 0 ? 0f : bottom);
    }
}
