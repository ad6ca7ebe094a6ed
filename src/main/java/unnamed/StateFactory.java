package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Initial values of remembered state, by kind. Kind 0: the update version the user chose to skip,
 * none (-1) at first.
 */
public final class StateFactory implements Function0 {
    public final int kind;

    public StateFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new IntStateHolder(-1);
    }
}
