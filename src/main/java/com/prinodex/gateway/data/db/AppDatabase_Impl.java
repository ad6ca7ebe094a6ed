/*
 * Concrete Room database over a single table, sms_jobs. Room calls createInvalidationTracker and
 * createOpenHelper while building the database. The open helper wraps AppDatabaseOpenDelegate in a
 * RoomOpenHelper, which checks the stored schema identity against the two strings given here
 * before the delegate's callbacks run. smsJobDao gives out one lazily made DAO per database
 * object, and clearAllTables empties the table.
 */
package com.prinodex.gateway.data.db;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppDatabaseOpenDelegate;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import unnamed.SmsJobDao;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile SmsJobDao smsJobDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        Map shadowTablesMap = new HashMap(0);
        Map viewTables = new HashMap(0);
        // Only sms_jobs is watched, with no shadow tables or views, so observable queries are
        // notified of writes to that table alone.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "sms_jobs");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // On open, RoomOpenHelper compares these identity strings with the ones stored in the
        // database file, so they must change together with the schema and its migrations.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new AppDatabaseOpenDelegate(this), "378def47bc639f914742ad0ed0ec58dd", "a77566d1be40f8d58990218b26f4811b");
        Context context = config.context;
        // The two false flags keep the file out of the no-backup directory and disallow losing
        // data during corruption recovery; a null config.name gives an in-memory database.
        Configuration _sqliteConfig = new Configuration(context, config.name, _openCallback, false, false);
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        Map _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(SmsJobDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final SmsJobDao smsJobDao() {
        // Lazily created once, double-checked under the database lock.
        if (this.smsJobDao != null) {
            return this.smsJobDao;
        }
        synchronized(this) {
            // Checked again under the lock so that two threads which both saw null still end up
            // sharing one DAO.
            if(this.smsJobDao == null) {
                this.smsJobDao = new SmsJobDao(this);
            }
            return this.smsJobDao;
        }
    }

    @Override
    public final void clearAllTables() {
        // Room's generated body: empty every table in one transaction, then reclaim the space.
        assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            _db.execSQL("DELETE FROM `sms_jobs`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it runs only after the outer
            // transaction has ended; the checkpoint just before it moves WAL pages into the main
            // file.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
