/*
 * Collects unrelated static helpers: a FIPS gate read from the shared FipsState flag, lookups
 * turning small int codes into names, arithmetic hash combiners, builders of single-entry HashMaps
 * keyed by Class, null checks that throw ClassCastException, and StringBuilder appenders. They
 * keep no state of their own; the FIPS methods depend on FipsState and, when restricted, on a
 * reflective probe.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class ObjectUtils {
    public static final boolean isNonFipsAllowed(int i) {
        return !FipsState.restrictedToFips.get();
    }

    // When restricted to FIPS, only allowed if Conscrypt reports a BoringSSL FIPS build.
    public static final boolean isAllowedInFipsMode(int i) {
        if (FipsState.restrictedToFips.get()) {
            Boolean fipsBuild;
            try {
                fipsBuild = (Boolean) Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild", null)
                        .invoke(null, null);
            } catch (Exception e) {
                FipsState.logger.info("Conscrypt is not available or does not support checking for FIPS build.");
                fipsBuild = Boolean.FALSE;
            }
            if (!fipsBuild) {
                return false;
            }
        }
        return true;
    }

    public static final boolean isTerminalStatus(int i) {
        // Returns true for codes 3, 4 and 6 only; every other value, including 5, gives false.
        return i == 3 || i == 4 || i == 6;
    }

    public static final String getConstraintName(int i) {
        switch (i) {
            case 1:
                return "NOT_REQUIRED";
            case 2:
                return "CONNECTED";
            case 3:
                return "UNMETERED";
            case 4:
                return "NOT_ROAMING";
            case 5:
                return "METERED";
            case 6:
                return "TEMPORARILY_UNMETERED";
            // Unknown codes give the four-character string "null", not a null reference.
            default:
                return "null";
        }
    }

    /**
     * Example: (7, "id=", ";") yields "id=7;".
     */
    public static String concatWithInt(int x, String str, String str2) {
        return new StringBuilder(str).append(x).append(str2).toString();
    }

    public static int combineHashIntQuad(int x, int x2, int x3, int x4) {
        return x4 + x3 + IntHashing.hash(x) + x2;
    }

    /**
     * Returns a new mutable map holding exactly one mapping, from the class to the given entry.
     */
    public static HashMap singletonRegistry(Class c, IdEntry registry) {
        HashMap concurrentHashMap = new HashMap();
        concurrentHashMap.put(c, registry);
        return concurrentHashMap;
    }

    public static HashMap singletonRegistryValue(Class c, IdValue copy) {
        HashMap concurrentHashMap = new HashMap();
        concurrentHashMap.put(c, copy);
        return concurrentHashMap;
    }

    public static HashMap singletonRegistryRecord(Class c, IdRecord record) {
        HashMap concurrentHashMap = new HashMap();
        concurrentHashMap.put(c, record);
        return concurrentHashMap;
    }

    /**
     * The combiners share one pattern: add a hash to an offset, then scale. Example:
     * combineHashInt(5, 3, 31) = (5 + 3) * 31 = 248, since Integer.hashCode(5) is 5; int overflow
     * wraps silently.
     */
    public static int combineHashString(String str, int i, int i2) {
        return (str.hashCode() + i) * i2;
    }

    public static int combineHashLong(int x, int x2, long j) {
        return (Long.hashCode(j) + x) * x2;
    }

    public static int combineHashInt(int x, int x2, int x3) {
        return (Integer.hashCode(x) + x2) * x3;
    }

    public static int combineHashObject(int x, int x2, HashSource result) {
        return (result.hashCode() + x) * x2;
    }

    /**
     * Copying first means later changes to the argument are not visible through the returned
     * read-only view.
     */
    public static Map unmodifiableCopy(HashMap hashMap) {
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    public static IdEntry newIdEntry(HashMap hashMap, int x) {
        Collections.unmodifiableMap(new HashMap(hashMap));
        return new IdEntry(x);
    }

    public static IdValue newIdValue(HashMap hashMap, int x) {
        Collections.unmodifiableMap(new HashMap(hashMap));
        return new IdValue(x);
    }

    public static IdRecord newIdRecord(HashMap hashMap, int x) {
        Collections.unmodifiableMap(new HashMap(hashMap));
        return new IdRecord(x);
    }

    public static ClassCastException newClassCastException(Object o) {
        o.getClass();
        return new ClassCastException();
    }

    public static String appendCanonicalName(Class c, StringBuilder sb) {
        // getCanonicalName() is null for local and anonymous classes, which StringBuilder appends
        // as the text "null"; the whole builder content is returned.
        sb.append(c.getCanonicalName());
        return sb.toString();
    }

    public static void appendLong(long j, StringBuilder sb, String str) {
        sb.append(j);
        sb.append(str);
    }

    public static void requireNull(Object obj) {
        // Any non-null argument is rejected with a ClassCastException; null returns normally.
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    public static void freezeMap(HashMap hashMap) {
        Collections.unmodifiableMap(new HashMap(hashMap));
    }

    public static void requireNullAttachment(Attachment attachment) {
        if (attachment != null) {
            throw new ClassCastException();
        }
    }

    public static void requireNullExtension(Extension extension) {
        if (extension != null) {
            throw new ClassCastException();
        }
    }

    public static int sumHash(int x, int x2, int x3) {
        return x3 + x2 + OrdinalHash.of(x);
    }

    /**
     * Codes 1 to 5 map to Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut and Idle;
     * any other code gives the string "null".
     */
    public static String getLayoutStateName(int i) {
        if (i == 1) {
            return "Measuring";
        }
        if (i == 2) {
            return "LookaheadMeasuring";
        }
        if (i == 3) {
            return "LayingOut";
        }
        if (i != 4) {
            return i != 5 ? "null" : "Idle";
        }
        return "LookaheadLayingOut";
    }
}
