package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import payment.entity.Sortiment;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SortimentDaoImpl extends SortimentDao {
  private final RoomDatabase database;

  private final d1.b_2<Sortiment> insertAdapter;

  private final d1.b_2<Sortiment> upsertAdapter;

  private final d1.a_2<Sortiment> deleteAdapter;

  private final d1.a_2<Sortiment> updateAdapter;

  private final d1.e_2 deleteAllStatement;

  public SortimentDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new d1.b_2<Sortiment>(database) {
      @Override
      public String d() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a new rowid. A duplicate nonzero id
        // aborts the insert.
        return "INSERT OR ABORT INTO `sortimenty` (`id`,`sortiment`,`popis`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void g(g1.f_2 statement, Sortiment entity) {
        statement.E(1, entity.getId());
        if (entity.getSortiment() == null) {
          // Null text fields bind as SQL NULL instead of being passed to the string binder.
          statement.v(2);
        } else {
          statement.l(2, entity.getSortiment());
        }
        if (entity.getDescription() == null) {
          statement.v(3);
        } else {
          statement.l(3, entity.getDescription());
        }
      }
    };
    this.upsertAdapter = new d1.b_2<Sortiment>(database) {
      @Override
      public String d() {
        // Same binding as insert, but a clashing id replaces the existing row instead of failing.
        return "INSERT OR REPLACE INTO `sortimenty` (`id`,`sortiment`,`popis`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void g(g1.f_2 statement, Sortiment entity) {
        statement.E(1, entity.getId());
        if (entity.getSortiment() == null) {
          statement.v(2);
        } else {
          statement.l(2, entity.getSortiment());
        }
        if (entity.getDescription() == null) {
          statement.v(3);
        } else {
          statement.l(3, entity.getDescription());
        }
      }
    };
    this.deleteAdapter = new d1.a_2<Sortiment>(database) {
      @Override
      public String d() {
        return "DELETE FROM `sortimenty` WHERE `id` = ?";
      }
    };
    this.updateAdapter = new d1.a_2<Sortiment>(database) {
      @Override
      public String d() {
        // The SET list includes id, so an update can change a row's key.
        return "UPDATE OR ABORT `sortimenty` SET `id` = ?,`sortiment` = ?,`popis` = ? WHERE `id` = ?";
      }
    };
    this.deleteAllStatement = new d1.e_2(database) {
      @Override
      public String d() {
        return "DELETE FROM sortimenty";
      }
    };
  }

  @Override
  public LiveData<List<Sortiment>> observeAll() {
    final d1.d_2 _statement = d1.d_2.h("select `sortimenty`.`id` AS `id`, `sortimenty`.`sortiment` AS `sortiment`, `sortimenty`.`popis` AS `popis` from sortimenty", 0);
    // The sortimenty table is the tracked table, so the query re-runs after writes to it.
    return database.i().d(new String[]{"sortimenty"}, false, new Callable<List<Sortiment>>() {
      @Override
      public List<Sortiment> call() throws Exception {
        final Cursor _cursor = f1.c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = f1.b_2.b(_cursor, "id");
          final int _cursorIndexOfSortiment = f1.b_2.b(_cursor, "sortiment");
          final int _cursorIndexOfDescription = f1.b_2.b(_cursor, "popis");
          // The cursor's row count sizes the list. An empty table gives an empty list, not null.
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
          // The cursor closes even if reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query statement is released only when this callable is finalized.
        _statement.r();
      }
    });
  }

  @Override
  public int deleteAll() {
    // The delete-all statement is acquired only after that call, and run inside the transaction
    // that follows.
    database.b();
    final g1.f_2 _stmt = deleteAllStatement.a();
    database.c();
    try {
      final int _result = _stmt.q();
      database.u();
      return _result;
    } finally {
      // The transaction ends and the statement returns to its holder, whether or not the delete
      // succeeded.
      database.g();
      deleteAllStatement.f(_stmt);
    }
  }
}
