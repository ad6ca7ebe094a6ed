// Stand-in for Compose's ComposableLambdaKt.rememberComposableLambda: the stand-in composer calls
// lambdas directly, so the lambda itself is what is remembered and returned.
package unnamed;

import kotlin.jvm.functions.Function3;

public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static Function3 remember(int key, Function3 block, UiComposer composer) {
        return block;
    }
}
