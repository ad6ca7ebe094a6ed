/*
 * Wraps a throwable into a Kotlin Result failure. It can also rethrow a stored failure's exception
 * unchanged, whether checked or unchecked, through a generic cast that the compiler does not
 * check.
 */
package unnamed;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public abstract class Failures {
    public static final Result.Failure toFailure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
    }

    public static final void throwIfFailed(Object result) {
        if (result instanceof Result.Failure) {
            // sneakyThrow never returns normally, so the throw keyword here only satisfies flow
            // analysis.
            throw sneakyThrow(((Result.Failure) result).exception);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
