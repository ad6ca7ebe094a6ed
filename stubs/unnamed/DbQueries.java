// Stand-in for the short-named query helper that the query code calls. It does no work
// of its own: it hands on to Room's served androidx.room.util.DBUtil.
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class DbQueries {
    private DbQueries() {
    }

    /** Runs {@code query} on {@code database} without copying the cursor or a cancellation signal. */
    public static Cursor query(RoomDatabase database, RoomSQLiteQuery query) {
        return DBUtil.query(database, query, false, null);
    }
}
