/*
 * Defines how Room's open helper builds, drops, notifies and checks the single sms_jobs table. On
 * a fresh file, createAllTables makes the table, its unique message_id index and the master row
 * with the identity hash. onCreate and onOpen pass the event on to the database's registered
 * callbacks. onValidateSchema rebuilds the expected table layout and compares it with the one on
 * disk, so a mismatch stops the database from opening.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.prinodex.gateway.data.db.AppDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * AppDatabase's RoomOpenHelper.Delegate (schema version 1): creates the sms_jobs table that
 * SmsJob maps, and checks on open that the stored table still matches it.
 */
public final class AppDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    /** Same value AppDatabase_Impl gives RoomOpenHelper. */
    static final String IDENTITY_HASH = "378def47bc639f914742ad0ed0ec58dd";

    /**
     * Supplies the callbacks list and onDatabaseOpened that the lifecycle hooks call.
     */
    private final AppDatabase_Impl database;

    public AppDatabaseOpenDelegate(AppDatabase_Impl database) {
        // Schema version 1; a stored database at another version goes through migration handling.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // sim_slot, error_code and error_detail are the only nullable columns; onValidateSchema
        // expects exactly these types and null rules.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sms_jobs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` TEXT NOT NULL, `recipient` TEXT NOT NULL, `body` TEXT NOT NULL, `sim_slot` INTEGER, `state` TEXT NOT NULL, `error_code` TEXT, `error_detail` TEXT, `parts` INTEGER NOT NULL, `parts_done` INTEGER NOT NULL, `report_pending` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
        // The unique index rejects a second row with the same message_id.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sms_jobs_message_id` ON `sms_jobs` (`message_id`)");
        // Room reads the identity hash from row 42 of this table on open, to detect a schema that
        // does not match.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops the table first, then tells each callback about the destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `sms_jobs`");
        List<? extends RoomDatabase.Callback> callbacks = database.callbacks();
        // A null callbacks list skips notification here and in onCreate and onOpen.
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> callbacks = database.callbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Marks the database as opened before the callbacks run, so they see it ready.
        database.onDatabaseOpened(db);
        List<? extends RoomDatabase.Callback> callbacks = database.callbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Room's standard step before migration: removes full-text sync triggers.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Capacity 13 matches the 13 columns of the CREATE statement.
        HashMap<String, TableInfo.Column> columns = new HashMap<>(13);
        // Only id has primary-key position 1; the other columns use 0, and notNull mirrors NOT
        // NULL.
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("recipient", new TableInfo.Column("recipient", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("sim_slot", new TableInfo.Column("sim_slot", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("error_code", new TableInfo.Column("error_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("error_detail", new TableInfo.Column("error_detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("parts", new TableInfo.Column("parts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("parts_done", new TableInfo.Column("parts_done", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("report_pending", new TableInfo.Column("report_pending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> indices = new HashSet<>(1);
        // Mirrors the unique ascending index created in createAllTables.
        indices.add(new TableInfo.Index("index_sms_jobs_message_id", true, Arrays.asList("message_id"), Arrays.asList("ASC")));
        TableInfo expected = new TableInfo("sms_jobs", columns, foreignKeys, indices);
        // Reads the table as it actually is on disk; equals compares columns, foreign keys and
        // indices.
        TableInfo existing = TableInfo.read(db, "sms_jobs");
        if (!expected.equals(existing)) {
            // A false result makes Room refuse to open, and the message shows the expected and
            // found layouts.
            return new RoomOpenHelper.ValidationResult(false, "sms_jobs(unnamed.SmsJob).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
