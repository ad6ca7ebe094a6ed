/*
 * Covers three future support pieces. The description of a pending future shows its completer's
 * tag and changes its wording once the reference to the completer is cleared.
 * SynchronizedAtomicHelper's calls are checked by their results and the fields they leave on one
 * FutureState. LazyLogger creates its java.util.logging Logger once and then reuses it.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.logging.Logger;

import org.junit.Test;

/** CompleterTagDescriber, SynchronizedAtomicHelper, LazyLogger. */
public class FutureHelpersTest {
    @Test
    public void pendingFutureShowsCompleterTagUntilCompleterIsGone() {
        FutureCompleter completer = new FutureCompleter();
        completer.tag = "load-42";
        CompleterBackedFuture future = new CompleterBackedFuture(completer);
        CompleterTagDescriber descriptor = new CompleterTagDescriber(future);
        assertTrue(descriptor.toString(), descriptor.toString().contains("tag=[load-42]"));
        // Clearing the reference has the same effect as if the completer had been collected.
        future.completerRef.clear();
        assertTrue(descriptor.toString().contains("Completer object has been garbage collected, future will fail soon"));
    }

    @Test
    public void synchronizedHelperSwapsOnlyFromTheExpectedValue() {
        SynchronizedAtomicHelper helper = new SynchronizedAtomicHelper();
        FutureState future = new FutureState();
        Waiter waiter = new Waiter();
        Listener listener = new Listener();
        // Each call's boolean result is asserted, and the fields checked at the end hold the
        // arguments of the calls that returned true and none from those that returned false.
        assertTrue(helper.b(future, null, "done"));
        assertFalse(helper.b(future, null, "again"));
        assertTrue(helper.a(future, null, listener));
        assertFalse(helper.c(future, waiter, null));
        assertTrue(helper.c(future, null, waiter));
        assertEquals("done", future.d);
        assertSame(listener, future.e);
        assertSame(waiter, future.f);
    }

    @Test
    public void lazyLoggerMakesOneLoggerNamedForTheClass() {
        LazyLogger lazy = new LazyLogger(FutureHelpersTest.class);
        Logger logger = lazy.getLogger();
        assertEquals(FutureHelpersTest.class.getName(), logger.getName());
        // A second getLogger returns the same instance.
        assertSame(logger, lazy.getLogger());
    }
}
