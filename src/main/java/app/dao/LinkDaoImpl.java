/*
 * Stores Link entities in the linky table through Room, with column linka holding the link text
 * and popis the description. The constructor prepares one statement adapter for each write kind
 * and a shared statement that clears the table. upsert and deleteAll run inside transactions that
 * commit only if the statement completes. observeAll exposes the whole table as LiveData that Room
 * re-queries whenever its invalidation tracker reports that linky changed.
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

import payment.entity.Link;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LinkDaoImpl extends LinkDao {
  private final RoomDatabase database;

  // OR ABORT makes an insert with an id that already exists fail, and leaves the stored row
  // untouched.
  private final EntityInsertionAdapter<Link> insertAdapter;

  // Adapter behind upsert: on a key clash, SQLite deletes the old row and inserts this one, so
  // every column is overwritten.
  private final EntityInsertionAdapter<Link> upsertAdapter;

  private final EntityDeletionOrUpdateAdapter<Link> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<Link> updateAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public LinkDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<Link>(database) {
      @Override
      public String createQuery() {
        // nullif sends NULL when the bound id is 0, so id 0 is treated as no id rather than the
        // literal key 0, while id 7 is written as 7.
        return "INSERT OR ABORT INTO `linky` (`id`,`linka`,`popis`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Link entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getLink() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLink());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
      }
    };
    this.upsertAdapter = new EntityInsertionAdapter<Link>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `linky` (`id`,`linka`,`popis`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Link entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getLink() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLink());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Link>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `linky` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Link entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Link>(database) {
      @Override
      public String createQuery() {
        // The id is bound twice: parameter 1 sets id to the same value and parameter 4 selects the
        // row, so an update never moves a row to another key.
        return "UPDATE OR ABORT `linky` SET `id` = ?,`linka` = ?,`popis` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Link entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getLink() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLink());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        statement.bindLong(4, entity.getId());
      }
    };
    // One reusable compiled statement serves every deleteAll call; each call acquires it and hands
    // it back.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM linky";
      }
    };
  }

  @Override
  public long upsert(final Link entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // insertAndReturnId returns the rowid that SQLite reports for the written row.
      final long _result = upsertAdapter.insertAndReturnId(entity);
      // The commit flag is set only after the write; if the write throws, endTransaction in
      // finally rolls back.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<Link>> observeAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select `linky`.`id` AS `id`, `linky`.`linka` AS `linka`, `linky`.`popis` AS `popis` from linky", 0);
    // Room watches the linky table and reruns call() after each reported change, posting the new
    // list; false means the query is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"linky"}, false, new Callable<List<Link>>() {
      @Override
      public List<Link> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "linka");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "popis");
          // getCount presizes the list; an empty table yields an empty list, not null.
          final List<Link> _result = new ArrayList<Link>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Link _item;
            final Long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item = new Link(_tmpId,_tmpLink,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when the callable is garbage-collected, because every
      // refresh reuses the same query object.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int deleteAll() {
    database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after the
    // transaction ends, so the next deleteAll can reuse it even after a failure.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      // Returns how many rows were removed, which is 0 when the table was already empty.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }
}
