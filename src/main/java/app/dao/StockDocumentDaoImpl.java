/*
 * Implements RecordDao on Room for the stock_documents table, mapping a TransactionRecord to its
 * ten columns. The constructor prepares an insert-or-replace adapter and a shared delete statement
 * once, and upsert and deleteAll reuse them inside their own transactions. observeAll builds a
 * query that Room reruns whenever the table changes and converts each row back. The conversion
 * turns stored numbers into a char and a Date and keeps the nullable columns as null. None of
 * these methods may be called inside a suspending Room transaction.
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
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import payment.entity.TransactionRecord;

/**
 * Written by hand in the form of LinkDaoImpl (Room's generated code).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StockDocumentDaoImpl extends RecordDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<TransactionRecord> upsertAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public StockDocumentDaoImpl(RoomDatabase database) {
    this.database = database;
    this.upsertAdapter = new EntityInsertionAdapter<TransactionRecord>(database) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so 0 and null are both inserted like a row with no
        // id, while an existing id replaces its row.
        return "INSERT OR REPLACE INTO `stock_documents` (`id`,`server_id`,`code`,`type`,`address_book_id`,`branch_id`,`delivery_date`,`line`,`note`,`note_long`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TransactionRecord entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // Parameters bind by position in the column order of the insert, each from the getter
        // beside it: server_id takes getVersion.
        statement.bindLong(2, entity.getVersion());
        if (entity.getCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCode());
        }
        // The type is bound as a number and read back with a char cast, so a type of 'R' is stored
        // as 82 and returns as 'R'.
        statement.bindLong(4, entity.getType());
        // address_book_id and branch_id take getMinAmount and getMaxAmount, and each stays NULL
        // when its getter returns null.
        if (entity.getMinAmount() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getMinAmount());
        }
        if (entity.getMaxAmount() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getMaxAmount());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(7);
        } else {
          // The date is stored as epoch milliseconds from getCreatedAt and read back into
          // delivery_date's Date.
          statement.bindLong(7, entity.getCreatedAt().getTime());
        }
        if (entity.getReference() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getReference());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDescription());
        }
        if (entity.getNote() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getNote());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM stock_documents";
      }
    };
  }

  @Override
  public long upsert(final TransactionRecord entity) {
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
  public LiveData<List<TransactionRecord>> observeAll() {
    // The 0 means no arguments. The pooled statement is released in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select `stock_documents`.`id` AS `id`, `stock_documents`.`server_id` AS `server_id`, `stock_documents`.`code` AS `code`, `stock_documents`.`type` AS `type`, `stock_documents`.`address_book_id` AS `address_book_id`, `stock_documents`.`branch_id` AS `branch_id`, `stock_documents`.`delivery_date` AS `delivery_date`, `stock_documents`.`line` AS `line`, `stock_documents`.`note` AS `note`, `stock_documents`.`note_long` AS `note_long` from stock_documents", 0);
    // Room reruns the callable on its query executor whenever stock_documents is invalidated. The
    // false means it does not run inside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"stock_documents"}, false, new Callable<List<TransactionRecord>>() {
      @Override
      public List<TransactionRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are found by name, so a missing column throws instead of reading the wrong
          // index.
          final int _cursorIndexOf0 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOf1 = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOf2 = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOf3 = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOf4 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_book_id");
          final int _cursorIndexOf5 = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_id");
          final int _cursorIndexOf6 = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_date");
          final int _cursorIndexOf7 = CursorUtil.getColumnIndexOrThrow(_cursor, "line");
          final int _cursorIndexOf8 = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOf9 = CursorUtil.getColumnIndexOrThrow(_cursor, "note_long");
          final List<TransactionRecord> _result = new ArrayList<TransactionRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Arguments follow the select's column order. id and server_id read NULL as 0, but the
            // two ids and the date are checked with isNull, so NULL returns as null and not as 0
            // or the epoch.
            _result.add(new TransactionRecord(
                _cursor.getLong(_cursorIndexOf0),
                _cursor.getLong(_cursorIndexOf1),
                _cursor.getString(_cursorIndexOf2),
                (char) _cursor.getInt(_cursorIndexOf3),
                _cursor.isNull(_cursorIndexOf4) ? null : _cursor.getLong(_cursorIndexOf4),
                _cursor.isNull(_cursorIndexOf5) ? null : _cursor.getLong(_cursorIndexOf5),
                _cursor.isNull(_cursorIndexOf6) ? null : new Date(_cursor.getLong(_cursorIndexOf6)),
                _cursor.getString(_cursorIndexOf7),
                _cursor.getString(_cursorIndexOf8),
                _cursor.getString(_cursorIndexOf9)));
          }
          return _result;
        } finally {
          // The cursor is closed even when converting a row throws.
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
