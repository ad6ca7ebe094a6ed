// Stand-in for the short-named cursor helper that the query code calls. It does no work
// of its own: it hands on to Room's served androidx.room.util.CursorUtil.
package unnamed;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class CursorColumns {
    private CursorColumns() {
    }

    /** The index of column {@code name}; throws when the cursor has no such column. */
    public static int requireIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
