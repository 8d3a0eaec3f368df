/*
 * Implements the touch-operation DAO on Room for the dotyk_operacie table. The constructor
 * prepares an insert-or-replace adapter and a shared delete statement once, and upsert and
 * deleteAll reuse them inside their own transactions. observeAll builds a query that Room reruns
 * whenever the table changes and maps each row to a CardRecord. None of these methods may be
 * called inside a suspending Room transaction.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import payment.entity.CardRecord;

/**
 * Written by hand in the form of LinkDaoImpl (Room's generated code).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TouchOperationDaoImpl extends TouchOperationDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<CardRecord> upsertAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public TouchOperationDaoImpl(RoomDatabase database) {
    this.database = database;
    this.upsertAdapter = new EntityInsertionAdapter<CardRecord>(database) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a 0 id is inserted like a row with no id, while an
        // existing id replaces its row.
        return "INSERT OR REPLACE INTO `dotyk_operacie` (`id`,`popis`,`klavesnica`,`priestor`,`always_use_const_key`,`priestory`,`sklad`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CardRecord entity) {
        // The id always binds as a number. Later parameters bind by position in the column order
        // of the insert, and nullable text binds NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        // The flag is stored as 1 or 0 and read back as true for any nonzero value.
        statement.bindLong(5, entity.isEnabled() ? 1 : 0);
        if (entity.getCategory() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCategory());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(7);
        } else {
          // sklad is filled from getCreatedAt as text and read back with getString.
          statement.bindString(7, entity.getCreatedAt());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM dotyk_operacie";
      }
    };
  }

  @Override
  public long upsert(final CardRecord entity) {
    database.assertNotSuspendingTransaction();
    // If binding or the insert throws, the transaction ends without success and is rolled back.
    // Otherwise the new row id is returned.
    database.beginTransaction();
    try {
      final long _result = upsertAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<CardRecord>> observeAll() {
    // The 0 means no arguments. The pooled statement is released in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select `dotyk_operacie`.`id` AS `id`, `dotyk_operacie`.`popis` AS `popis`, `dotyk_operacie`.`klavesnica` AS `klavesnica`, `dotyk_operacie`.`priestor` AS `priestor`, `dotyk_operacie`.`always_use_const_key` AS `always_use_const_key`, `dotyk_operacie`.`priestory` AS `priestory`, `dotyk_operacie`.`sklad` AS `sklad` from dotyk_operacie", 0);
    // Room reruns the callable on its query executor whenever dotyk_operacie is invalidated. The
    // false means it does not run inside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"dotyk_operacie"}, false, new Callable<List<CardRecord>>() {
      @Override
      public List<CardRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are found by name, so a missing column throws instead of reading the wrong
          // index.
          final int _cursorIndexOf0 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOf1 = CursorUtil.getColumnIndexOrThrow(_cursor, "popis");
          final int _cursorIndexOf2 = CursorUtil.getColumnIndexOrThrow(_cursor, "klavesnica");
          final int _cursorIndexOf3 = CursorUtil.getColumnIndexOrThrow(_cursor, "priestor");
          final int _cursorIndexOf4 = CursorUtil.getColumnIndexOrThrow(_cursor, "always_use_const_key");
          final int _cursorIndexOf5 = CursorUtil.getColumnIndexOrThrow(_cursor, "priestory");
          final int _cursorIndexOf6 = CursorUtil.getColumnIndexOrThrow(_cursor, "sklad");
          final List<CardRecord> _result = new ArrayList<CardRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Arguments follow the select's column order, and getLong reads a NULL id as 0.
            _result.add(new CardRecord(
                _cursor.getLong(_cursorIndexOf0),
                _cursor.getString(_cursorIndexOf1),
                _cursor.getString(_cursorIndexOf2),
                _cursor.getString(_cursorIndexOf3),
                _cursor.getInt(_cursorIndexOf4) != 0,
                _cursor.getString(_cursorIndexOf5),
                _cursor.getString(_cursorIndexOf6)));
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the callable is garbage collected, since the LiveData may
        // run the callable many times.
        _statement.release();
      }
    });
  }

  @Override
  public int deleteAll() {
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released after it ends, so the
    // next call can reuse it.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      // Gives the number of rows deleted, 0 for an empty table.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }
}
