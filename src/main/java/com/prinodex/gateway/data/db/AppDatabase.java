package com.prinodex.gateway.data.db;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

import unnamed.DatabaseCompanion;
import unnamed.SmsJobDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract SmsJobDao smsJobDao();

    /**
     * Volatile so that a value written by one thread is seen by all others.
     */
    public static volatile AppDatabase instance;
    public static final DatabaseCompanion migrationLock = new DatabaseCompanion(13);

    /** The one database of this process, built on first use. */
    public static AppDatabase getInstance(Context context) {
        return migrationLock.getInstance(context);
    }

    /** For AppDatabaseOpenDelegate.onOpen: Room's open bookkeeping, which only a subclass may do. */
    public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    /** For AppDatabaseOpenDelegate: the callbacks given to the builder, or null. */
    public final List<? extends RoomDatabase.Callback> callbacks() {
        return mCallbacks;
    }
}
