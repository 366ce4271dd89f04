/*
 * Stores and loads contact records in the SQLite table DataContact through the Room library.
 * Writes bind the 27 fields of a DataContact to numbered placeholders. List-valued fields are
 * first turned into JSON strings by one shared ContactConverter, and reads parse them back through
 * the same object. Each write opens a database transaction and commits it only if
 * setTransactionSuccessful is reached, so an exception rolls the change back. Each read opens a
 * cursor, resolves column positions by name once, builds one DataContact per row, and closes the
 * cursor and frees the query in a finally block.
 */
package com.torteren.contacts.callhistory.data.forContacts.dao;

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

import com.torteren.contacts.callhistory.data.forContacts.DataContact;
import com.torteren.contacts.callhistory.data.forContacts.for_email.DataEmail;
import com.torteren.contacts.callhistory.data.forContacts.for_events.DataEvent;
import com.torteren.contacts.callhistory.data.forContacts.for_phone.DataPhoneNumber;
import com.torteren.contacts.callhistory.presentation.util.ContactConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ContactDAO against a single RoomDatabase. Every adapter and shared statement below is
 * bound to that database in the constructor, and the class keeps no other state. The placeholder
 * order written in each SQL string must stay in step with the index numbers used in the bind
 * methods and with the 27-argument DataContact constructor calls in the readers; adding or moving
 * a column means touching all of them together.
 */
@SuppressWarnings("unchecked")
public final class ContactDAO_Impl implements ContactDAO {
  /**
   * The database every adapter, shared statement and query in this class runs against; it also
   * supplies the transaction calls that wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter whose SQL uses INSERT OR REPLACE; only addAllContacts uses it, so a bulk load
   * overwrites rows that clash on a unique constraint instead of failing.
   */
  private final EntityInsertionAdapter<DataContact> __insertionAdapterOfDataContact;

  /**
   * Second insert adapter, identical in binding but using INSERT OR IGNORE; only addContact uses
   * it, so a clashing single insert leaves the existing row untouched.
   */
  private final EntityInsertionAdapter<DataContact> __insertionAdapterOfDataContact_1;

  /**
   * Adapter for deleteContact; it binds only the entity's id, so every other field of the passed
   * DataContact is irrelevant to which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<DataContact> __deletionAdapterOfDataContact;

  /**
   * Adapter for updateContact; it rewrites all 27 columns of the row whose id matches the entity's
   * id.
   */
  private final EntityDeletionOrUpdateAdapter<DataContact> __updateAdapterOfDataContact;

  /**
   * Reusable statement that empties the table; deleteAllContact acquires it and must hand it back
   * with release afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllContact;

  /**
   * Reusable statement that removes rows by contactId, the column whose value deleteContactByRawId
   * binds.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteContactByRawId;

  /**
   * Single converter instance shared by the three write adapters and all five readers; it turns
   * phone, email, event, string and long lists into JSON text and back.
   */
  private final ContactConverter contactConverter = new ContactConverter();

  /**
   * Wires each adapter and shared statement to the given database. No SQL runs here: each object
   * keeps its SQL text and binding rules until a DAO method first uses it.
   */
  public ContactDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose createQuery supplies the REPLACE form of the insert and whose bind
    // copies one entity's fields into the compiled statement.
    this.__insertionAdapterOfDataContact = new EntityInsertionAdapter<DataContact>(__db) {
      @Override
      protected String createQuery() {
        // Lists all 27 columns in a fixed order, and placeholder N takes the value bound at index
        // N below. With OR REPLACE, SQLite deletes any existing row that violates a unique or
        // primary key constraint for the new values, then inserts the new row.
        return "INSERT OR REPLACE INTO `DataContact` (`id`,`contactId`,`contactIdSimple`,`namePrefix`,`firstName`,`firstNameOriginal`,`middleName`,`surName`,`nameSuffix`,`contactPhotoUri`,`contactPhotoThumbUri`,`contactIsStared`,`ringtone`,`contactNumber`,`contactEmail`,`contactEvent`,`websites`,`contactGroup`,`contactSource`,`contactNotes`,`company`,`jobPosition`,`jobTitle`,`mimeType`,`lookUpUri`,`contactgCreationTime`,`bgColor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity before the statement executes; indices are 1-based, so index 1 is
      // id and index 27 is bgColor.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DataContact entity) {
        // A null id is bound as SQL NULL rather than skipped, because every placeholder must
        // receive a value before the insert runs.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // contactId and contactIdSimple are primitive ints in the entity, so they are always
        // bound, widened to long, and never as NULL.
        statement.bindLong(2, entity.getContactId());
        statement.bindLong(3, entity.getContactIdSimple());
        // Each nullable text field follows the same pattern: NULL in the column for a null field,
        // otherwise the string as is.
        if (entity.getNamePrefix() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getNamePrefix());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFirstName());
        }
        if (entity.getFirstNameOriginal() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFirstNameOriginal());
        }
        if (entity.getMiddleName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMiddleName());
        }
        if (entity.getSurName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSurName());
        }
        if (entity.getNameSuffix() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getNameSuffix());
        }
        if (entity.getContactPhotoUri() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getContactPhotoUri());
        }
        if (entity.getContactPhotoThumbUri() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getContactPhotoThumbUri());
        }
        // The starred flag is stored as 1 or 0, never any other number; getAllFavoriteContacts
        // filters on contactIsStared=1 and relies on this.
        final int _tmp = entity.getContactIsStared() ? 1 : 0;
        statement.bindLong(12, _tmp);
        if (entity.getRingtone() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRingtone());
        }
        // The phone list is stored as one JSON string produced by the converter; if the converter
        // returns null, the column gets NULL instead.
        final String _tmp_1 = contactConverter.phoneNumberListToJson(entity.getContactNumber());
        if (_tmp_1 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_1);
        }
        // Emails are serialized the same way into their own column, at position 15.
        final String _tmp_2 = contactConverter.emailListToJson(entity.getContactEmail());
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_2);
        }
        // Events are serialized into column 16 through the converter's event-list method.
        final String _tmp_3 = contactConverter.eventListToJson(entity.getContactEvent());
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_3);
        }
        // Websites and, further down, contact notes both go through stringListToJson, so the two
        // columns share one JSON shape.
        final String _tmp_4 = contactConverter.stringListToJson(entity.getWebsites());
        if (_tmp_4 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_4);
        }
        // Group ids are a list of longs, serialized to JSON text like the other lists rather than
        // stored one row per group.
        final String _tmp_5 = contactConverter.longListToJson(entity.getContactGroup());
        if (_tmp_5 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_5);
        }
        // contactSource is a plain string column, not a list, so it skips the converter.
        if (entity.getContactSource() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getContactSource());
        }
        final String _tmp_6 = contactConverter.stringListToJson(entity.getContactNotes());
        if (_tmp_6 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_6);
        }
        if (entity.getCompany() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getCompany());
        }
        if (entity.getJobPosition() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getJobPosition());
        }
        if (entity.getJobTitle() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getJobTitle());
        }
        if (entity.getMimeType() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getMimeType());
        }
        if (entity.getLookUpUri() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getLookUpUri());
        }
        // The creation time is a nullable Long and bgColor a nullable Integer; both are bound with
        // bindLong when present, so bgColor is widened to long.
        if (entity.getContactgCreationTime() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getContactgCreationTime());
        }
        if (entity.getBgColor() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getBgColor());
        }
      }
    };
    // Same bindings as the REPLACE adapter above; only the conflict clause in the SQL differs, so
    // any change to one bind body must be copied to the other.
    this.__insertionAdapterOfDataContact_1 = new EntityInsertionAdapter<DataContact>(__db) {
      @Override
      protected String createQuery() {
        // With OR IGNORE, a row that would break a unique or primary key constraint is silently
        // not written and no exception is raised.
        return "INSERT OR IGNORE INTO `DataContact` (`id`,`contactId`,`contactIdSimple`,`namePrefix`,`firstName`,`firstNameOriginal`,`middleName`,`surName`,`nameSuffix`,`contactPhotoUri`,`contactPhotoThumbUri`,`contactIsStared`,`ringtone`,`contactNumber`,`contactEmail`,`contactEvent`,`websites`,`contactGroup`,`contactSource`,`contactNotes`,`company`,`jobPosition`,`jobTitle`,`mimeType`,`lookUpUri`,`contactgCreationTime`,`bgColor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binding is field-for-field identical to the REPLACE adapter's, index 1 through 27.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DataContact entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getContactId());
        statement.bindLong(3, entity.getContactIdSimple());
        if (entity.getNamePrefix() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getNamePrefix());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFirstName());
        }
        if (entity.getFirstNameOriginal() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFirstNameOriginal());
        }
        if (entity.getMiddleName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMiddleName());
        }
        if (entity.getSurName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSurName());
        }
        if (entity.getNameSuffix() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getNameSuffix());
        }
        if (entity.getContactPhotoUri() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getContactPhotoUri());
        }
        if (entity.getContactPhotoThumbUri() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getContactPhotoThumbUri());
        }
        // Starred is again stored as 1 or 0, matching the filter used by getAllFavoriteContacts.
        final int _tmp = entity.getContactIsStared() ? 1 : 0;
        statement.bindLong(12, _tmp);
        if (entity.getRingtone() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRingtone());
        }
        final String _tmp_1 = contactConverter.phoneNumberListToJson(entity.getContactNumber());
        if (_tmp_1 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_1);
        }
        final String _tmp_2 = contactConverter.emailListToJson(entity.getContactEmail());
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_2);
        }
        final String _tmp_3 = contactConverter.eventListToJson(entity.getContactEvent());
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_3);
        }
        final String _tmp_4 = contactConverter.stringListToJson(entity.getWebsites());
        if (_tmp_4 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_4);
        }
        // Group ids are serialized here exactly as in the REPLACE adapter.
        final String _tmp_5 = contactConverter.longListToJson(entity.getContactGroup());
        if (_tmp_5 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_5);
        }
        if (entity.getContactSource() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getContactSource());
        }
        final String _tmp_6 = contactConverter.stringListToJson(entity.getContactNotes());
        if (_tmp_6 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_6);
        }
        if (entity.getCompany() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getCompany());
        }
        if (entity.getJobPosition() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getJobPosition());
        }
        if (entity.getJobTitle() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getJobTitle());
        }
        if (entity.getMimeType() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getMimeType());
        }
        if (entity.getLookUpUri() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getLookUpUri());
        }
        if (entity.getContactgCreationTime() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getContactgCreationTime());
        }
        if (entity.getBgColor() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getBgColor());
        }
      }
    };
    // Delete adapter: its handle method binds one entity and runs the DELETE, returning how many
    // rows were removed.
    this.__deletionAdapterOfDataContact = new EntityDeletionOrUpdateAdapter<DataContact>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched on id alone, so the entity passed in needs only a correct id.
        return "DELETE FROM `DataContact` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DataContact entity) {
        // A null id binds NULL, and in SQL the test id = NULL is never true, so nothing is deleted
        // and the count returned is 0.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    // Update adapter: binds 28 values, the 27 new column values followed by the id used in the
    // WHERE clause.
    this.__updateAdapterOfDataContact = new EntityDeletionOrUpdateAdapter<DataContact>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT means a constraint violation stops this statement and throws; the change is
        // then undone when updateContact ends its transaction without marking it successful.
        return "UPDATE OR ABORT `DataContact` SET `id` = ?,`contactId` = ?,`contactIdSimple` = ?,`namePrefix` = ?,`firstName` = ?,`firstNameOriginal` = ?,`middleName` = ?,`surName` = ?,`nameSuffix` = ?,`contactPhotoUri` = ?,`contactPhotoThumbUri` = ?,`contactIsStared` = ?,`ringtone` = ?,`contactNumber` = ?,`contactEmail` = ?,`contactEvent` = ?,`websites` = ?,`contactGroup` = ?,`contactSource` = ?,`contactNotes` = ?,`company` = ?,`jobPosition` = ?,`jobTitle` = ?,`mimeType` = ?,`lookUpUri` = ?,`contactgCreationTime` = ?,`bgColor` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DataContact entity) {
        // Position 1 sets id to the entity's own id, so a matched row keeps the same id.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // The primitive ids are again always bound, never NULL.
        statement.bindLong(2, entity.getContactId());
        statement.bindLong(3, entity.getContactIdSimple());
        if (entity.getNamePrefix() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getNamePrefix());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFirstName());
        }
        if (entity.getFirstNameOriginal() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFirstNameOriginal());
        }
        if (entity.getMiddleName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMiddleName());
        }
        if (entity.getSurName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSurName());
        }
        if (entity.getNameSuffix() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getNameSuffix());
        }
        if (entity.getContactPhotoUri() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getContactPhotoUri());
        }
        if (entity.getContactPhotoThumbUri() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getContactPhotoThumbUri());
        }
        // The starred flag is rewritten as 1 or 0 on every update, even when unchanged.
        final int _tmp = entity.getContactIsStared() ? 1 : 0;
        statement.bindLong(12, _tmp);
        if (entity.getRingtone() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRingtone());
        }
        final String _tmp_1 = contactConverter.phoneNumberListToJson(entity.getContactNumber());
        if (_tmp_1 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_1);
        }
        final String _tmp_2 = contactConverter.emailListToJson(entity.getContactEmail());
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_2);
        }
        final String _tmp_3 = contactConverter.eventListToJson(entity.getContactEvent());
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_3);
        }
        final String _tmp_4 = contactConverter.stringListToJson(entity.getWebsites());
        if (_tmp_4 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_4);
        }
        final String _tmp_5 = contactConverter.longListToJson(entity.getContactGroup());
        if (_tmp_5 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_5);
        }
        if (entity.getContactSource() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getContactSource());
        }
        // Notes go through the same string-list serializer as websites.
        final String _tmp_6 = contactConverter.stringListToJson(entity.getContactNotes());
        if (_tmp_6 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_6);
        }
        if (entity.getCompany() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getCompany());
        }
        if (entity.getJobPosition() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getJobPosition());
        }
        if (entity.getJobTitle() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getJobTitle());
        }
        if (entity.getMimeType() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getMimeType());
        }
        if (entity.getLookUpUri() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getLookUpUri());
        }
        if (entity.getContactgCreationTime() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getContactgCreationTime());
        }
        if (entity.getBgColor() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getBgColor());
        }
        // Index 28 feeds the WHERE clause. For an entity with id 7, 7 is bound at both 1 and 28,
        // so row 7 is overwritten in place. A null id makes the WHERE match nothing, and the
        // update count is 0.
        if (entity.getId() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getId());
        }
      }
    };
    // Shared statement with no parameters; the same compiled statement is reused across calls
    // between acquire and release.
    this.__preparedStmtOfDeleteAllContact = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row in the table is removed.
        final String _query = "DELETE FROM DataContact";
        return _query;
      }
    };
    // Shared statement with one parameter, bound in deleteContactByRawId before it runs.
    this.__preparedStmtOfDeleteContactByRawId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on contactId, not on id, so every row that carries the given contactId is
        // removed.
        final String _query = "DELETE FROM DataContact where contactId=?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list inside one transaction using the REPLACE adapter. If any row throws,
   * none of the list is kept; an empty list runs no insert and commits nothing.
   */
  @Override
  public void addAllContacts(final List<DataContact> dataContacts) {
    // Room check that throws if this blocking call is made from a coroutine context that inherited
    // a suspending transaction it cannot join.
    __db.assertNotSuspendingTransaction();
    // Beginning before the insert makes every row part of one unit of work; the finally below
    // always ends it.
    __db.beginTransaction();
    try {
      // The adapter loops over the list and binds and executes its compiled statement once per
      // element.
      __insertionAdapterOfDataContact.insert(dataContacts);
      // Marks the transaction for commit; it is reached only if every insert succeeded, so an
      // exception skips it and the endTransaction below rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction on both paths: commits if marked successful, otherwise rolls back.
      __db.endTransaction();
    }
  }

  /**
   * Inserts one contact with the IGNORE adapter and returns the new row id. When the insert is
   * ignored because of a constraint clash, no row is written and the returned value is -1.
   */
  @Override
  public long addContact(final DataContact dataContact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the entity, executes, and returns SQLite's row id for the inserted
      // row.
      final long _result = __insertionAdapterOfDataContact_1.insertAndReturnId(dataContact);
      __db.setTransactionSuccessful();
      // Returning inside the try still runs the finally, so the transaction is ended and committed
      // before the caller gets the id.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose id matches the given contact and returns the number of rows removed, 0
   * when none matched.
   */
  @Override
  public int deleteContact(final DataContact dataContact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity through the delete adapter and returns the affected-row count.
      final int _total = __deletionAdapterOfDataContact.handle(dataContact);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the row with the same id and returns the count of rows changed. A constraint
   * violation throws, and the transaction is then rolled back.
   */
  @Override
  public int updateContact(final DataContact dataContact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count is 0 when no row has this id, and the caller gets no exception in that case.
      final int _total = __updateAdapterOfDataContact.handle(dataContact);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the body that ContactDAO supplies as its default method for refreshAccounts, passing this
   * DAO, inside one transaction. Any DAO calls that body makes through this object all commit or
   * roll back together.
   */
  @Override
  public void refreshAccounts(final DataContact callLog) {
    __db.beginTransaction();
    try {
      // DefaultImpls holds the interface's default method body; passing this lets it call back
      // into the methods of this class.
      ContactDAO.DefaultImpls.refreshAccounts(this, callLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row and returns how many were deleted, 0 for an already empty table.
   */
  @Override
  public int deleteAllContact() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in the outer finally. This
    // way it is handed back even if beginTransaction itself throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllContact.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows the DELETE changed.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release must always follow acquire, so the shared compiled statement becomes available to
      // the next caller.
      __preparedStmtOfDeleteAllContact.release(_stmt);
    }
  }

  /**
   * Deletes all rows whose contactId equals the argument and returns the count removed.
   */
  @Override
  public int deleteContactByRawId(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContactByRawId.acquire();
    int _argIndex = 1;
    // The int argument is bound at the only placeholder, widened to long; for id 42 the executed
    // SQL deletes rows where contactId is 42.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The shared statement is released after the transaction has ended, whether the delete
      // succeeded or threw.
      __preparedStmtOfDeleteContactByRawId.release(_stmt);
    }
  }

  /**
   * Reads every row of the table into a new list, in whatever order SQLite returns them, because
   * the query has no ORDER BY.
   */
  @Override
  public List<DataContact> getAllContacts() {
    final String _sql = "SELECT * FROM DataContact";
    // A query object with zero arguments is taken from Room's pool; it must be released after use,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask for no cursor copy and no cancellation signal, so the
    // cursor reads straight from the query result.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop; a missing column throws here,
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfContactIdSimple = CursorUtil.getColumnIndexOrThrow(_cursor, "contactIdSimple");
      final int _cursorIndexOfNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "namePrefix");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfFirstNameOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "firstNameOriginal");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
      final int _cursorIndexOfSurName = CursorUtil.getColumnIndexOrThrow(_cursor, "surName");
      final int _cursorIndexOfNameSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSuffix");
      final int _cursorIndexOfContactPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhotoUri");
      final int _cursorIndexOfContactPhotoThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhotoThumbUri");
      final int _cursorIndexOfContactIsStared = CursorUtil.getColumnIndexOrThrow(_cursor, "contactIsStared");
      final int _cursorIndexOfRingtone = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtone");
      final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNumber");
      final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contactEmail");
      final int _cursorIndexOfContactEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "contactEvent");
      final int _cursorIndexOfWebsites = CursorUtil.getColumnIndexOrThrow(_cursor, "websites");
      final int _cursorIndexOfContactGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "contactGroup");
      final int _cursorIndexOfContactSource = CursorUtil.getColumnIndexOrThrow(_cursor, "contactSource");
      final int _cursorIndexOfContactNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNotes");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfJobPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "jobPosition");
      final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "jobTitle");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfLookUpUri = CursorUtil.getColumnIndexOrThrow(_cursor, "lookUpUri");
      final int _cursorIndexOfContactgCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "contactgCreationTime");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      // The list is presized to the cursor's row count, so adding rows does not make it grow.
      final List<DataContact> _result = new ArrayList<DataContact>(_cursor.getCount());
      // moveToNext starts before the first row, so an empty table skips the loop and returns an
      // empty list.
      while (_cursor.moveToNext()) {
        final DataContact _item;
        final Integer _tmpId;
        // id is nullable, so it is checked with isNull before reading; other columns read as
        // primitives are not checked.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final int _tmpContactId;
        // contactId and contactIdSimple are read as primitive ints without a null check, matching
        // their primitive types in the entity.
        _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
        final int _tmpContactIdSimple;
        _tmpContactIdSimple = _cursor.getInt(_cursorIndexOfContactIdSimple);
        final String _tmpNamePrefix;
        if (_cursor.isNull(_cursorIndexOfNamePrefix)) {
          _tmpNamePrefix = null;
        } else {
          _tmpNamePrefix = _cursor.getString(_cursorIndexOfNamePrefix);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpFirstNameOriginal;
        if (_cursor.isNull(_cursorIndexOfFirstNameOriginal)) {
          _tmpFirstNameOriginal = null;
        } else {
          _tmpFirstNameOriginal = _cursor.getString(_cursorIndexOfFirstNameOriginal);
        }
        final String _tmpMiddleName;
        if (_cursor.isNull(_cursorIndexOfMiddleName)) {
          _tmpMiddleName = null;
        } else {
          _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
        }
        final String _tmpSurName;
        if (_cursor.isNull(_cursorIndexOfSurName)) {
          _tmpSurName = null;
        } else {
          _tmpSurName = _cursor.getString(_cursorIndexOfSurName);
        }
        final String _tmpNameSuffix;
        if (_cursor.isNull(_cursorIndexOfNameSuffix)) {
          _tmpNameSuffix = null;
        } else {
          _tmpNameSuffix = _cursor.getString(_cursorIndexOfNameSuffix);
        }
        final String _tmpContactPhotoUri;
        if (_cursor.isNull(_cursorIndexOfContactPhotoUri)) {
          _tmpContactPhotoUri = null;
        } else {
          _tmpContactPhotoUri = _cursor.getString(_cursorIndexOfContactPhotoUri);
        }
        final String _tmpContactPhotoThumbUri;
        if (_cursor.isNull(_cursorIndexOfContactPhotoThumbUri)) {
          _tmpContactPhotoThumbUri = null;
        } else {
          _tmpContactPhotoThumbUri = _cursor.getString(_cursorIndexOfContactPhotoThumbUri);
        }
        final boolean _tmpContactIsStared;
        final int _tmp;
        // Any non-zero stored value reads as starred; writes here store only 1 or 0, so 1 becomes
        // true and 0 becomes false.
        _tmp = _cursor.getInt(_cursorIndexOfContactIsStared);
        _tmpContactIsStared = _tmp != 0;
        final String _tmpRingtone;
        if (_cursor.isNull(_cursorIndexOfRingtone)) {
          _tmpRingtone = null;
        } else {
          _tmpRingtone = _cursor.getString(_cursorIndexOfRingtone);
        }
        // Each JSON column is read as text, or null when NULL, and that value goes to the
        // converter whether or not it is null.
        final ArrayList<DataPhoneNumber> _tmpContactNumber;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfContactNumber)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfContactNumber);
        }
        // The converter turns the stored JSON back into a list of phone numbers, reversing
        // phoneNumberListToJson.
        _tmpContactNumber = contactConverter.jsonToPhoneNumberList(_tmp_1);
        final ArrayList<DataEmail> _tmpContactEmail;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfContactEmail)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfContactEmail);
        }
        _tmpContactEmail = contactConverter.jsonToEmailList(_tmp_2);
        final ArrayList<DataEvent> _tmpContactEvent;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfContactEvent)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfContactEvent);
        }
        _tmpContactEvent = contactConverter.jsonToEventList(_tmp_3);
        final ArrayList<String> _tmpWebsites;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfWebsites)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfWebsites);
        }
        // Websites and notes are both parsed by jsonToStringList, mirroring the shared serializer
        // used on write.
        _tmpWebsites = contactConverter.jsonToStringList(_tmp_4);
        final ArrayList<Long> _tmpContactGroup;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfContactGroup)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfContactGroup);
        }
        // Group ids come back as a list of Longs from their JSON text.
        _tmpContactGroup = contactConverter.jsonToLongList(_tmp_5);
        final String _tmpContactSource;
        if (_cursor.isNull(_cursorIndexOfContactSource)) {
          _tmpContactSource = null;
        } else {
          _tmpContactSource = _cursor.getString(_cursorIndexOfContactSource);
        }
        final ArrayList<String> _tmpContactNotes;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfContactNotes)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfContactNotes);
        }
        _tmpContactNotes = contactConverter.jsonToStringList(_tmp_6);
        final String _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        }
        final String _tmpJobPosition;
        if (_cursor.isNull(_cursorIndexOfJobPosition)) {
          _tmpJobPosition = null;
        } else {
          _tmpJobPosition = _cursor.getString(_cursorIndexOfJobPosition);
        }
        final String _tmpJobTitle;
        if (_cursor.isNull(_cursorIndexOfJobTitle)) {
          _tmpJobTitle = null;
        } else {
          _tmpJobTitle = _cursor.getString(_cursorIndexOfJobTitle);
        }
        final String _tmpMimeType;
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmpMimeType = null;
        } else {
          _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        }
        final String _tmpLookUpUri;
        if (_cursor.isNull(_cursorIndexOfLookUpUri)) {
          _tmpLookUpUri = null;
        } else {
          _tmpLookUpUri = _cursor.getString(_cursorIndexOfLookUpUri);
        }
        final Long _tmpContactgCreationTime;
        if (_cursor.isNull(_cursorIndexOfContactgCreationTime)) {
          _tmpContactgCreationTime = null;
        } else {
          // The creation time is read with getLong, so values wider than an int are kept whole.
          _tmpContactgCreationTime = _cursor.getLong(_cursorIndexOfContactgCreationTime);
        }
        final Integer _tmpBgColor;
        if (_cursor.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          // bgColor is read with getInt into a nullable Integer, matching the type used when it
          // was bound.
          _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
        }
        // Arguments are positional, in the same 27-column order as the insert SQL; reordering
        // fields in DataContact would require reordering here and in the other four readers.
        _item = new DataContact(_tmpId,_tmpContactId,_tmpContactIdSimple,_tmpNamePrefix,_tmpFirstName,_tmpFirstNameOriginal,_tmpMiddleName,_tmpSurName,_tmpNameSuffix,_tmpContactPhotoUri,_tmpContactPhotoThumbUri,_tmpContactIsStared,_tmpRingtone,_tmpContactNumber,_tmpContactEmail,_tmpContactEvent,_tmpWebsites,_tmpContactGroup,_tmpContactSource,_tmpContactNotes,_tmpCompany,_tmpJobPosition,_tmpJobTitle,_tmpMimeType,_tmpLookUpUri,_tmpContactgCreationTime,_tmpBgColor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released; both run even if mapping a row
      // throws.
      _cursor.close();
      // After release the pooled query may be reused by other callers, so it must not be touched
      // again here.
      _statement.release();
    }
  }

  /**
   * Same row mapping as getAllContacts, restricted to rows whose starred flag is stored as 1.
   */
  @Override
  public List<DataContact> getAllFavoriteContacts() {
    // Only rows holding exactly 1 match; because writes store 1 or 0, this covers every starred
    // contact saved through this class.
    final String _sql = "SELECT * FROM DataContact where contactIsStared=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Opened the same way as in getAllContacts: no copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfContactIdSimple = CursorUtil.getColumnIndexOrThrow(_cursor, "contactIdSimple");
      final int _cursorIndexOfNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "namePrefix");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfFirstNameOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "firstNameOriginal");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
      final int _cursorIndexOfSurName = CursorUtil.getColumnIndexOrThrow(_cursor, "surName");
      final int _cursorIndexOfNameSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSuffix");
      final int _cursorIndexOfContactPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhotoUri");
      final int _cursorIndexOfContactPhotoThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhotoThumbUri");
      final int _cursorIndexOfContactIsStared = CursorUtil.getColumnIndexOrThrow(_cursor, "contactIsStared");
      final int _cursorIndexOfRingtone = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtone");
      final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNumber");
      final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contactEmail");
      final int _cursorIndexOfContactEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "contactEvent");
      final int _cursorIndexOfWebsites = CursorUtil.getColumnIndexOrThrow(_cursor, "websites");
      final int _cursorIndexOfContactGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "contactGroup");
      final int _cursorIndexOfContactSource = CursorUtil.getColumnIndexOrThrow(_cursor, "contactSource");
      final int _cursorIndexOfContactNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNotes");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfJobPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "jobPosition");
      final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "jobTitle");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfLookUpUri = CursorUtil.getColumnIndexOrThrow(_cursor, "lookUpUri");
      final int _cursorIndexOfContactgCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "contactgCreationTime");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      // Presized to the number of starred rows; zero starred contacts gives an empty list, not
      // null.
      final List<DataContact> _result = new ArrayList<DataContact>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataContact _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final int _tmpContactId;
        _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
        final int _tmpContactIdSimple;
        _tmpContactIdSimple = _cursor.getInt(_cursorIndexOfContactIdSimple);
        final String _tmpNamePrefix;
        if (_cursor.isNull(_cursorIndexOfNamePrefix)) {
          _tmpNamePrefix = null;
        } else {
          _tmpNamePrefix = _cursor.getString(_cursorIndexOfNamePrefix);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpFirstNameOriginal;
        if (_cursor.isNull(_cursorIndexOfFirstNameOriginal)) {
          _tmpFirstNameOriginal = null;
        } else {
          _tmpFirstNameOriginal = _cursor.getString(_cursorIndexOfFirstNameOriginal);
        }
        final String _tmpMiddleName;
        if (_cursor.isNull(_cursorIndexOfMiddleName)) {
          _tmpMiddleName = null;
        } else {
          _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
        }
        final String _tmpSurName;
        if (_cursor.isNull(_cursorIndexOfSurName)) {
          _tmpSurName = null;
        } else {
          _tmpSurName = _cursor.getString(_cursorIndexOfSurName);
        }
        final String _tmpNameSuffix;
        if (_cursor.isNull(_cursorIndexOfNameSuffix)) {
          _tmpNameSuffix = null;
        } else {
          _tmpNameSuffix = _cursor.getString(_cursorIndexOfNameSuffix);
        }
        final String _tmpContactPhotoUri;
        if (_cursor.isNull(_cursorIndexOfContactPhotoUri)) {
          _tmpContactPhotoUri = null;
        } else {
          _tmpContactPhotoUri = _cursor.getString(_cursorIndexOfContactPhotoUri);
        }
        final String _tmpContactPhotoThumbUri;
        if (_cursor.isNull(_cursorIndexOfContactPhotoThumbUri)) {
          _tmpContactPhotoThumbUri = null;
        } else {
          _tmpContactPhotoThumbUri = _cursor.getString(_cursorIndexOfContactPhotoThumbUri);
        }
        final boolean _tmpContactIsStared;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfContactIsStared);
        // Every row here passed the filter, so this flag always comes out true for this query.
        _tmpContactIsStared = _tmp != 0;
        final String _tmpRingtone;
        if (_cursor.isNull(_cursorIndexOfRingtone)) {
          _tmpRingtone = null;
        } else {
          _tmpRingtone = _cursor.getString(_cursorIndexOfRingtone);
        }
        final ArrayList<DataPhoneNumber> _tmpContactNumber;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfContactNumber)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfContactNumber);
        }
        // JSON columns are parsed exactly as in getAllContacts, through the shared converter.
        _tmpContactNumber = contactConverter.jsonToPhoneNumberList(_tmp_1);
        final ArrayList<DataEmail> _tmpContactEmail;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfContactEmail)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfContactEmail);
        }
        _tmpContactEmail = contactConverter.jsonToEmailList(_tmp_2);
        final ArrayList<DataEvent> _tmpContactEvent;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfContactEvent)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfContactEvent);
        }
        _tmpContactEvent = contactConverter.jsonToEventList(_tmp_3);
        final ArrayList<String> _tmpWebsites;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfWebsites)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfWebsites);
        }
        _tmpWebsites = contactConverter.jsonToStringList(_tmp_4);
        final ArrayList<Long> _tmpContactGroup;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfContactGroup)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfContactGroup);
        }
        _tmpContactGroup = contactConverter.jsonToLongList(_tmp_5);
        final String _tmpContactSource;
        if (_cursor.isNull(_cursorIndexOfContactSource)) {
          _tmpContactSource = null;
        } else {
          _tmpContactSource = _cursor.getString(_cursorIndexOfContactSource);
        }
        final ArrayList<String> _tmpContactNotes;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfContactNotes)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfContactNotes);
        }
        _tmpContactNotes = contactConverter.jsonToStringList(_tmp_6);
        final String _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        }
        final String _tmpJobPosition;
        if (_cursor.isNull(_cursorIndexOfJobPosition)) {
          _tmpJobPosition = null;
        } else {
          _tmpJobPosition = _cursor.getString(_cursorIndexOfJobPosition);
        }
        final String _tmpJobTitle;
        if (_cursor.isNull(_cursorIndexOfJobTitle)) {
          _tmpJobTitle = null;
        } else {
          _tmpJobTitle = _cursor.getString(_cursorIndexOfJobTitle);
        }
        final String _tmpMimeType;
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmpMimeType = null;
        } else {
          _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        }
        final String _tmpLookUpUri;
        if (_cursor.isNull(_cursorIndexOfLookUpUri)) {
          _tmpLookUpUri = null;
        } else {
          _tmpLookUpUri = _cursor.getString(_cursorIndexOfLookUpUri);
        }
        final Long _tmpContactgCreationTime;
        if (_cursor.isNull(_cursorIndexOfContactgCreationTime)) {
          _tmpContactgCreationTime = null;
        } else {
          _tmpContactgCreationTime = _cursor.getLong(_cursorIndexOfContactgCreationTime);
        }
        final Integer _tmpBgColor;
        if (_cursor.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
        }
        // Built from the same positional argument order used by the other readers.
        _item = new DataContact(_tmpId,_tmpContactId,_tmpContactIdSimple,_tmpNamePrefix,_tmpFirstName,_tmpFirstNameOriginal,_tmpMiddleName,_tmpSurName,_tmpNameSuffix,_tmpContactPhotoUri,_tmpContactPhotoThumbUri,_tmpContactIsStared,_tmpRingtone,_tmpContactNumber,_tmpContactEmail,_tmpContactEvent,_tmpWebsites,_tmpContactGroup,_tmpContactSource,_tmpContactNotes,_tmpCompany,_tmpJobPosition,_tmpJobTitle,_tmpMimeType,_tmpLookUpUri,_tmpContactgCreationTime,_tmpBgColor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup order matches the other readers: cursor first, then the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first page of at most 120 contacts, sorted by first name without regard to letter
   * case.
   */
  @Override
  public List<DataContact> getLimitedContacts() {
    // Sorting on LOWER puts "alice" before "Bob", where a plain comparison would place uppercase
    // first. SQLite sorts NULL names before any text in ascending order. OFFSET 0 is fixed, so
    // rows past the 120th are never returned.
    final String _sql = "SELECT * FROM DataContact  ORDER BY LOWER(firstNameOriginal) ASC LIMIT 120 OFFSET 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Cursor opened exactly as in the other list readers.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfContactIdSimple = CursorUtil.getColumnIndexOrThrow(_cursor, "contactIdSimple");
      final int _cursorIndexOfNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "namePrefix");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfFirstNameOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "firstNameOriginal");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
      final int _cursorIndexOfSurName = CursorUtil.getColumnIndexOrThrow(_cursor, "surName");
      final int _cursorIndexOfNameSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSuffix");
      final int _cursorIndexOfContactPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhotoUri");
      final int _cursorIndexOfContactPhotoThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhotoThumbUri");
      final int _cursorIndexOfContactIsStared = CursorUtil.getColumnIndexOrThrow(_cursor, "contactIsStared");
      final int _cursorIndexOfRingtone = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtone");
      final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNumber");
      final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contactEmail");
      final int _cursorIndexOfContactEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "contactEvent");
      final int _cursorIndexOfWebsites = CursorUtil.getColumnIndexOrThrow(_cursor, "websites");
      final int _cursorIndexOfContactGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "contactGroup");
      final int _cursorIndexOfContactSource = CursorUtil.getColumnIndexOrThrow(_cursor, "contactSource");
      final int _cursorIndexOfContactNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNotes");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfJobPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "jobPosition");
      final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "jobTitle");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfLookUpUri = CursorUtil.getColumnIndexOrThrow(_cursor, "lookUpUri");
      final int _cursorIndexOfContactgCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "contactgCreationTime");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      // Capacity is at most 120 here because of the LIMIT clause.
      final List<DataContact> _result = new ArrayList<DataContact>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataContact _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final int _tmpContactId;
        _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
        final int _tmpContactIdSimple;
        _tmpContactIdSimple = _cursor.getInt(_cursorIndexOfContactIdSimple);
        final String _tmpNamePrefix;
        if (_cursor.isNull(_cursorIndexOfNamePrefix)) {
          _tmpNamePrefix = null;
        } else {
          _tmpNamePrefix = _cursor.getString(_cursorIndexOfNamePrefix);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpFirstNameOriginal;
        if (_cursor.isNull(_cursorIndexOfFirstNameOriginal)) {
          _tmpFirstNameOriginal = null;
        } else {
          _tmpFirstNameOriginal = _cursor.getString(_cursorIndexOfFirstNameOriginal);
        }
        final String _tmpMiddleName;
        if (_cursor.isNull(_cursorIndexOfMiddleName)) {
          _tmpMiddleName = null;
        } else {
          _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
        }
        final String _tmpSurName;
        if (_cursor.isNull(_cursorIndexOfSurName)) {
          _tmpSurName = null;
        } else {
          _tmpSurName = _cursor.getString(_cursorIndexOfSurName);
        }
        final String _tmpNameSuffix;
        if (_cursor.isNull(_cursorIndexOfNameSuffix)) {
          _tmpNameSuffix = null;
        } else {
          _tmpNameSuffix = _cursor.getString(_cursorIndexOfNameSuffix);
        }
        final String _tmpContactPhotoUri;
        if (_cursor.isNull(_cursorIndexOfContactPhotoUri)) {
          _tmpContactPhotoUri = null;
        } else {
          _tmpContactPhotoUri = _cursor.getString(_cursorIndexOfContactPhotoUri);
        }
        final String _tmpContactPhotoThumbUri;
        if (_cursor.isNull(_cursorIndexOfContactPhotoThumbUri)) {
          _tmpContactPhotoThumbUri = null;
        } else {
          _tmpContactPhotoThumbUri = _cursor.getString(_cursorIndexOfContactPhotoThumbUri);
        }
        final boolean _tmpContactIsStared;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfContactIsStared);
        _tmpContactIsStared = _tmp != 0;
        final String _tmpRingtone;
        if (_cursor.isNull(_cursorIndexOfRingtone)) {
          _tmpRingtone = null;
        } else {
          _tmpRingtone = _cursor.getString(_cursorIndexOfRingtone);
        }
        final ArrayList<DataPhoneNumber> _tmpContactNumber;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfContactNumber)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfContactNumber);
        }
        // Phone numbers are parsed from JSON as in the other readers.
        _tmpContactNumber = contactConverter.jsonToPhoneNumberList(_tmp_1);
        final ArrayList<DataEmail> _tmpContactEmail;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfContactEmail)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfContactEmail);
        }
        _tmpContactEmail = contactConverter.jsonToEmailList(_tmp_2);
        final ArrayList<DataEvent> _tmpContactEvent;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfContactEvent)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfContactEvent);
        }
        _tmpContactEvent = contactConverter.jsonToEventList(_tmp_3);
        final ArrayList<String> _tmpWebsites;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfWebsites)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfWebsites);
        }
        _tmpWebsites = contactConverter.jsonToStringList(_tmp_4);
        final ArrayList<Long> _tmpContactGroup;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfContactGroup)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfContactGroup);
        }
        _tmpContactGroup = contactConverter.jsonToLongList(_tmp_5);
        final String _tmpContactSource;
        if (_cursor.isNull(_cursorIndexOfContactSource)) {
          _tmpContactSource = null;
        } else {
          _tmpContactSource = _cursor.getString(_cursorIndexOfContactSource);
        }
        final ArrayList<String> _tmpContactNotes;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfContactNotes)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfContactNotes);
        }
        _tmpContactNotes = contactConverter.jsonToStringList(_tmp_6);
        final String _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        }
        final String _tmpJobPosition;
        if (_cursor.isNull(_cursorIndexOfJobPosition)) {
          _tmpJobPosition = null;
        } else {
          _tmpJobPosition = _cursor.getString(_cursorIndexOfJobPosition);
        }
        final String _tmpJobTitle;
        if (_cursor.isNull(_cursorIndexOfJobTitle)) {
          _tmpJobTitle = null;
        } else {
          _tmpJobTitle = _cursor.getString(_cursorIndexOfJobTitle);
        }
        final String _tmpMimeType;
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmpMimeType = null;
        } else {
          _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        }
        final String _tmpLookUpUri;
        if (_cursor.isNull(_cursorIndexOfLookUpUri)) {
          _tmpLookUpUri = null;
        } else {
          _tmpLookUpUri = _cursor.getString(_cursorIndexOfLookUpUri);
        }
        final Long _tmpContactgCreationTime;
        if (_cursor.isNull(_cursorIndexOfContactgCreationTime)) {
          _tmpContactgCreationTime = null;
        } else {
          _tmpContactgCreationTime = _cursor.getLong(_cursorIndexOfContactgCreationTime);
        }
        final Integer _tmpBgColor;
        if (_cursor.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
        }
        // Each of up to 120 rows is mapped into a DataContact in sorted order.
        _item = new DataContact(_tmpId,_tmpContactId,_tmpContactIdSimple,_tmpNamePrefix,_tmpFirstName,_tmpFirstNameOriginal,_tmpMiddleName,_tmpSurName,_tmpNameSuffix,_tmpContactPhotoUri,_tmpContactPhotoThumbUri,_tmpContactIsStared,_tmpRingtone,_tmpContactNumber,_tmpContactEmail,_tmpContactEvent,_tmpWebsites,_tmpContactGroup,_tmpContactSource,_tmpContactNotes,_tmpCompany,_tmpJobPosition,_tmpJobTitle,_tmpMimeType,_tmpLookUpUri,_tmpContactgCreationTime,_tmpBgColor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and query are freed even when mapping fails partway through the page.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a single contact by contactId and returns null when no row matches.
   */
  @Override
  public DataContact getContactWithId(final String id) {
    final String _sql = "SELECT * FROM DataContact WHERE contactId = ?";
    // The pooled query object is sized for one argument, which is bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and contactId = NULL is never true, so the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The id is bound as text even though contactId is written with bindLong; how it compares
      // depends on the column's declared type in the table schema.
      _statement.bindString(_argIndex, id);
    }
    // The assertion runs after binding but before the query executes, so a misuse fails before
    // touching the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfContactIdSimple = CursorUtil.getColumnIndexOrThrow(_cursor, "contactIdSimple");
      final int _cursorIndexOfNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "namePrefix");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfFirstNameOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "firstNameOriginal");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
      final int _cursorIndexOfSurName = CursorUtil.getColumnIndexOrThrow(_cursor, "surName");
      final int _cursorIndexOfNameSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSuffix");
      final int _cursorIndexOfContactPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhotoUri");
      final int _cursorIndexOfContactPhotoThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhotoThumbUri");
      final int _cursorIndexOfContactIsStared = CursorUtil.getColumnIndexOrThrow(_cursor, "contactIsStared");
      final int _cursorIndexOfRingtone = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtone");
      final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNumber");
      final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contactEmail");
      final int _cursorIndexOfContactEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "contactEvent");
      final int _cursorIndexOfWebsites = CursorUtil.getColumnIndexOrThrow(_cursor, "websites");
      final int _cursorIndexOfContactGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "contactGroup");
      final int _cursorIndexOfContactSource = CursorUtil.getColumnIndexOrThrow(_cursor, "contactSource");
      final int _cursorIndexOfContactNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNotes");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfJobPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "jobPosition");
      final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "jobTitle");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfLookUpUri = CursorUtil.getColumnIndexOrThrow(_cursor, "lookUpUri");
      final int _cursorIndexOfContactgCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "contactgCreationTime");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final DataContact _result;
      // Only the first matching row is read; with no ORDER BY, which row comes first among several
      // with the same contactId is up to SQLite.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final int _tmpContactId;
        _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
        final int _tmpContactIdSimple;
        _tmpContactIdSimple = _cursor.getInt(_cursorIndexOfContactIdSimple);
        final String _tmpNamePrefix;
        if (_cursor.isNull(_cursorIndexOfNamePrefix)) {
          _tmpNamePrefix = null;
        } else {
          _tmpNamePrefix = _cursor.getString(_cursorIndexOfNamePrefix);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpFirstNameOriginal;
        if (_cursor.isNull(_cursorIndexOfFirstNameOriginal)) {
          _tmpFirstNameOriginal = null;
        } else {
          _tmpFirstNameOriginal = _cursor.getString(_cursorIndexOfFirstNameOriginal);
        }
        final String _tmpMiddleName;
        if (_cursor.isNull(_cursorIndexOfMiddleName)) {
          _tmpMiddleName = null;
        } else {
          _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
        }
        final String _tmpSurName;
        if (_cursor.isNull(_cursorIndexOfSurName)) {
          _tmpSurName = null;
        } else {
          _tmpSurName = _cursor.getString(_cursorIndexOfSurName);
        }
        final String _tmpNameSuffix;
        if (_cursor.isNull(_cursorIndexOfNameSuffix)) {
          _tmpNameSuffix = null;
        } else {
          _tmpNameSuffix = _cursor.getString(_cursorIndexOfNameSuffix);
        }
        final String _tmpContactPhotoUri;
        if (_cursor.isNull(_cursorIndexOfContactPhotoUri)) {
          _tmpContactPhotoUri = null;
        } else {
          _tmpContactPhotoUri = _cursor.getString(_cursorIndexOfContactPhotoUri);
        }
        final String _tmpContactPhotoThumbUri;
        if (_cursor.isNull(_cursorIndexOfContactPhotoThumbUri)) {
          _tmpContactPhotoThumbUri = null;
        } else {
          _tmpContactPhotoThumbUri = _cursor.getString(_cursorIndexOfContactPhotoThumbUri);
        }
        final boolean _tmpContactIsStared;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfContactIsStared);
        _tmpContactIsStared = _tmp != 0;
        final String _tmpRingtone;
        if (_cursor.isNull(_cursorIndexOfRingtone)) {
          _tmpRingtone = null;
        } else {
          _tmpRingtone = _cursor.getString(_cursorIndexOfRingtone);
        }
        final ArrayList<DataPhoneNumber> _tmpContactNumber;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfContactNumber)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfContactNumber);
        }
        // The single row's JSON columns are parsed the same way as in the list readers.
        _tmpContactNumber = contactConverter.jsonToPhoneNumberList(_tmp_1);
        final ArrayList<DataEmail> _tmpContactEmail;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfContactEmail)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfContactEmail);
        }
        _tmpContactEmail = contactConverter.jsonToEmailList(_tmp_2);
        final ArrayList<DataEvent> _tmpContactEvent;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfContactEvent)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfContactEvent);
        }
        _tmpContactEvent = contactConverter.jsonToEventList(_tmp_3);
        final ArrayList<String> _tmpWebsites;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfWebsites)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfWebsites);
        }
        _tmpWebsites = contactConverter.jsonToStringList(_tmp_4);
        final ArrayList<Long> _tmpContactGroup;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfContactGroup)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfContactGroup);
        }
        _tmpContactGroup = contactConverter.jsonToLongList(_tmp_5);
        final String _tmpContactSource;
        if (_cursor.isNull(_cursorIndexOfContactSource)) {
          _tmpContactSource = null;
        } else {
          _tmpContactSource = _cursor.getString(_cursorIndexOfContactSource);
        }
        final ArrayList<String> _tmpContactNotes;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfContactNotes)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfContactNotes);
        }
        _tmpContactNotes = contactConverter.jsonToStringList(_tmp_6);
        final String _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        }
        final String _tmpJobPosition;
        if (_cursor.isNull(_cursorIndexOfJobPosition)) {
          _tmpJobPosition = null;
        } else {
          _tmpJobPosition = _cursor.getString(_cursorIndexOfJobPosition);
        }
        final String _tmpJobTitle;
        if (_cursor.isNull(_cursorIndexOfJobTitle)) {
          _tmpJobTitle = null;
        } else {
          _tmpJobTitle = _cursor.getString(_cursorIndexOfJobTitle);
        }
        final String _tmpMimeType;
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmpMimeType = null;
        } else {
          _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        }
        final String _tmpLookUpUri;
        if (_cursor.isNull(_cursorIndexOfLookUpUri)) {
          _tmpLookUpUri = null;
        } else {
          _tmpLookUpUri = _cursor.getString(_cursorIndexOfLookUpUri);
        }
        final Long _tmpContactgCreationTime;
        if (_cursor.isNull(_cursorIndexOfContactgCreationTime)) {
          _tmpContactgCreationTime = null;
        } else {
          _tmpContactgCreationTime = _cursor.getLong(_cursorIndexOfContactgCreationTime);
        }
        final Integer _tmpBgColor;
        if (_cursor.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
        }
        // Built from the first row only; any further rows stay unread in the cursor, which is
        // closed in the finally.
        _result = new DataContact(_tmpId,_tmpContactId,_tmpContactIdSimple,_tmpNamePrefix,_tmpFirstName,_tmpFirstNameOriginal,_tmpMiddleName,_tmpSurName,_tmpNameSuffix,_tmpContactPhotoUri,_tmpContactPhotoThumbUri,_tmpContactIsStared,_tmpRingtone,_tmpContactNumber,_tmpContactEmail,_tmpContactEvent,_tmpWebsites,_tmpContactGroup,_tmpContactSource,_tmpContactNotes,_tmpCompany,_tmpJobPosition,_tmpJobTitle,_tmpMimeType,_tmpLookUpUri,_tmpContactgCreationTime,_tmpBgColor);
      } else {
        // An empty result gives null rather than an exception, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup matches the list readers, and runs on both the found and not-found paths.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose contactIdSimple matches, possibly several and possibly none.
   */
  @Override
  public List<DataContact> getContactWithSimpleId(final String id) {
    // Unlike getContactWithId, this queries contactIdSimple and collects all matches instead of
    // only the first.
    final String _sql = "SELECT * FROM DataContact WHERE contactIdSimple = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the result is an empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfContactIdSimple = CursorUtil.getColumnIndexOrThrow(_cursor, "contactIdSimple");
      final int _cursorIndexOfNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "namePrefix");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfFirstNameOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "firstNameOriginal");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
      final int _cursorIndexOfSurName = CursorUtil.getColumnIndexOrThrow(_cursor, "surName");
      final int _cursorIndexOfNameSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSuffix");
      final int _cursorIndexOfContactPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhotoUri");
      final int _cursorIndexOfContactPhotoThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhotoThumbUri");
      final int _cursorIndexOfContactIsStared = CursorUtil.getColumnIndexOrThrow(_cursor, "contactIsStared");
      final int _cursorIndexOfRingtone = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtone");
      final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNumber");
      final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contactEmail");
      final int _cursorIndexOfContactEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "contactEvent");
      final int _cursorIndexOfWebsites = CursorUtil.getColumnIndexOrThrow(_cursor, "websites");
      final int _cursorIndexOfContactGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "contactGroup");
      final int _cursorIndexOfContactSource = CursorUtil.getColumnIndexOrThrow(_cursor, "contactSource");
      final int _cursorIndexOfContactNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNotes");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfJobPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "jobPosition");
      final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "jobTitle");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfLookUpUri = CursorUtil.getColumnIndexOrThrow(_cursor, "lookUpUri");
      final int _cursorIndexOfContactgCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "contactgCreationTime");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      // Presized to the number of rows with this simple id.
      final List<DataContact> _result = new ArrayList<DataContact>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataContact _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final int _tmpContactId;
        _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
        final int _tmpContactIdSimple;
        _tmpContactIdSimple = _cursor.getInt(_cursorIndexOfContactIdSimple);
        final String _tmpNamePrefix;
        if (_cursor.isNull(_cursorIndexOfNamePrefix)) {
          _tmpNamePrefix = null;
        } else {
          _tmpNamePrefix = _cursor.getString(_cursorIndexOfNamePrefix);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpFirstNameOriginal;
        if (_cursor.isNull(_cursorIndexOfFirstNameOriginal)) {
          _tmpFirstNameOriginal = null;
        } else {
          _tmpFirstNameOriginal = _cursor.getString(_cursorIndexOfFirstNameOriginal);
        }
        final String _tmpMiddleName;
        if (_cursor.isNull(_cursorIndexOfMiddleName)) {
          _tmpMiddleName = null;
        } else {
          _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
        }
        final String _tmpSurName;
        if (_cursor.isNull(_cursorIndexOfSurName)) {
          _tmpSurName = null;
        } else {
          _tmpSurName = _cursor.getString(_cursorIndexOfSurName);
        }
        final String _tmpNameSuffix;
        if (_cursor.isNull(_cursorIndexOfNameSuffix)) {
          _tmpNameSuffix = null;
        } else {
          _tmpNameSuffix = _cursor.getString(_cursorIndexOfNameSuffix);
        }
        final String _tmpContactPhotoUri;
        if (_cursor.isNull(_cursorIndexOfContactPhotoUri)) {
          _tmpContactPhotoUri = null;
        } else {
          _tmpContactPhotoUri = _cursor.getString(_cursorIndexOfContactPhotoUri);
        }
        final String _tmpContactPhotoThumbUri;
        if (_cursor.isNull(_cursorIndexOfContactPhotoThumbUri)) {
          _tmpContactPhotoThumbUri = null;
        } else {
          _tmpContactPhotoThumbUri = _cursor.getString(_cursorIndexOfContactPhotoThumbUri);
        }
        final boolean _tmpContactIsStared;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfContactIsStared);
        _tmpContactIsStared = _tmp != 0;
        final String _tmpRingtone;
        if (_cursor.isNull(_cursorIndexOfRingtone)) {
          _tmpRingtone = null;
        } else {
          _tmpRingtone = _cursor.getString(_cursorIndexOfRingtone);
        }
        final ArrayList<DataPhoneNumber> _tmpContactNumber;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfContactNumber)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfContactNumber);
        }
        // Phone numbers for each matching row come back through the converter.
        _tmpContactNumber = contactConverter.jsonToPhoneNumberList(_tmp_1);
        final ArrayList<DataEmail> _tmpContactEmail;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfContactEmail)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfContactEmail);
        }
        _tmpContactEmail = contactConverter.jsonToEmailList(_tmp_2);
        final ArrayList<DataEvent> _tmpContactEvent;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfContactEvent)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfContactEvent);
        }
        _tmpContactEvent = contactConverter.jsonToEventList(_tmp_3);
        final ArrayList<String> _tmpWebsites;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfWebsites)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfWebsites);
        }
        _tmpWebsites = contactConverter.jsonToStringList(_tmp_4);
        final ArrayList<Long> _tmpContactGroup;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfContactGroup)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfContactGroup);
        }
        _tmpContactGroup = contactConverter.jsonToLongList(_tmp_5);
        final String _tmpContactSource;
        if (_cursor.isNull(_cursorIndexOfContactSource)) {
          _tmpContactSource = null;
        } else {
          _tmpContactSource = _cursor.getString(_cursorIndexOfContactSource);
        }
        final ArrayList<String> _tmpContactNotes;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfContactNotes)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfContactNotes);
        }
        _tmpContactNotes = contactConverter.jsonToStringList(_tmp_6);
        final String _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        }
        final String _tmpJobPosition;
        if (_cursor.isNull(_cursorIndexOfJobPosition)) {
          _tmpJobPosition = null;
        } else {
          _tmpJobPosition = _cursor.getString(_cursorIndexOfJobPosition);
        }
        final String _tmpJobTitle;
        if (_cursor.isNull(_cursorIndexOfJobTitle)) {
          _tmpJobTitle = null;
        } else {
          _tmpJobTitle = _cursor.getString(_cursorIndexOfJobTitle);
        }
        final String _tmpMimeType;
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmpMimeType = null;
        } else {
          _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        }
        final String _tmpLookUpUri;
        if (_cursor.isNull(_cursorIndexOfLookUpUri)) {
          _tmpLookUpUri = null;
        } else {
          _tmpLookUpUri = _cursor.getString(_cursorIndexOfLookUpUri);
        }
        final Long _tmpContactgCreationTime;
        if (_cursor.isNull(_cursorIndexOfContactgCreationTime)) {
          _tmpContactgCreationTime = null;
        } else {
          _tmpContactgCreationTime = _cursor.getLong(_cursorIndexOfContactgCreationTime);
        }
        final Integer _tmpBgColor;
        if (_cursor.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _cursor.getInt(_cursorIndexOfBgColor);
        }
        // The same 27-argument positional order as the other readers is used here.
        _item = new DataContact(_tmpId,_tmpContactId,_tmpContactIdSimple,_tmpNamePrefix,_tmpFirstName,_tmpFirstNameOriginal,_tmpMiddleName,_tmpSurName,_tmpNameSuffix,_tmpContactPhotoUri,_tmpContactPhotoThumbUri,_tmpContactIsStared,_tmpRingtone,_tmpContactNumber,_tmpContactEmail,_tmpContactEvent,_tmpWebsites,_tmpContactGroup,_tmpContactSource,_tmpContactNotes,_tmpCompany,_tmpJobPosition,_tmpJobTitle,_tmpMimeType,_tmpLookUpUri,_tmpContactgCreationTime,_tmpBgColor);
        _result.add(_item);
      }
      // Returns an empty list, never null, when nothing matches.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the type converter classes Room must be given for this DAO; it is empty because this
   * class creates its own ContactConverter in a field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
