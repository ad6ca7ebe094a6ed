/*
 * Exercises small helpers one by one with hand-built inputs: value-or-failure wrapping, coroutine
 * cancellation causes, bit-packed int tables, packed coordinate pairs, zig-zag decoding and the
 * equality of compound keys. No state is shared between tests. The file's own helper packs the raw
 * bits of two floats into one long, with x in the high half.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.JobSupport;
import org.junit.Test;

public class ValueHelpersTest {

    @Test
    public void failuresRethrowOnlyAFailure() {
        IllegalStateException boom = new IllegalStateException("boom");
        // A plain value passes through without throwing. Only a value made by toFailure makes
        // throwIfFailed throw, and assertSame shows it throws the very exception that was wrapped.
        Failures.throwIfFailed("value");
        assertSame(boom, assertThrows(IllegalStateException.class, () -> Failures.throwIfFailed(Failures.toFailure(boom))));
    }

    @Test
    public void awaitContinuationTakesTheJobsFailureElseTheParentsCancellation() {
        // This continuation ignores its result; it exists only so AwaitContinuation has a delegate
        // to wrap.
        Continuation<Object> delegate = new Continuation<Object>() {
            @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object result) { }
        };
        Job parent = JobKt.Job(null);
        java.util.concurrent.CancellationException stop = new java.util.concurrent.CancellationException("stop");
        parent.cancel(stop);
        CompletableDeferred<Object> awaited = CompletableDeferredKt.CompletableDeferred(null);
        AwaitContinuation continuation = new AwaitContinuation(delegate, (JobSupport) awaited);
        // While the awaited deferred is still active, the cause reported is the parent's own
        // cancellation exception.
        assertSame(stop, continuation.getContinuationCancellationCause(parent));
        IllegalStateException boom = new IllegalStateException("boom");
        awaited.completeExceptionally(boom);
        // Once the awaited deferred has failed, its own exception takes priority over the parent's
        // cause.
        assertSame(boom, continuation.getContinuationCancellationCause(parent));
    }

    @Test
    public void nodeTableReadsAndWritesSlotsKeepingTheFlags() {
        int[] table = new int[10];
        // Ten ints hold two slots of five ints each. Slot 1's word at index 6 has bits 28 and 29
        // set above a count of 5 in its low bits, and index 9 holds 7.
        table[6] = (1 << 28) | (1 << 29) | 5;
        table[9] = 7;
        assertTrue(NodeTableUtil.hasBit28(table, 1) && NodeTableUtil.hasBit29(table, 1));
        assertEquals(5, NodeTableUtil.getChildCount(table, 1));
        // The expected depth is the index-9 value plus 2 for the two high flag bits set: 7 + 2 =
        // 9.
        assertEquals(2 + 7, NodeTableUtil.getDepth(table, 1));
        table[1] = Integer.MIN_VALUE;
        // Slot 0's word is only the sign bit and its index-4 value is 0, yet 3 is expected, so the
        // sign bit alone adds 3, not 1.
        assertEquals(3, NodeTableUtil.getDepth(table, 0));
        // setChildCount replaces only the low count bits; the flags written at setup must survive
        // it.
        NodeTableUtil.setChildCount(1, 9, table);
        assertEquals(9, NodeTableUtil.getChildCount(table, 1));
        assertTrue(NodeTableUtil.hasBit28(table, 1) && NodeTableUtil.hasBit29(table, 1));
        // A count of 67108863 (2^26 − 1) is expected to be refused with IllegalStateException, as
        // is a negative length on the next line.
        assertThrows(IllegalStateException.class, () -> NodeTableUtil.setChildCount(1, 67108863, table));
        assertThrows(IllegalStateException.class, () -> NodeTableUtil.setLength(1, -1, table));
    }

    @Test
    public void insertionPointCountsNegativeLocationsFromTheEnd() {
        // The third anchor's -2 counts from the end: with a size of 10 it stands for 8, so the
        // locations are 2, 5 and 8 in order.
        ArrayList<SlotAnchor> anchors = new ArrayList<>(Arrays.asList(new SlotAnchor(2), new SlotAnchor(5), new SlotAnchor(-2)));
        // A location equal to an anchor's gives that anchor's index (5 → 1, 8 → 2). One between
        // anchors gives the next anchor's index (6 → 2). One past them all gives the list size (9
        // → 3).
        assertEquals(1, NodeTableUtil.insertionPoint(anchors, 5, 10));
        assertEquals(2, NodeTableUtil.insertionPoint(anchors, 6, 10));
        assertEquals(2, NodeTableUtil.insertionPoint(anchors, 8, 10));
        assertEquals(3, NodeTableUtil.insertionPoint(anchors, 9, 10));
    }

    @Test
    public void intPairAddsAndSubtractsEachHalf() {
        // Adding (1, -2) and (3, 4) gives (4, 2), and subtracting gives (-2, -6): each half is
        // computed on its own, and the negative low half does not borrow from the high one.
        long a = IntOffsets.pack(1, -2);
        long b = IntOffsets.pack(3, 4);
        assertEquals("(4, 2)", IntPair.format(IntPair.plus(a, b)));
        assertEquals("(-2, -6)", IntPair.format(IntPair.minus(a, b)));
    }

    @Test
    public void rateLimitStepReusesTheLastSpecifiedValue() {
        // The supplier yields (1.4, 2.6) on its first call and NaN for both halves on its second;
        // the one-element array lets the lambda advance its index.
        long[] values = {pack(1.4f, 2.6f), pack(Float.NaN, Float.NaN)};
        int[] call = {0};
        RateLimitStep step = new RateLimitStep((size, space, direction) -> IntOffsets.pack(10, 20), () -> values[call[0]++]);
        IntBounds bounds = new IntBounds(100, 200);
        // The expected values equal 100 + 10 + 1 and 200 + 20 + 3: the bounds, the first lambda's
        // offset, and 1.4 and 2.6 rounded to the nearest int.
        assertEquals("(111, 223)", IntPair.format(step.calculatePosition(bounds, 0L, LayoutDirectionKind.LTR, 0L)));
        // The supplier now returns NaN for both halves, yet the position is unchanged, so the
        // previous (1.4, 2.6) is used again.
        assertEquals("(111, 223)", IntPair.format(step.calculatePosition(bounds, 0L, LayoutDirectionKind.LTR, 0L)));
    }

    private static long pack(float x, float y) {
        // Masking y's bits to the low 32 keeps its sign extension from overwriting x;
        // floatToRawIntBits keeps NaN bit patterns as they are.
        return (((long) Float.floatToRawIntBits(x)) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    @Test
    public void zigZagDecodesBothWidths() {
        // Zig-zag codes 0, 1, 2, 3, 4 decode to 0, -1, 1, -2, 2, so odd codes are negative. -1,
        // read as the largest unsigned code, decodes to Integer.MIN_VALUE.
        assertEquals(-1, ZigZag.decode32(1));
        assertEquals(2, ZigZag.decode32(4));
        assertEquals(Integer.MIN_VALUE, ZigZag.decode32(-1));
        assertEquals(-2L, ZigZag.decode64(3L));
    }

    @Test
    public void keysCompareByTheirParts() throws Exception {
        // valueOf(int) and valueOf(long) are different Method objects, yet their keys are equal,
        // so parameter types take no part in the comparison; a different name (indexOf) does.
        assertEquals(new MethodKey(String.class.getMethod("valueOf", int.class), 1), new MethodKey(String.class.getMethod("valueOf", long.class), 1));
        assertNotEquals(new MethodKey(String.class.getMethod("valueOf", int.class), 1), new MethodKey(String.class.getMethod("indexOf", int.class), 1));
        // Pairs built separately from equal parts must be equal and hash alike. They differ when
        // only the index changes.
        KeyIndexPair pair = new KeyIndexPair(new KeyIndexSource(new IndexKey("k"), 1));
        assertEquals(pair, new KeyIndexPair(new KeyIndexSource(new IndexKey("k"), 1)));
        assertEquals(pair.hashCode(), new KeyIndexPair(new KeyIndexSource(new IndexKey("k"), 1)).hashCode());
        assertNotEquals(pair, new KeyIndexPair(new KeyIndexSource(new IndexKey("k"), 2)));
        assertEquals(new PairKey(new PairSource(new PairPart("p"))), new PairKey(new PairSource(new PairPart("p"))));
        assertNotEquals(new PairKey(new PairSource(new PairPart("p"))), new PairKey(new PairSource(new PairPart("q"))));
    }

    @Test
    public void defaultedStateBuildersPassTheirFactories() {
        // The plain builder's nodes hold the given value, null included, and it returns the same
        // DefaultSink on every call. DEFAULT instead wraps the value in a list, turning null into
        // an empty list, and uses a sink of another type.
        DefaultedStateBuilder plain = new DefaultedStateBuilder();
        assertEquals(null, plain.newNode(null).get());
        assertEquals("v", plain.newNode("v").get());
        assertTrue(plain.getSink() instanceof DefaultSink);
        assertSame(plain.getSink(), plain.getSink());
        DefaultedStateBuilder lists = DefaultFactories.DEFAULT;
        assertEquals(Collections.emptyList(), lists.newNode(null).get());
        assertEquals(Collections.singletonList("v"), lists.newNode("v").get());
        assertTrue(!(lists.getSink() instanceof DefaultSink));
    }

    @Test
    public void appendPlusJoinsWithoutALeadingSeparator() {
        // The first append to an empty builder adds no separator; each later one puts '+' before
        // its value.
        StringBuilder sb = new StringBuilder();
        StringJoinUtil.appendPlus(sb, "a");
        StringJoinUtil.appendPlus(sb, "b");
        assertEquals("a+b", sb.toString());
    }
}
