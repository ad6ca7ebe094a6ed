// Stand-in for Compose foundation's FillElement (fillMaxWidth): a modifier that fills the width.
package androidx.compose.foundation.layout;

import unnamed.ModifierChain;

public final class FillElement extends ModifierChain {
    public FillElement() {
        super(true, -1f, 0f, 0f, 0f, 0f);
    }
}
