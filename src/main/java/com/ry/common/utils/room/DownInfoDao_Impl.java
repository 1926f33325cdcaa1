/*
 * Maps DownInfo objects to rows of the downInfo table through a RoomDatabase. The constructor
 * builds an insertion adapter and a deletion adapter that bind DownInfo fields to statement
 * placeholders. insertAll and delete run those adapters inside a transaction, while getAll and
 * findByPath run a query and copy cursor rows into new DownInfo objects. Each method first asserts
 * it is not inside a suspending transaction.
 */
package com.ry.common.utils.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ry.common.utils.network.download.DownInfo;

import java.util.ArrayList;
import java.util.List;

public final class DownInfoDao_Impl implements DownInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DownInfo> __insertionAdapterOfDownInfo;

  private final EntityDeletionOrUpdateAdapter<DownInfo> __deletionAdapterOfDownInfo;

  public DownInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownInfo = new EntityInsertionAdapter<DownInfo>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE skips a row that breaks a table constraint instead of failing.
        // nullif(?, 0) stores NULL in place of an id of 0, so id 0 means no id, while id 7 is
        // written as 7.
        return "INSERT OR IGNORE INTO `downInfo` (`id`,`countLength`,`readLength`,`state`,`savePath`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownInfo value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCountLength());
        stmt.bindLong(3, value.getReadLength());
        stmt.bindLong(4, value.getState());
        // Placeholders are 1-based and follow the column order above. A null savePath goes through
        // bindNull because bindString rejects null.
        if (value.getSavePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSavePath());
        }
      }
    };
    this.__deletionAdapterOfDownInfo = new EntityDeletionOrUpdateAdapter<DownInfo>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so the other fields of the passed DownInfo play no part.
        // An id that has no row deletes nothing.
        return "DELETE FROM `downInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insertAll(final DownInfo... downInfo) {
    __db.assertNotSuspendingTransaction();
    // The whole varargs batch shares one transaction. If an insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row of the batch.
    // Rows dropped by OR IGNORE do not throw.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownInfo.insert(downInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DownInfo downInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDownInfo.handle(downInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DownInfo> getAll() {
    final String _sql = "SELECT * FROM downInfo";
    // Takes a pooled statement with zero arguments, and the release in the finally block hands it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name once, before the loop. A missing column throws here
      // rather than reading a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCountLength = CursorUtil.getColumnIndexOrThrow(_cursor, "countLength");
      final int _cursorIndexOfReadLength = CursorUtil.getColumnIndexOrThrow(_cursor, "readLength");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
      // An empty table yields an empty list, never null.
      final List<DownInfo> _result = new ArrayList<DownInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownInfo _item;
        _item = new DownInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpCountLength;
        _tmpCountLength = _cursor.getLong(_cursorIndexOfCountLength);
        _item.setCountLength(_tmpCountLength);
        final long _tmpReadLength;
        _tmpReadLength = _cursor.getLong(_cursorIndexOfReadLength);
        _item.setReadLength(_tmpReadLength);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        final String _tmpSavePath;
        _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
        _item.setSavePath(_tmpSavePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DownInfo findByPath(final String savePath) {
    final String _sql = "SELECT * FROM downInfo WHERE savePath = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // In SQL, savePath = NULL is never true, so a null path matches no row and the method returns
    // null.
    if (savePath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, savePath);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCountLength = CursorUtil.getColumnIndexOrThrow(_cursor, "countLength");
      final int _cursorIndexOfReadLength = CursorUtil.getColumnIndexOrThrow(_cursor, "readLength");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
      final DownInfo _result;
      // Only the first matching row is read. Further rows with the same path are ignored, and no
      // match gives null.
      if (_cursor.moveToFirst()) {
        _result = new DownInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpCountLength;
        _tmpCountLength = _cursor.getLong(_cursorIndexOfCountLength);
        _result.setCountLength(_tmpCountLength);
        final long _tmpReadLength;
        _tmpReadLength = _cursor.getLong(_cursorIndexOfReadLength);
        _result.setReadLength(_tmpReadLength);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _result.setState(_tmpState);
        final String _tmpSavePath;
        _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
        _result.setSavePath(_tmpSavePath);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Because they run in finally, these closes also happen when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
