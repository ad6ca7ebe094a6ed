/*
 * Reads and writes records packed five ints apiece into an int array, with record i starting at
 * i*5, and binary-searches anchors by position. Slot 1 packs a 26-bit child count under flag bits
 * 26 and 28–30; slots 2, 3 and 4 hold plain values.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class NodeTableUtil {

    /**
     * 67108864 is bit 26; the next three checks test bits 28, 29 and 30 of slot 1 the same way.
     */
    public static final boolean hasBit26(int[] table, int index) {
        return (table[(index * 5) + 1] & 67108864) != 0;
    }

    public static final boolean hasBit28(int[] table, int index) {
        return (table[(index * 5) + 1] & 268435456) != 0;
    }

    public static final boolean hasBit29(int[] table, int index) {
        return (table[(index * 5) + 1] & 536870912) != 0;
    }

    public static final boolean hasBit30(int[] table, int index) {
        return (table[(index * 5) + 1] & 1073741824) != 0;
    }

    public static final int insertionPoint(ArrayList it, int target, int size) {
        // Turns a miss encoded as -(insertion+1) back into the index where target belongs, so
        // callers get a position either way.
        int binarySearch = binarySearch(it, target, size);
        if (binarySearch < 0) {
            return -(binarySearch + 1);
        }
        return binarySearch;
    }

    public static final int getOffset(int[] table, int index) {
        return table[(index * 5) + 4];
    }

    public static final int getLength(int[] table, int index) {
        return table[(index * 5) + 3];
    }

    public static final int getChildCount(int[] table, int index) {
        return table[(index * 5) + 1] & 67108863;
    }

    public static final int getAuxIndex(int[] table, int index) {
        return table[(index * 5) + 2];
    }

    // Offset plus the number of extra slots implied by the top flag bits.
    public static final int getDepth(int[] table, int index) {
        // The arithmetic shift leaves bits 28–30 as a 0–7 value (negative if bit 31 is set); with
        // bits 28 and 30 set that is 5, so 2 is added to the offset.
        return flagsToLevel(table[(index * 5) + 1] >> 28) + table[(index * 5) + 4];
    }

    /**
     * Counts the set bits of a 3-bit value; 7 and anything outside 0–6, such as negatives, give 3.
     */
    public static final int flagsToLevel(int flags) {
        switch (flags) {
            case 0:
                return 0;
            case 1:
            case 2:
            case 4:
                return 1;
            case 3:
            case 5:
            case 6:
                return 2;
            default:
                return 3;
        }
    }

    // Negative locations are counted from the end of a table of the given size.
    public static final int binarySearch(ArrayList arrayList, int target, int size) {
        int high = arrayList.size() - 1;
        int low = 0;
        // Needs the list sorted by effective location. Example: locations [2, -3] with size 10
        // become [2, 7]; searching 5 ends at low=1 and returns -2.
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int location = ((SlotAnchor) arrayList.get(mid)).location;
            if (location < 0) {
                location += size;
            }
            int m = Intrinsics.compare(location, target);
            if (m < 0) {
                low = mid + 1;
            } else if (m <= 0) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return -(low + 1);
    }

    public static final void setLength(int index, int value, int[] table) {
        RuntimeChecks.check(value >= 0);
        table[(index * 5) + 3] = value;
    }

    public static final void setChildCount(int index, int value, int[] table) {
        RuntimeChecks.check(value >= 0 && value < 67108863);
        int slot = (index * 5) + 1;
        // Masking with -67108864 keeps the six bits above the count; the check caps the count at
        // 67108862.
        table[slot] = (table[slot] & (-67108864)) | value;
    }
}
