/*
 * Stores and reads call-history entries of type DataCallLog in the `DataCallLog` SQLite table
 * through the Room runtime, implementing CallLogDAO. The constructor builds four reusable
 * statement helpers on one RoomDatabase, and each write method wraps its helper in a transaction.
 * That transaction commits only once setTransactionSuccessful is reached, so an exception thrown
 * midway rolls the write back. Single inserts skip conflicting rows while list inserts overwrite
 * them, deletion matches on dummyId, and getCallLog maps every column back into DataCallLog
 * objects. All methods block the calling thread.
 */
package com.torteren.contacts.callhistory.data.forCallLogs.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torteren.contacts.callhistory.domain.forCallLogs.DataCallLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CallLogDAO_Impl implements CallLogDAO {
    // The one database every helper below is bound to; all transactions in this class begin and
    // end on it, and nested begin calls join the outer transaction.
    private final RoomDatabase db;

    // Single-row insert helper with OR IGNORE conflict handling, used only by addCallLog.
    private final EntityInsertionAdapter<DataCallLog> __insertionAdapterOfDataCallLog;

    // List insert helper with OR REPLACE conflict handling, used only by addAllHistory: an
    // incoming row that clashes with a stored row on a unique or primary key replaces the stored
    // row.
    private final EntityInsertionAdapter<DataCallLog> __insertionAdapterOfDataCallLog_1;

    // Delete helper whose only bound value is the entity's dummyId.
    private final EntityDeletionOrUpdateAdapter<DataCallLog> __deletionAdapterOfDataCallLog;

    // Compiled once and handed out by acquire, so repeated deleteAllCallLog calls reuse the same
    // statement instead of recompiling it.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllCallLog;

    public CallLogDAO_Impl(final RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfDataCallLog = new EntityInsertionAdapter<DataCallLog>(__db) {
            @Override
            protected String createQuery() {
                // The fifteen placeholders are filled by bind below by position, so the index in
                // each bind call must match the column's place in this list; reordering one
                // without the other writes values into the wrong columns.
                return "INSERT OR IGNORE INTO `DataCallLog` (`dummyId`,`id`,`contactId`,`phoneNumber`,`name`,`photoUri`,`startTS`,`duration`,`callType`,`simID`,`specificNumber`,`specificType`,`callLogType`,`callLogTime`,`bgColor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final DataCallLog entity) {
                // Nullable fields bind SQL NULL when their getter returns null. Fields such as id,
                // startTS, duration, callType, simID and callLogTime are bound with bindLong
                // unconditionally.
                if (entity.getDummyId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, entity.getDummyId());
                }
                stmt.bindLong(2, entity.getId());
                if (entity.getContactId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getContactId());
                }
                if (entity.getPhoneNumber() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getPhoneNumber());
                }
                if (entity.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getName());
                }
                if (entity.getPhotoUri() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getPhotoUri());
                }
                stmt.bindLong(7, entity.getStartTS());
                stmt.bindLong(8, entity.getDuration());
                stmt.bindLong(9, entity.getCallType());
                stmt.bindLong(10, entity.getSimID());
                if (entity.getSpecificNumber() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, entity.getSpecificNumber());
                }
                if (entity.getSpecificType() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, entity.getSpecificType());
                }
                if (entity.getCallLogType() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, entity.getCallLogType());
                }
                stmt.bindLong(14, entity.getCallLogTime());
                if (entity.getBgColor() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, entity.getBgColor());
                }
            }
        };
        this.__insertionAdapterOfDataCallLog_1 = new EntityInsertionAdapter<DataCallLog>(__db) {
            @Override
            protected String createQuery() {
                // Same column list and binding as the OR IGNORE helper; only the conflict clause
                // differs, so any column change must be made in both helpers and in getCallLog.
                return "INSERT OR REPLACE INTO `DataCallLog` (`dummyId`,`id`,`contactId`,`phoneNumber`,`name`,`photoUri`,`startTS`,`duration`,`callType`,`simID`,`specificNumber`,`specificType`,`callLogType`,`callLogTime`,`bgColor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final DataCallLog entity) {
                if (entity.getDummyId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, entity.getDummyId());
                }
                stmt.bindLong(2, entity.getId());
                if (entity.getContactId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getContactId());
                }
                if (entity.getPhoneNumber() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getPhoneNumber());
                }
                if (entity.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getName());
                }
                if (entity.getPhotoUri() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getPhotoUri());
                }
                stmt.bindLong(7, entity.getStartTS());
                stmt.bindLong(8, entity.getDuration());
                stmt.bindLong(9, entity.getCallType());
                stmt.bindLong(10, entity.getSimID());
                if (entity.getSpecificNumber() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, entity.getSpecificNumber());
                }
                if (entity.getSpecificType() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, entity.getSpecificType());
                }
                if (entity.getCallLogType() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, entity.getCallLogType());
                }
                stmt.bindLong(14, entity.getCallLogTime());
                if (entity.getBgColor() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, entity.getBgColor());
                }
            }
        };
        this.__deletionAdapterOfDataCallLog = new EntityDeletionOrUpdateAdapter<DataCallLog>(__db) {
            @Override
            protected String createQuery() {
                // A null dummyId binds NULL, and `dummyId = NULL` is never true in SQL, so such an
                // entity matches and deletes no row.
                return "DELETE FROM `DataCallLog` WHERE `dummyId` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final DataCallLog entity) {
                if (entity.getDummyId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, entity.getDummyId());
                }
            }
        };
        this.__preparedStmtOfDeleteAllCallLog = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row of the table is removed.
                final String _query = "DELETE FROM DataCallLog";
                return _query;
            }
        };
    }

    @Override
    public long addCallLog(final DataCallLog dataCallLog) {
        // Fails fast if the caller is inside a suspending transaction, where this blocking call
        // must not run.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Yields the new rowid; when OR IGNORE skips the row because it clashes on a unique
            // key, the stored row stays unchanged and the result is -1, so callers should test for
            // that value.
            long _result = __insertionAdapterOfDataCallLog.insertAndReturnId(dataCallLog);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void addAllHistory(final List<DataCallLog> history) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Every row of the list is written inside one transaction, so an exception partway
            // through leaves none of them stored; an empty list commits without touching the
            // table.
            __insertionAdapterOfDataCallLog_1.insert(history);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteCallLog(final DataCallLog dataCallLog) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // handle runs the DELETE for this one entity; the count of rows it removed is not
            // returned to the caller.
            __deletionAdapterOfDataCallLog.handle(dataCallLog);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void refreshAccounts(final DataCallLog dataCallLog) {
        db.beginTransaction();
        try {
            // Runs the interface's default body while the transaction is already open, so any
            // calls it makes on this DAO nest inside it and are committed or rolled back together.
            CallLogDAO.DefaultImpls.refreshAccounts(this, dataCallLog);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAllCallLog() {
        db.assertNotSuspendingTransaction();
        // The outer finally returns the shared statement even if the delete throws, so a later
        // call can acquire it again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCallLog.acquire();
        try {
            db.beginTransaction();
            try {
                // Returns the number of deleted rows, which is discarded; an empty table still
                // commits normally.
                _stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAllCallLog.release(_stmt);
        }
    }

    @Override
    public List<DataCallLog> getCallLog() {
        final String _sql = "SELECT * FROM DataCallLog";
        // Takes a query object from Room's pool with zero bind arguments; it is given back by
        // release in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Columns are located by name rather than position, so the order produced by SELECT *
            // does not matter; a column missing from the table makes this throw before any row is
            // read.
            final int _cursorIndexOfDummyId = CursorUtil.getColumnIndexOrThrow(_cursor, "dummyId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUri");
            final int _cursorIndexOfStartTS = CursorUtil.getColumnIndexOrThrow(_cursor, "startTS");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
            final int _cursorIndexOfSimID = CursorUtil.getColumnIndexOrThrow(_cursor, "simID");
            final int _cursorIndexOfSpecificNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "specificNumber");
            final int _cursorIndexOfSpecificType = CursorUtil.getColumnIndexOrThrow(_cursor, "specificType");
            final int _cursorIndexOfCallLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "callLogType");
            final int _cursorIndexOfCallLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "callLogTime");
            final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
            // Sized from the row count up front; an empty table yields an empty list, never null.
            final List<DataCallLog> _result = new ArrayList<DataCallLog>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DataCallLog _item;
                final Integer _tmpDummyId;
                // The isNull check keeps a SQL NULL as a Java null for boxed fields, instead of
                // the plain number a bare getInt would give.
                if (_cursor.isNull(_cursorIndexOfDummyId)) {
                    _tmpDummyId = null;
                } else {
                    _tmpDummyId = _cursor.getInt(_cursorIndexOfDummyId);
                }
                final int _tmpId;
                // id is a primitive int field, so it is read without a null check, as are startTS,
                // duration, callType and simID below.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpContactId;
                if (_cursor.isNull(_cursorIndexOfContactId)) {
                    _tmpContactId = null;
                } else {
                    _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
                }
                final String _tmpPhoneNumber;
                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _tmpPhoneNumber = null;
                } else {
                    _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPhotoUri;
                if (_cursor.isNull(_cursorIndexOfPhotoUri)) {
                    _tmpPhotoUri = null;
                } else {
                    _tmpPhotoUri = _cursor.getString(_cursorIndexOfPhotoUri);
                }
                final int _tmpStartTS;
                _tmpStartTS = _cursor.getInt(_cursorIndexOfStartTS);
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                final int _tmpCallType;
                _tmpCallType = _cursor.getInt(_cursorIndexOfCallType);
                final int _tmpSimID;
                _tmpSimID = _cursor.getInt(_cursorIndexOfSimID);
                final String _tmpSpecificNumber;
                if (_cursor.isNull(_cursorIndexOfSpecificNumber)) {
                    _tmpSpecificNumber = null;
                } else {
                    _tmpSpecificNumber = _cursor.getString(_cursorIndexOfSpecificNumber);
                }
                final String _tmpSpecificType;
                if (_cursor.isNull(_cursorIndexOfSpecificType)) {
                    _tmpSpecificType = null;
                } else {
                    _tmpSpecificType = _cursor.getString(_cursorIndexOfSpecificType);
                }
                final String _tmpCallLogType;
                if (_cursor.isNull(_cursorIndexOfCallLogType)) {
                    _tmpCallLogType = null;
                } else {
                    _tmpCallLogType = _cursor.getString(_cursorIndexOfCallLogType);
                }
                final long _tmpCallLogTime;
                // callLogTime is the one column read as a long, matching the long bound for it on
                // insert.
                _tmpCallLogTime = _cursor.getLong(_cursorIndexOfCallLogTime);
                final Integer _tmpBgColor;
                if (_cursor.isNull(_cursorIndexOfBgColor)) {
                    _tmpBgColor = null;
                } else {
                    _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
                }
                // Argument order must follow the DataCallLog constructor, which here mirrors the
                // column order used by both INSERT statements.
                _item = new DataCallLog(_tmpDummyId,_tmpId,_tmpContactId,_tmpPhoneNumber,_tmpName,_tmpPhotoUri,_tmpStartTS,_tmpDuration,_tmpCallType,_tmpSimID,_tmpSpecificNumber,_tmpSpecificType,_tmpCallLogType,_tmpCallLogTime,_tmpBgColor);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query run even when mapping throws, so
            // neither is leaked.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an empty list because every column maps directly to a long, int or String and no
    // type converter is involved.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
