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
import unnamed.Configuration;
import unnamed.DatabaseConfiguration;
import unnamed.InvalidationTracker;
import unnamed.RoomOpenHelper;
import unnamed.SmsJobDao;
import unnamed.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so the unlocked first check in smsJobDao never sees a partly built DAO.
     */
    public volatile SmsJobDao smsJobDao;

    @Override
    public final InvalidationTracker d() {
        Map shadowTablesMap = new HashMap(0);
        Map viewTables = new HashMap(0);
        // Only the "sms_jobs" table is tracked, with no shadow tables and no views.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "sms_jobs");
    }

    @Override
    public final SupportSQLiteOpenHelper e(DatabaseConfiguration config) {
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new AppDatabaseOpenDelegate(this), "378def47bc639f914742ad0ed0ec58dd", "a77566d1be40f8d58990218b26f4811b");
        Context context = config.a;
        Configuration _sqliteConfig = new Configuration(context, config.b, _openCallback, false, false);
        return config.c.create(_sqliteConfig);
    }

    @Override
    public final List f(LinkedHashMap autoMigrationSpecs) {
        // Returns a new empty list whatever specs are passed, so no automatic migrations are
        // added.
        return new ArrayList();
    }

    @Override
    public final Set h() {
        return new HashSet();
    }

    @Override
    public final Map i() {
        Map _typeConvertersMap = new HashMap();
        // SmsJobDao is listed with an empty list of type converters.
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
            // Checked again under the lock so that two racing threads still create only one DAO.
            if(this.smsJobDao == null) {
                this.smsJobDao = new SmsJobDao(this);
            }
            return this.smsJobDao;
        }
    }
}
