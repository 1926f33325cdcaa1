/*
 * Builds Room's open helper for a version-1 schema holding the single downInfo table. On first
 * creation the delegate runs the create statements and records IDENTITY_HASH in Room's master
 * table, which RoomOpenHelper compares on later opens. onOpen stores the database and starts
 * invalidation tracking before user callbacks run. clearAllTables empties downInfo off the main
 * thread, and downInfoDao lazily creates one shared DAO.
 */
package com.ry.common.utils.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Room implementation of AppDatabase (schema version 1, one table downInfo). Room.databaseBuilder
 * loads it by name.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private static final String IDENTITY_HASH = "2f1e3b0c6d7a4e9f8b5c1d2a3e4f5061";

    /**
     * volatile so the unsynchronized null check in downInfoDao sees a fully built DAO published by
     * another thread.
     */
    private volatile DownInfoDao _downInfoDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase _db) {
                // id is assigned by SQLite through AUTOINCREMENT; savePath alone may be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `downInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `countLength` INTEGER NOT NULL, `readLength` INTEGER NOT NULL, `state` INTEGER NOT NULL, `savePath` TEXT)");
                _db.execSQL(RoomMasterTable.CREATE_QUERY);
                _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `downInfo`");
                if (mCallbacks != null) {
                    for (int i = 0; i < mCallbacks.size(); i++) {
                        mCallbacks.get(i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int i = 0; i < mCallbacks.size(); i++) {
                        mCallbacks.get(i).onCreate(_db);
                    }
                }
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase and the tracker are set up before user onOpen callbacks run, so those
                // callbacks find both ready.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int i = 0; i < mCallbacks.size(); i++) {
                        mCallbacks.get(i).onOpen(_db);
                    }
                }
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only downInfo is observed; observers registered for it are told of writes to that table.
        return new InvalidationTracker(this, "downInfo");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `downInfo`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even when the delete throws; the FULL checkpoint moves WAL contents into the
            // main file, and VACUUM, which SQLite refuses inside a transaction, runs only when no
            // outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public DownInfoDao downInfoDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check under the lock keeps two racing threads from building two instances.
        if (_downInfoDao != null) {
            return _downInfoDao;
        }
        synchronized (this) {
            if (_downInfoDao == null) {
                _downInfoDao = new DownInfoDao_Impl(this);
            }
            return _downInfoDao;
        }
    }
}
