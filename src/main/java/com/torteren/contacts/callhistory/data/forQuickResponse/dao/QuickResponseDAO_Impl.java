/*
 * Reads and writes quick-response rows, each holding an id, a message and an int type, in
 * tbl_quick_response_data. The constructor prepares one adapter per write style: insert-or-replace
 * for lists, insert-or-ignore for single rows, and delete by id. It also prepares a shared
 * statement that clears the table. Every method first checks that it is not inside a suspending
 * transaction. getAllQuickResponse maps each cursor row back into a DataQuickResponse, keeping a
 * null id as null.
 */
package com.torteren.contacts.callhistory.data.forQuickResponse.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.torteren.contacts.callhistory.data.forQuickResponse.DataQuickResponse;
import java.lang.Class;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of QuickResponseDAO over the tbl_quick_response_data table. Each write runs
 * in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuickResponseDAO_Impl implements QuickResponseDAO {
  private final RoomDatabase __db;

  // Used by the list overload of addQuickResponse. A row whose id already exists replaces the
  // stored one.
  private final EntityInsertionAdapter<DataQuickResponse> __insertionAdapterOfDataQuickResponse;

  // Used by the single-row addQuickResponse. A row whose id already exists is left untouched and
  // the new one is dropped.
  private final EntityInsertionAdapter<DataQuickResponse> __insertionAdapterOfDataQuickResponse_1;

  private final EntityDeletionOrUpdateAdapter<DataQuickResponse> __deletionAdapterOfDataQuickResponse;

  // Reusable statement that empties the table. It is acquired and released around each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllQuickResponse;

  public QuickResponseDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataQuickResponse = new EntityInsertionAdapter<DataQuickResponse>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `tbl_quick_response_data` (`id`,`message`,`type`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DataQuickResponse entity) {
        // A null id is bound as SQL NULL, so AUTOINCREMENT assigns a fresh id, for example 7 if
        // the largest id ever used was 6.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // bindString is given the message directly; the column is NOT NULL, so each entity must
        // have a message.
        statement.bindString(2, entity.getMessage());
        statement.bindLong(3, entity.getType());
      }
    };
    this.__insertionAdapterOfDataQuickResponse_1 = new EntityInsertionAdapter<DataQuickResponse>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `tbl_quick_response_data` (`id`,`message`,`type`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DataQuickResponse entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindString(2, entity.getMessage());
        statement.bindLong(3, entity.getType());
      }
    };
    this.__deletionAdapterOfDataQuickResponse = new EntityDeletionOrUpdateAdapter<DataQuickResponse>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `tbl_quick_response_data` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DataQuickResponse entity) {
        // Deletes by id only. With a null id, the condition `id = NULL` is never true, so nothing
        // is deleted and the count is 0.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllQuickResponse = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tbl_quick_response_data";
        return _query;
      }
    };
  }

  @Override
  public void addQuickResponse(final List<DataQuickResponse> media) {
    // Blocking DAO calls must not run inside a transaction opened by coroutine code; this throws
    // in that case.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one transaction, so a failure partway through rolls back all
      // earlier rows of the list.
      __insertionAdapterOfDataQuickResponse.insert(media);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long addQuickResponse(final DataQuickResponse callLog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. When IGNORE skips the row because of an existing id, the result is
      // -1.
      final long _result = __insertionAdapterOfDataQuickResponse_1.insertAndReturnId(callLog);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteQuickResponse(final DataQuickResponse callLog) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, here 0 or 1 because id is the primary key.
      _total += __deletionAdapterOfDataQuickResponse.handle(callLog);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllQuickResponse() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and given back in the outer finally, so
    // it is released even if the DELETE throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllQuickResponse.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllQuickResponse.release(_stmt);
    }
  }

  @Override
  public List<DataQuickResponse> getAllQuickResponse() {
    final String _sql = "SELECT * FROM tbl_quick_response_data";
    // The query has 0 bind arguments. The acquired query object must be released after use, which
    // the finally below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, not per row. A missing column throws instead of
      // reading a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Sized to the row count so the list does not need to grow while rows are added.
      final List<DataQuickResponse> _result = new ArrayList<DataQuickResponse>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataQuickResponse _item;
        final Long _tmpId;
        // Checked before reading, because getLong would turn a NULL into 0 and the entity would
        // get a wrong id.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item = new DataQuickResponse(_tmpId,_tmpMessage,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query object to its pool, whether the mapping succeeded
      // or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column is a plain long, string or int.
    return Collections.emptyList();
  }
}
