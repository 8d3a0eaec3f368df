/*
 * Maps Sortiment entities onto the sortimenty table through Room, using the columns id, sortiment
 * and popis, with popis read as the description. The constructor prepares four entity adapters
 * (insert, insert-or-replace, delete by id and update by id) plus one shared statement that
 * empties the table. upsert and deleteAll each run their statement in a transaction that commits
 * only if the statement finishes. observeAll turns the whole table into LiveData, which Room
 * refreshes through its invalidation tracker.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

import payment.entity.Sortiment;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SortimentDaoImpl extends SortimentDao {
  private final RoomDatabase database;

  // With OR ABORT, an id that already exists makes the insert fail and leaves the stored row as it
  // was.
  private final EntityInsertionAdapter<Sortiment> insertAdapter;

  private final EntityInsertionAdapter<Sortiment> upsertAdapter;

  private final EntityDeletionOrUpdateAdapter<Sortiment> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<Sortiment> updateAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public SortimentDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<Sortiment>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL for an id of 0, so an entity with id 0 is not stored under the
        // literal key 0; any other id is stored as given.
        return "INSERT OR ABORT INTO `sortimenty` (`id`,`sortiment`,`popis`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Sortiment entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getSortiment() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSortiment());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
      }
    };
    this.upsertAdapter = new EntityInsertionAdapter<Sortiment>(database) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an existing id causes SQLite to delete that row and insert this one, so
        // the upsert overwrites every column.
        return "INSERT OR REPLACE INTO `sortimenty` (`id`,`sortiment`,`popis`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Sortiment entity) {
        statement.bindLong(1, entity.getId());
        // Each text column gets an explicit NULL when its getter returns null, so parameters 2 and
        // 3 are always bound.
        if (entity.getSortiment() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSortiment());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Sortiment>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sortimenty` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Sortiment entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Sortiment>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `sortimenty` SET `id` = ?,`sortiment` = ?,`popis` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Sortiment entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getSortiment() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSortiment());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        // Parameter 4 is the WHERE key and equals parameter 1, so an update leaves the row's id
        // unchanged.
        statement.bindLong(4, entity.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM sortimenty";
      }
    };
  }

  @Override
  public long upsert(final Sortiment entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the rowid that SQLite reports for the written row.
      final long _result = upsertAdapter.insertAndReturnId(entity);
      // The commit flag is set only after a successful write; an exception skips it, and
      // endTransaction then rolls back.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<Sortiment>> observeAll() {
    // The query has no placeholders, so it takes zero bind arguments and reads every row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select `sortimenty`.`id` AS `id`, `sortimenty`.`sortiment` AS `sortiment`, `sortimenty`.`popis` AS `popis` from sortimenty", 0);
    // The list is recomputed whenever sortimenty is reported changed; the false flag runs the
    // query outside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"sortimenty"}, false, new Callable<List<Sortiment>>() {
      @Override
      public List<Sortiment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are looked up by name once per run, and each row is then read into a new
          // Sortiment.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSortiment = CursorUtil.getColumnIndexOrThrow(_cursor, "sortiment");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "popis");
          final List<Sortiment> _result = new ArrayList<Sortiment>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Sortiment _item;
            final Long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSortiment;
            _tmpSortiment = _cursor.getString(_cursorIndexOfSortiment);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item = new Sortiment(_tmpId,_tmpSortiment,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to the pool only once the callable is collected, since every
        // refresh reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public int deleteAll() {
    database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after it ends, so it returns
    // to the shared slot even when the delete fails.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      // Gives the number of rows removed, which is 0 when the table was already empty.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }
}
