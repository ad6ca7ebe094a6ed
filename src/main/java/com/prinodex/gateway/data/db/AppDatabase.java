package com.prinodex.gateway.data.db;

import unnamed.DatabaseCompanion;
import unnamed.RoomDatabase;
import unnamed.SmsJobDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract SmsJobDao smsJobDao();

    /**
     * Volatile so that a value written by one thread is seen by all others.
     */
    public static volatile AppDatabase instance;
    public static final DatabaseCompanion migrationLock = new DatabaseCompanion(13);
}
