/*
 * Defines four int constants set in a static block, plus a helper building '+'-separated text.
 */
package unnamed;

public abstract class StringJoinUtil {
    public static final int NINE;
    public static final int SIX;
    public static final int TEN;
    public static final int FIVE;

    static {
        NINE = 9;
        SIX = 6;
        TEN = 10;
        FIVE = 5;
    }

    // Joins parts with '+', without a leading separator.
    public static final void appendPlus(StringBuilder sb, String str) {
        // Any earlier builder content also triggers the '+'.
        if (sb.length() > 0) {
            sb.append('+');
        }
        sb.append(str);
    }
}
