package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import payment.entity.Link;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LinkDaoImpl extends LinkDao {
  private final RoomDatabase database;

  private final d1.b_2<Link> insertAdapter;

  private final d1.b_2<Link> upsertAdapter;

  private final d1.a_2<Link> deleteAdapter;

  private final d1.a_2<Link> updateAdapter;

  private final d1.e_2 deleteAllStatement;

  public LinkDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new d1.b_2<Link>(database) {
      @Override
      public String d() {
        // An id of 0 becomes NULL through nullif, so a new id is assigned. A clash on a nonzero id
        // aborts.
        return "INSERT OR ABORT INTO `linky` (`id`,`linka`,`popis`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void g(g1.f_2 statement, Link entity) {
        statement.E(1, entity.getId());
        if (entity.getLink() == null) {
          // Null link or description text binds as SQL NULL.
          statement.v(2);
        } else {
          statement.l(2, entity.getLink());
        }
        if (entity.getDescription() == null) {
          statement.v(3);
        } else {
          statement.l(3, entity.getDescription());
        }
      }
    };
    this.upsertAdapter = new d1.b_2<Link>(database) {
      @Override
      public String d() {
        // Upsert replaces any existing row with the same id.
        return "INSERT OR REPLACE INTO `linky` (`id`,`linka`,`popis`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void g(g1.f_2 statement, Link entity) {
        statement.E(1, entity.getId());
        if (entity.getLink() == null) {
          statement.v(2);
        } else {
          statement.l(2, entity.getLink());
        }
        if (entity.getDescription() == null) {
          statement.v(3);
        } else {
          statement.l(3, entity.getDescription());
        }
      }
    };
    this.deleteAdapter = new d1.a_2<Link>(database) {
      @Override
      public String d() {
        return "DELETE FROM `linky` WHERE `id` = ?";
      }
    };
    this.updateAdapter = new d1.a_2<Link>(database) {
      @Override
      public String d() {
        return "UPDATE OR ABORT `linky` SET `id` = ?,`linka` = ?,`popis` = ? WHERE `id` = ?";
      }
    };
    this.deleteAllStatement = new d1.e_2(database) {
      @Override
      public String d() {
        return "DELETE FROM linky";
      }
    };
  }

  @Override
  public LiveData<List<Link>> observeAll() {
    final d1.d_2 _statement = d1.d_2.h("select `linky`.`id` AS `id`, `linky`.`linka` AS `linka`, `linky`.`popis` AS `popis` from linky", 0);
    // Watches the linky table and re-runs this query after it changes.
    return database.i().d(new String[]{"linky"}, false, new Callable<List<Link>>() {
      @Override
      public List<Link> call() throws Exception {
        final Cursor _cursor = f1.c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = f1.b_2.b(_cursor, "id");
          final int _cursorIndexOfLink = f1.b_2.b(_cursor, "linka");
          final int _cursorIndexOfDescription = f1.b_2.b(_cursor, "popis");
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
          // The cursor is closed on both normal and failed reads.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.r();
      }
    });
  }

  @Override
  public int deleteAll() {
    // The returned count is the number of rows deleted, and it is only returned after the
    // transaction call succeeds.
    database.b();
    final g1.f_2 _stmt = deleteAllStatement.a();
    database.c();
    try {
      final int _result = _stmt.q();
      database.u();
      return _result;
    } finally {
      // The transaction always ends here and the statement is released.
      database.g();
      deleteAllStatement.f(_stmt);
    }
  }
}
