/*
 * Sets up the on-device SQLite database that holds contacts, call logs and quick responses, and
 * hands out the data-access objects for them. createOpenHelper wraps a RoomOpenHelper delegate
 * that creates the tables, checks them against the expected shape on open, drops them on
 * destructive migration and passes each lifecycle event to the registered callbacks. The
 * invalidation tracker watches all three tables, so queries observing them are told when rows
 * change. The DAO getters share this instance as their database and build each DAO lazily under a
 * lock on this object, so every caller gets the same DAO object.
 */
package com.torteren.contacts.callhistory.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.torteren.contacts.callhistory.data.forCallLogs.dao.CallLogDAO;
import com.torteren.contacts.callhistory.data.forCallLogs.dao.CallLogDAO_Impl;
import com.torteren.contacts.callhistory.data.forContacts.dao.ContactDAO;
import com.torteren.contacts.callhistory.data.forContacts.dao.ContactDAO_Impl;
import com.torteren.contacts.callhistory.data.forQuickResponse.dao.QuickResponseDAO;
import com.torteren.contacts.callhistory.data.forQuickResponse.dao.QuickResponseDAO_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database that Room.databaseBuilder finds by the name ContactDatabase_Impl: it creates and
 * checks the three tables of schema version 1 and hands out one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactDatabase_Impl extends ContactDatabase {
  // Null until contactDAO() first runs. It is volatile so that the unlocked null check in the
  // getter sees a fully built object once another thread has stored it.
  private volatile ContactDAO _contactDAO;

  private volatile CallLogDAO _callLogDAO;

  private volatile QuickResponseDAO _quickResponseDAO;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate is built for schema version 1. RoomOpenHelper also receives the identity hash
    // and a legacy hash after the delegate, and it compares the stored identity hash with the
    // expected one when the database opens to detect a schema that no longer matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The primary key id may be null in an entity so that SQLite picks the next AUTOINCREMENT
        // value. Every other NOT NULL column must be given a value on each insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DataContact` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `contactId` INTEGER NOT NULL, `contactIdSimple` INTEGER NOT NULL, `namePrefix` TEXT NOT NULL, `firstName` TEXT NOT NULL, `firstNameOriginal` TEXT NOT NULL, `middleName` TEXT NOT NULL, `surName` TEXT NOT NULL, `nameSuffix` TEXT NOT NULL, `contactPhotoUri` TEXT, `contactPhotoThumbUri` TEXT, `contactIsStared` INTEGER NOT NULL, `ringtone` TEXT, `contactNumber` TEXT NOT NULL, `contactEmail` TEXT NOT NULL, `contactEvent` TEXT NOT NULL, `websites` TEXT NOT NULL, `contactGroup` TEXT NOT NULL, `contactSource` TEXT NOT NULL, `contactNotes` TEXT NOT NULL, `company` TEXT NOT NULL, `jobPosition` TEXT NOT NULL, `jobTitle` TEXT NOT NULL, `mimeType` TEXT, `lookUpUri` TEXT, `contactgCreationTime` INTEGER, `bgColor` INTEGER)");
        // Here the primary key is dummyId, while id is an ordinary NOT NULL column, so two rows
        // may carry the same id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DataCallLog` (`dummyId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `contactId` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `name` TEXT NOT NULL, `photoUri` TEXT, `startTS` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `callType` INTEGER NOT NULL, `simID` INTEGER NOT NULL, `specificNumber` TEXT NOT NULL, `specificType` TEXT NOT NULL, `callLogType` TEXT NOT NULL, `callLogTime` INTEGER NOT NULL, `bgColor` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_quick_response_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `message` TEXT NOT NULL, `type` INTEGER NOT NULL)");
        // room_master_table is the bookkeeping table that the open helper reads the stored
        // identity hash from.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row key 42 together with INSERT OR REPLACE keeps exactly one hash row, however
        // often this runs. The string must equal the identity hash passed to RoomOpenHelper below,
        // or the open check reports a mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '35a6e1da84b4ff3d688bd90251884f88')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only the three entity tables. room_master_table stays and is rewritten when
        // createAllTables runs again.
        db.execSQL("DROP TABLE IF EXISTS `DataContact`");
        db.execSQL("DROP TABLE IF EXISTS `DataCallLog`");
        db.execSQL("DROP TABLE IF EXISTS `tbl_quick_response_data`");
        // Reads mCallbacks into a local once, so the null check and the loop see the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Callbacks are told after the tables are gone, so they see an empty schema.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before the invalidation tracker is initialised, because the
        // tracker works against this open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Called before migrations run, to drop full-text-search sync triggers. None of the three
        // tables here is declared as a full-text table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares each table in turn: DataContact, then DataCallLog, then tbl_quick_response_data.
      // The first mismatch ends the check with a failed result whose message shows the expected
      // and the found shape.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The map is sized for 27 entries, one per DataContact column. Each Column takes a name,
        // an SQL type, a not-null flag, the position in the primary key (0 means not part of it),
        // a default value and the origin of the definition.
        final HashMap<String, TableInfo.Column> _columnsDataContact = new HashMap<String, TableInfo.Column>(27);
        // id has notNull false and primary-key position 1, which matches the nullable
        // AUTOINCREMENT key in the CREATE statement.
        _columnsDataContact.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataContact.put("contactId", new TableInfo.Column("contactId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataContact.put("contactIdSimple", new TableInfo.Column("contactIdSimple", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataContact.put("namePrefix", new TableInfo.Column("namePrefix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataContact.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataContact.put("firstNameOriginal", new TableInfo.Column("firstNameOriginal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataContact.put("middleName", new TableInfo.Column("middleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataContact.put("surName", new TableInfo.Column("surName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataContact.put("nameSuffix", new TableInfo.Column("nameSuffix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataContact.put("contactPhotoUri", new TableInfo.Column("contactPhotoUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataContact.put("contactPhotoThumbUri", new TableInfo.Column("contactPhotoThumbUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataContact.put("contactIsStared", new TableInfo.Column("contactIsStared", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataContact.put("ringtone", new TableInfo.Column("ringtone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataContact.put("contactNumber", new TableInfo.Column("contactNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataContact.put("contactEmail", new TableInfo.Column("contactEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataContact.put("contactEvent", new TableInfo.Column("contactEvent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataContact.put("websites", new TableInfo.Column("websites", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataContact.put("contactGroup", new TableInfo.Column("contactGroup", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataContact.put("contactSource", new TableInfo.Column("contactSource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataContact.put("contactNotes", new TableInfo.Column("contactNotes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataContact.put("company", new TableInfo.Column("company", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataContact.put("jobPosition", new TableInfo.Column("jobPosition", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataContact.put("jobTitle", new TableInfo.Column("jobTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataContact.put("mimeType", new TableInfo.Column("mimeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataContact.put("lookUpUri", new TableInfo.Column("lookUpUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataContact.put("contactgCreationTime", new TableInfo.Column("contactgCreationTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataContact.put("bgColor", new TableInfo.Column("bgColor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table has no foreign keys and no indices, so the shape read from the
        // database must have none either to compare equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataContact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataContact = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataContact = new TableInfo("DataContact", _columnsDataContact, _foreignKeysDataContact, _indicesDataContact);
        // TableInfo.read builds the same kind of description from what the open database actually
        // contains.
        final TableInfo _existingDataContact = TableInfo.read(db, "DataContact");
        // Any difference in a column's name, type, nullability or key position makes the two sides
        // unequal.
        if (!_infoDataContact.equals(_existingDataContact)) {
          return new RoomOpenHelper.ValidationResult(false, "DataContact(com.torteren.contacts.callhistory.data.forContacts.DataContact).\n"
                  + " Expected:\n" + _infoDataContact + "\n"
                  + " Found:\n" + _existingDataContact);
        }
        // Sized for the 15 DataCallLog columns.
        final HashMap<String, TableInfo.Column> _columnsDataCallLog = new HashMap<String, TableInfo.Column>(15);
        // dummyId is the key at position 1; id at the next line is NOT NULL but has position 0, so
        // it is not part of the key.
        _columnsDataCallLog.put("dummyId", new TableInfo.Column("dummyId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCallLog.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCallLog.put("contactId", new TableInfo.Column("contactId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCallLog.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCallLog.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCallLog.put("photoUri", new TableInfo.Column("photoUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCallLog.put("startTS", new TableInfo.Column("startTS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCallLog.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCallLog.put("callType", new TableInfo.Column("callType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCallLog.put("simID", new TableInfo.Column("simID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCallLog.put("specificNumber", new TableInfo.Column("specificNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCallLog.put("specificType", new TableInfo.Column("specificType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCallLog.put("callLogType", new TableInfo.Column("callLogType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCallLog.put("callLogTime", new TableInfo.Column("callLogTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCallLog.put("bgColor", new TableInfo.Column("bgColor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataCallLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataCallLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataCallLog = new TableInfo("DataCallLog", _columnsDataCallLog, _foreignKeysDataCallLog, _indicesDataCallLog);
        final TableInfo _existingDataCallLog = TableInfo.read(db, "DataCallLog");
        if (!_infoDataCallLog.equals(_existingDataCallLog)) {
          return new RoomOpenHelper.ValidationResult(false, "DataCallLog(com.torteren.contacts.callhistory.domain.forCallLogs.DataCallLog).\n"
                  + " Expected:\n" + _infoDataCallLog + "\n"
                  + " Found:\n" + _existingDataCallLog);
        }
        // Sized for the 3 quick-response columns.
        final HashMap<String, TableInfo.Column> _columnsTblQuickResponseData = new HashMap<String, TableInfo.Column>(3);
        _columnsTblQuickResponseData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblQuickResponseData.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblQuickResponseData.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblQuickResponseData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblQuickResponseData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblQuickResponseData = new TableInfo("tbl_quick_response_data", _columnsTblQuickResponseData, _foreignKeysTblQuickResponseData, _indicesTblQuickResponseData);
        final TableInfo _existingTblQuickResponseData = TableInfo.read(db, "tbl_quick_response_data");
        if (!_infoTblQuickResponseData.equals(_existingTblQuickResponseData)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_quick_response_data(com.torteren.contacts.callhistory.data.forQuickResponse.DataQuickResponse).\n"
                  + " Expected:\n" + _infoTblQuickResponseData + "\n"
                  + " Found:\n" + _existingTblQuickResponseData);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "35a6e1da84b4ff3d688bd90251884f88", "ce3af5f9925104564f801952ce5d4568");
    // Uses the configured database name. With a null name, SQLiteOpenHelper keeps the database in
    // memory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory in the configuration decides which SQLite helper implementation actually opens
    // the file.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The listed names are the tables whose changes the tracker reports to observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DataContact","DataCallLog","tbl_quick_response_data");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three DELETEs share one transaction, so either every table is emptied or, if one
      // statement fails, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DataContact`");
      _db.execSQL("DELETE FROM `DataCallLog`");
      _db.execSQL("DELETE FROM `tbl_quick_response_data`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction must end before the checkpoint and VACUUM, which cannot run inside an open
      // transaction.
      super.endTransaction();
      // A FULL WAL checkpoint copies the logged changes into the main database file. The returned
      // cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If a caller's own outer transaction is still open, VACUUM is skipped, since SQLite refuses
      // to VACUUM inside a transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs.
    // QuickResponseDAO_Impl contributes an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ContactDAO.class, ContactDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CallLogDAO.class, CallLogDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuickResponseDAO.class, QuickResponseDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns an empty set, so no auto-migration spec has to be supplied.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list: no automatic migrations are defined between schema versions.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ContactDAO contactDAO() {
    // Fast path: once the field is set, callers skip the lock entirely.
    if (_contactDAO != null) {
      return _contactDAO;
    } else {
      // Checks the field again under the lock, so two threads that both saw null still create only
      // one ContactDAO_Impl; the second thread returns the first one's object.
      synchronized(this) {
        if(_contactDAO == null) {
          _contactDAO = new ContactDAO_Impl(this);
        }
        return _contactDAO;
      }
    }
  }

  @Override
  public CallLogDAO callLogDAO() {
    // Same lazy, locked creation as contactDAO(), for the call-log DAO.
    if (_callLogDAO != null) {
      return _callLogDAO;
    } else {
      synchronized(this) {
        if(_callLogDAO == null) {
          _callLogDAO = new CallLogDAO_Impl(this);
        }
        return _callLogDAO;
      }
    }
  }

  @Override
  public QuickResponseDAO quickResponseDAO() {
    // Same lazy, locked creation as contactDAO(), for the quick-response DAO.
    if (_quickResponseDAO != null) {
      return _quickResponseDAO;
    } else {
      synchronized(this) {
        if(_quickResponseDAO == null) {
          _quickResponseDAO = new QuickResponseDAO_Impl(this);
        }
        return _quickResponseDAO;
      }
    }
  }
}
