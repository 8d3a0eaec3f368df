/*
 * Implements the keyboard-user DAO on Room for the uziv_klavesnice table. The constructor prepares
 * an insert-or-replace adapter and a shared delete statement once, and upsert and deleteAll reuse
 * them inside their own transactions. observeAll builds a query that Room reruns whenever the
 * table changes and maps each row to a KeyboardUser. None of the three may be called inside a
 * suspending Room transaction.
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

import payment.entity.KeyboardUser;

/**
 * Written by hand in the form of LinkDaoImpl (Room's generated code).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class KeyboardUserDaoImpl extends KeyboardUserDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<KeyboardUser> upsertAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public KeyboardUserDaoImpl(RoomDatabase database) {
    this.database = database;
    this.upsertAdapter = new EntityInsertionAdapter<KeyboardUser>(database) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so 0 and null are both inserted like a row with no
        // id, while an existing id replaces its row.
        return "INSERT OR REPLACE INTO `uziv_klavesnice` (`id`,`kod`,`popis`,`pocetX`,`pocetY`,`klavesy`,`jaskorekcia`,`jasbielepismo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, KeyboardUser entity) {
        // Parameters bind by position, 1 to 8, in the column order of the insert. Nullable values
        // bind NULL, because bindString with null throws.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCode());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        statement.bindLong(4, entity.getColumns());
        statement.bindLong(5, entity.getRows());
        if (entity.getKeys() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getKeys());
        }
        statement.bindLong(7, entity.getBrightness());
        statement.bindLong(8, entity.getWhiteText());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM uziv_klavesnice";
      }
    };
  }

  @Override
  public long upsert(final KeyboardUser entity) {
    // Fails fast when called from inside a suspending Room transaction, where this blocking call
    // is not allowed.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the row id of the insert. If binding or the insert throws, the transaction ends
      // without success and is rolled back.
      final long _result = upsertAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<KeyboardUser>> observeAll() {
    // The 0 means the query takes no arguments. The statement is pooled and is released in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select `uziv_klavesnice`.`id` AS `id`, `uziv_klavesnice`.`kod` AS `kod`, `uziv_klavesnice`.`popis` AS `popis`, `uziv_klavesnice`.`pocetX` AS `pocetX`, `uziv_klavesnice`.`pocetY` AS `pocetY`, `uziv_klavesnice`.`klavesy` AS `klavesy`, `uziv_klavesnice`.`jaskorekcia` AS `jaskorekcia`, `uziv_klavesnice`.`jasbielepismo` AS `jasbielepismo` from uziv_klavesnice", 0);
    // Room reruns the callable on its query executor whenever uziv_klavesnice is invalidated. The
    // false means the callable does not run inside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"uziv_klavesnice"}, false, new Callable<List<KeyboardUser>>() {
      @Override
      public List<KeyboardUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are found by name, so a missing column throws instead of reading the wrong
          // index.
          final int _cursorIndexOf0 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOf1 = CursorUtil.getColumnIndexOrThrow(_cursor, "kod");
          final int _cursorIndexOf2 = CursorUtil.getColumnIndexOrThrow(_cursor, "popis");
          final int _cursorIndexOf3 = CursorUtil.getColumnIndexOrThrow(_cursor, "pocetX");
          final int _cursorIndexOf4 = CursorUtil.getColumnIndexOrThrow(_cursor, "pocetY");
          final int _cursorIndexOf5 = CursorUtil.getColumnIndexOrThrow(_cursor, "klavesy");
          final int _cursorIndexOf6 = CursorUtil.getColumnIndexOrThrow(_cursor, "jaskorekcia");
          final int _cursorIndexOf7 = CursorUtil.getColumnIndexOrThrow(_cursor, "jasbielepismo");
          final List<KeyboardUser> _result = new ArrayList<KeyboardUser>(_cursor.getCount());
          // Constructor arguments follow the select's column order, and getLong reads a NULL id as
          // 0.
          while (_cursor.moveToNext()) {
            _result.add(new KeyboardUser(
                _cursor.getLong(_cursorIndexOf0),
                _cursor.getString(_cursorIndexOf1),
                _cursor.getString(_cursorIndexOf2),
                _cursor.getInt(_cursorIndexOf3),
                _cursor.getInt(_cursorIndexOf4),
                _cursor.getString(_cursorIndexOf5),
                _cursor.getInt(_cursorIndexOf6),
                _cursor.getInt(_cursorIndexOf7)));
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
