/*
 * Returns the shared AppDatabase, building it with Room on first use. A fast path reads
 * AppDatabase.instance without a lock. The slow path checks again under this companion's monitor,
 * so callers racing on the same companion build it only once.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.prinodex.gateway.data.db.AppDatabase;

/**
 * AppDatabase's companion: builds the process-wide database once, under its own lock.
 */
public final class DatabaseCompanion {
    public static final String DATABASE_NAME = "gateway.db";

    public final int kind;

    public DatabaseCompanion(int kind) {
        this.kind = kind;
    }

    public AppDatabase getInstance(Context context) {
        AppDatabase db = AppDatabase.instance;
        if (db != null) {
            return db;
        }
        synchronized (this) {
            if (AppDatabase.instance == null) {
                // Uses the application context, so the database does not keep a caller's activity
                // alive.
                AppDatabase.instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME).build();
            }
            return AppDatabase.instance;
        }
    }
}
