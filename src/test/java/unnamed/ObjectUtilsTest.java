package unnamed;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ObjectUtilsTest {
    @Test
    public void everyRegistrarBuildsItsRegistryAndRefusesEveryCall() {
        List<ErrorConsumer> consumers = List.of(ErrorHandlerSimple.INSTANCE, PrimaryKeyErrorHandler.INSTANCE,
                SecondaryKeyErrorHandler.INSTANCE, ThrowingChainInvoker1.INSTANCE, ThrowingChainInvoker2.INSTANCE,
                ThrowingChainInvoker3.INSTANCE, ThrowingChainInvoker4.INSTANCE, ThrowingChainInvoker5.INSTANCE,
                ThrowingChainInvoker6.INSTANCE, NodeTypeRegistrar.INSTANCE, NodeTypeRegistrarAlt.INSTANCE,
                ThrowingBiConsumer.INSTANCE);
        for (ErrorConsumer consumer : consumers) {
            assertThrows(consumer.getClass().getName(), ClassCastException.class, () -> consumer.invoke("x", null));
        }
    }

    @Test
    public void namesAndHashes() {
        assertTrue(ObjectUtils.isTerminalStatus(3) && ObjectUtils.isTerminalStatus(4) && ObjectUtils.isTerminalStatus(6));
        assertFalse(ObjectUtils.isTerminalStatus(5));
        assertEquals("TEMPORARILY_UNMETERED", ObjectUtils.getConstraintName(6));
        assertEquals("null", ObjectUtils.getConstraintName(7));
        assertEquals("LookaheadLayingOut", ObjectUtils.getLayoutStateName(4));
        assertEquals("null", ObjectUtils.getLayoutStateName(0));
        assertEquals(93, ObjectUtils.combineHashString("\u0001", 2, 31));
    }

    @Test
    public void copiesAreDetachedAndOnlyNullPasses() {
        HashMap<String, String> source = new HashMap<>(Map.of("k", "v"));
        Map<?, ?> copy = ObjectUtils.unmodifiableCopy(source);
        source.put("k2", "v2");
        assertEquals(Map.of("k", "v"), copy);
        assertThrows(UnsupportedOperationException.class, () -> copy.clear());
        ObjectUtils.requireNull(null);
        assertThrows(ClassCastException.class, () -> ObjectUtils.requireNull("x"));
        assertThrows(ClassCastException.class, () -> ObjectUtils.requireNullExtension(new Extension()));
    }

    @Test
    public void fipsRestrictionRefusesNonFipsAlgorithms() {
        assertTrue(ObjectUtils.isNonFipsAllowed(0) && ObjectUtils.isAllowedInFipsMode(0));
        FipsState.restrictedToFips.set(true);
        try {
            assertFalse(ObjectUtils.isNonFipsAllowed(0));
            // No BoringSSL FIPS build of Conscrypt here.
            assertFalse(ObjectUtils.isAllowedInFipsMode(0));
        } finally {
            FipsState.restrictedToFips.set(false);
        }
    }
}
