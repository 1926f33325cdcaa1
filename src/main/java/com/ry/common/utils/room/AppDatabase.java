/*
 * Keeps one shared Room database, stored under DB_NAME, plus a single-thread executor that callers
 * use for database work. getInstance builds the database on its first call and returns that same
 * object on every later call.
 */
package com.ry.common.utils.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AppDatabase extends RoomDatabase {
    private static final String DB_NAME = "ryMerchantDb";
    private static AppDatabase INSTANCE;

    public abstract DownInfoDao downInfoDao();

    // One thread runs inserts and reads in call order, so a read sees every insert called before it.
    private static final int NUMBER_OF_THREADS = 1;
    public static final ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    static AppDatabase getInstance(final Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from building two databases. The application context is stored so the
                    // singleton holds no shorter-lived context.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, DB_NAME)
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
