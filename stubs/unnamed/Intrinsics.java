// Stand-in for the short-named null checks that the JSON adapters call. It does no work
// of its own: each call hands on to Kotlin's served kotlin.jvm.internal.Intrinsics, with the
// argument order the callers use (the name first).
package unnamed;

public final class Intrinsics {
    private Intrinsics() {
    }

    /** Throws when the parameter {@code name} is null. */
    public static void f(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /** Throws when the value of {@code expression} is null. */
    public static void e(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
