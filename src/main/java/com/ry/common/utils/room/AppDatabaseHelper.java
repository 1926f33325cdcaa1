package com.ry.common.utils.room;

import android.content.Context;

import com.ry.common.utils.network.download.DownInfo;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class AppDatabaseHelper {
    private Context context;
    private AppDatabase appDatabase;

    public AppDatabaseHelper(Context context) {
        this.context = context;
        appDatabase = AppDatabase.getInstance(context);
    }

    /**
     * Returns a new helper each time, but all helpers share the one database.
     */
    public static AppDatabaseHelper instance(Context context) {
        return new AppDatabaseHelper(context);
    }

    /**
     * Returns before the row is written. An insert error stays on the executor thread and never
     * reaches the caller.
     */
    public void insertDownInfo(DownInfo downInfo) {
        AppDatabase.databaseWriteExecutor.execute(() -> {
            appDatabase.downInfoDao().insertAll(downInfo);
        });
    }

    List<DownInfo> downInfos;

    public List<DownInfo> getAll() {
        // Wait for the query on the executor so the returned list is the current one
        Future<List<DownInfo>> future = AppDatabase.databaseWriteExecutor.submit(
                () -> appDatabase.downInfoDao().getAll());
        try {
            // Blocks the caller until the inserts queued earlier and this query have run.
            downInfos = future.get();
        } catch (InterruptedException e) {
            // Restores the interrupt flag. The previous list, or null on a first call, is
            // returned.
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            // The query failed: its error reaches the caller instead of an old list.
            throw new IllegalStateException(e.getCause());
        }
        return downInfos;
    }

}
