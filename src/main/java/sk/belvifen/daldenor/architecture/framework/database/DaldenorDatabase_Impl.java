/*
 * Implements DaldenorDatabase on Room with two tables, denne_uzavierky and doklady, and hands out
 * one lazily built DAO for each of them. RoomOpenHelper drives the lifecycle. It calls
 * createAllTables when the file is new and onValidateSchema after creation or migration. It calls
 * onOpen to store the handle and start the invalidation tracker, and dropAllTables when a
 * destructive migration is allowed. The invalidation tracker watches both tables so that observers
 * are notified after writes. The two DAO fields are shared between threads and are filled under
 * double-checked locking on this instance.
 */
package sk.belvifen.daldenor.architecture.framework.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.closure.DailyClosureDao;
import app.closure.DailyClosureDaoBase;
import app.closure.ReceiptDao;
import app.closure.ReceiptDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaldenorDatabase_Impl extends DaldenorDatabase {
  // DAO for the daily closure table, created on first call to dailyClosureDao; volatile so a
  // thread reading it outside the lock sees a fully built object once the reference is set.
  private volatile DailyClosureDaoBase uzavierkaDao;

  // DAO for the doklady table, filled by receiptDao under the same locking scheme as uzavierkaDao.
  private volatile ReceiptDao dokladDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views are declared, so both maps are empty; the trailing names are
    // the only tables whose writes the tracker reports.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "denne_uzavierky","doklady");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate carries schema version 4, which RoomOpenHelper compares with the stored version
    // to choose between creating, migrating or simply opening. The identity hash passed after the
    // delegate must equal the one inserted into room_master_table below, because RoomOpenHelper
    // checks the stored value on open and refuses a mismatch.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column except id, start and end has a NOT NULL DEFAULT, so inserts may omit them;
        // start and end have no default and must always be supplied. Each type and default written
        // here must agree with the TableInfo built in onValidateSchema, or validation fails after
        // creation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `denne_uzavierky` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pocet_dokladov` INTEGER NOT NULL DEFAULT 0, `cislo_dennej_uzavierky` INTEGER NOT NULL DEFAULT 0, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `bez_dph_0` REAL NOT NULL DEFAULT 0.0000000000000000, `bez_dph_1` REAL NOT NULL DEFAULT 0.0000000000000000, `bez_dph_2` REAL NOT NULL DEFAULT 0.0000000000000000, `dph_1` REAL NOT NULL DEFAULT 0.0000000000000000, `dph_2` REAL NOT NULL DEFAULT 0.0000000000000000, `s_dph_1` REAL NOT NULL DEFAULT 0.0000000000000000, `s_dph_2` REAL NOT NULL DEFAULT 0.0000000000000000, `uhrady_platby` REAL NOT NULL DEFAULT 0.0000000000000000, `uhrady_pocet` INTEGER NOT NULL DEFAULT 0, `uhrady_variabilne_symboly` TEXT NOT NULL DEFAULT '', `hotovost_platby` REAL NOT NULL DEFAULT 0.0000000000000000, `hotovost_vklady` REAL NOT NULL DEFAULT 0.0000000000000000, `hotovost_vklady_pocet` INTEGER NOT NULL DEFAULT 0, `hotovost_vybery` REAL NOT NULL DEFAULT 0.0000000000000000, `hotovost_vybery_pocet` INTEGER NOT NULL DEFAULT 0, `sek_platby` REAL NOT NULL DEFAULT 0.0000000000000000, `sek_vklady` REAL NOT NULL DEFAULT 0.0000000000000000, `sek_vklady_pocet` INTEGER NOT NULL DEFAULT 0, `sek_vybery` REAL NOT NULL DEFAULT 0.0000000000000000, `sek_vybery_pocet` INTEGER NOT NULL DEFAULT 0, `bankarta_platby` REAL NOT NULL DEFAULT 0.0000000000000000, `bankarta_vklady` REAL NOT NULL DEFAULT 0.0000000000000000, `bankarta_vklady_pocet` INTEGER NOT NULL DEFAULT 0, `bankarta_vybery` REAL NOT NULL DEFAULT 0.0000000000000000, `bankarta_vybery_pocet` INTEGER NOT NULL DEFAULT 0, `zakkarta_platby` REAL NOT NULL DEFAULT 0.0000000000000000, `zakkarta_vklady` REAL NOT NULL DEFAULT 0.0000000000000000, `zakkarta_vklady_pocet` INTEGER NOT NULL DEFAULT 0, `zakkarta_vybery` REAL NOT NULL DEFAULT 0.0000000000000000, `zakkarta_vybery_pocet` INTEGER NOT NULL DEFAULT 0, `storno` REAL NOT NULL DEFAULT 0.0000000000000000, `storno_pocet` INTEGER NOT NULL DEFAULT 0, `obaly` REAL NOT NULL DEFAULT 0.0000000000000000, `obaly_pocet` INTEGER NOT NULL DEFAULT 0, `zlava` REAL NOT NULL DEFAULT 0.0000000000000000, `zlava_pocet` INTEGER NOT NULL DEFAULT 0)");
        // The default for zaciatocny_vklad is written as false in an INTEGER column; the
        // validation entry for that column uses the same text "false", and the two must stay
        // identical.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `doklady` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `datum` INTEGER NOT NULL, `pokladnik` INTEGER NOT NULL DEFAULT 0, `blocek` INTEGER NOT NULL DEFAULT 0, `denna_uzavierka` INTEGER NOT NULL DEFAULT 0, `mesacne_cislo_dokladu` TEXT NOT NULL DEFAULT '', `uid` TEXT NOT NULL DEFAULT '', `okp` TEXT NOT NULL DEFAULT '', `ciastka` REAL NOT NULL DEFAULT 0.0000000000000000, `minc_zaokruhlenie` REAL NOT NULL DEFAULT 0.0000000000000000, `hotovost` REAL NOT NULL DEFAULT 0.0000000000000000, `sek` REAL NOT NULL DEFAULT 0.0000000000000000, `bankarta` REAL NOT NULL DEFAULT 0.0000000000000000, `zakkarta` REAL NOT NULL DEFAULT 0.0000000000000000, `vklad_vyber` REAL NOT NULL DEFAULT 0.0000000000000000, `uhrada` REAL NOT NULL DEFAULT 0.0000000000000000, `variabilny_symbol` TEXT NOT NULL DEFAULT '', `popis` TEXT NOT NULL DEFAULT '', `zaciatocny_vklad` INTEGER NOT NULL DEFAULT false, `vklad_vyber_typ` TEXT NOT NULL DEFAULT '', `vklad_vyber_priznak` TEXT NOT NULL DEFAULT '', `ucet_id` INTEGER NOT NULL DEFAULT 0, `pos_transakcia` INTEGER NOT NULL DEFAULT 0, `pos_info` TEXT NOT NULL DEFAULT '')");
        // room_master_table holds the identity row that RoomOpenHelper reads back on every open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, so running creation again
        // replaces the hash instead of adding a duplicate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c40a0ef109730ac076d972d04c778d19')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration: RoomOpenHelper drops both tables and then calls
        // createAllTables, so all rows are lost and the schema is rebuilt empty.
        _db.execSQL("DROP TABLE IF EXISTS `denne_uzavierky`");
        _db.execSQL("DROP TABLE IF EXISTS `doklady`");
        // mCallbacks is null when no callbacks were registered on the builder, hence the guard;
        // callbacks are told only after both tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables, so registered callbacks can already write to both tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Assigned before the tracker is initialised and callbacks run, so anything they call
        // through this database works on the handle just opened.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // No work is needed once migrations finish; schema validation is handled by
      // onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migration steps alter tables, so those steps do not
        // fire them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of denne_uzavierky. Column arguments are name, type affinity,
        // not-null flag, position in the primary key (1 for id, 0 for every other column), default
        // as SQL text, and where the definition came from. The capacity 41 matches the number of
        // columns put below.
        final HashMap<String, TableInfo.Column> _columnsDenneUzavierky = new HashMap<String, TableInfo.Column>(41);
        _columnsDenneUzavierky.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDenneUzavierky.put("pocet_dokladov", new TableInfo.Column("pocet_dokladov", "INTEGER", true, 0, "0", 1));
        _columnsDenneUzavierky.put("cislo_dennej_uzavierky", new TableInfo.Column("cislo_dennej_uzavierky", "INTEGER", true, 0, "0", 1));
        _columnsDenneUzavierky.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, 1));
        _columnsDenneUzavierky.put("end", new TableInfo.Column("end", "INTEGER", true, 0, null, 1));
        _columnsDenneUzavierky.put("bez_dph_0", new TableInfo.Column("bez_dph_0", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsDenneUzavierky.put("bez_dph_1", new TableInfo.Column("bez_dph_1", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsDenneUzavierky.put("bez_dph_2", new TableInfo.Column("bez_dph_2", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsDenneUzavierky.put("dph_1", new TableInfo.Column("dph_1", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsDenneUzavierky.put("dph_2", new TableInfo.Column("dph_2", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsDenneUzavierky.put("s_dph_1", new TableInfo.Column("s_dph_1", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsDenneUzavierky.put("s_dph_2", new TableInfo.Column("s_dph_2", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsDenneUzavierky.put("uhrady_platby", new TableInfo.Column("uhrady_platby", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsDenneUzavierky.put("uhrady_pocet", new TableInfo.Column("uhrady_pocet", "INTEGER", true, 0, "0", 1));
        _columnsDenneUzavierky.put("uhrady_variabilne_symboly", new TableInfo.Column("uhrady_variabilne_symboly", "TEXT", true, 0, "''", 1));
        _columnsDenneUzavierky.put("hotovost_platby", new TableInfo.Column("hotovost_platby", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsDenneUzavierky.put("hotovost_vklady", new TableInfo.Column("hotovost_vklady", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsDenneUzavierky.put("hotovost_vklady_pocet", new TableInfo.Column("hotovost_vklady_pocet", "INTEGER", true, 0, "0", 1));
        _columnsDenneUzavierky.put("hotovost_vybery", new TableInfo.Column("hotovost_vybery", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsDenneUzavierky.put("hotovost_vybery_pocet", new TableInfo.Column("hotovost_vybery_pocet", "INTEGER", true, 0, "0", 1));
        _columnsDenneUzavierky.put("sek_platby", new TableInfo.Column("sek_platby", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsDenneUzavierky.put("sek_vklady", new TableInfo.Column("sek_vklady", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsDenneUzavierky.put("sek_vklady_pocet", new TableInfo.Column("sek_vklady_pocet", "INTEGER", true, 0, "0", 1));
        _columnsDenneUzavierky.put("sek_vybery", new TableInfo.Column("sek_vybery", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsDenneUzavierky.put("sek_vybery_pocet", new TableInfo.Column("sek_vybery_pocet", "INTEGER", true, 0, "0", 1));
        _columnsDenneUzavierky.put("bankarta_platby", new TableInfo.Column("bankarta_platby", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsDenneUzavierky.put("bankarta_vklady", new TableInfo.Column("bankarta_vklady", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsDenneUzavierky.put("bankarta_vklady_pocet", new TableInfo.Column("bankarta_vklady_pocet", "INTEGER", true, 0, "0", 1));
        _columnsDenneUzavierky.put("bankarta_vybery", new TableInfo.Column("bankarta_vybery", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsDenneUzavierky.put("bankarta_vybery_pocet", new TableInfo.Column("bankarta_vybery_pocet", "INTEGER", true, 0, "0", 1));
        _columnsDenneUzavierky.put("zakkarta_platby", new TableInfo.Column("zakkarta_platby", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsDenneUzavierky.put("zakkarta_vklady", new TableInfo.Column("zakkarta_vklady", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsDenneUzavierky.put("zakkarta_vklady_pocet", new TableInfo.Column("zakkarta_vklady_pocet", "INTEGER", true, 0, "0", 1));
        _columnsDenneUzavierky.put("zakkarta_vybery", new TableInfo.Column("zakkarta_vybery", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsDenneUzavierky.put("zakkarta_vybery_pocet", new TableInfo.Column("zakkarta_vybery_pocet", "INTEGER", true, 0, "0", 1));
        _columnsDenneUzavierky.put("storno", new TableInfo.Column("storno", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsDenneUzavierky.put("storno_pocet", new TableInfo.Column("storno_pocet", "INTEGER", true, 0, "0", 1));
        _columnsDenneUzavierky.put("obaly", new TableInfo.Column("obaly", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsDenneUzavierky.put("obaly_pocet", new TableInfo.Column("obaly_pocet", "INTEGER", true, 0, "0", 1));
        _columnsDenneUzavierky.put("zlava", new TableInfo.Column("zlava", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsDenneUzavierky.put("zlava_pocet", new TableInfo.Column("zlava_pocet", "INTEGER", true, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDenneUzavierky = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDenneUzavierky = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDenneUzavierky = new TableInfo("denne_uzavierky", _columnsDenneUzavierky, _foreignKeysDenneUzavierky, _indicesDenneUzavierky);
        // Reads the live schema from the open database. equals compares columns, foreign keys and
        // indices, so a file that lacks zlava_pocet, or gives it another default, makes the two
        // differ.
        final TableInfo _existingDenneUzavierky = TableInfo.read(_db, "denne_uzavierky");
        // A mismatch returns at once with an expected/found dump and doklady is not checked;
        // RoomOpenHelper then throws, so a migration that leaves the table out of step stops the
        // open.
        if (! _infoDenneUzavierky.equals(_existingDenneUzavierky)) {
          return new RoomOpenHelper.ValidationResult(false, "denne_uzavierky(sk.belvifen.daldenor.architecture.framework.database.model.DennaUzavierkaDb).\n"
                  + " Expected:\n" + _infoDenneUzavierky + "\n"
                  + " Found:\n" + _existingDenneUzavierky);
        }
        // Same check for doklady, with 24 columns and again only id at primary-key position 1.
        final HashMap<String, TableInfo.Column> _columnsDoklady = new HashMap<String, TableInfo.Column>(24);
        _columnsDoklady.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDoklady.put("datum", new TableInfo.Column("datum", "INTEGER", true, 0, null, 1));
        _columnsDoklady.put("pokladnik", new TableInfo.Column("pokladnik", "INTEGER", true, 0, "0", 1));
        _columnsDoklady.put("blocek", new TableInfo.Column("blocek", "INTEGER", true, 0, "0", 1));
        _columnsDoklady.put("denna_uzavierka", new TableInfo.Column("denna_uzavierka", "INTEGER", true, 0, "0", 1));
        _columnsDoklady.put("mesacne_cislo_dokladu", new TableInfo.Column("mesacne_cislo_dokladu", "TEXT", true, 0, "''", 1));
        _columnsDoklady.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, "''", 1));
        _columnsDoklady.put("okp", new TableInfo.Column("okp", "TEXT", true, 0, "''", 1));
        _columnsDoklady.put("ciastka", new TableInfo.Column("ciastka", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsDoklady.put("minc_zaokruhlenie", new TableInfo.Column("minc_zaokruhlenie", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsDoklady.put("hotovost", new TableInfo.Column("hotovost", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsDoklady.put("sek", new TableInfo.Column("sek", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsDoklady.put("bankarta", new TableInfo.Column("bankarta", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsDoklady.put("zakkarta", new TableInfo.Column("zakkarta", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsDoklady.put("vklad_vyber", new TableInfo.Column("vklad_vyber", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsDoklady.put("uhrada", new TableInfo.Column("uhrada", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsDoklady.put("variabilny_symbol", new TableInfo.Column("variabilny_symbol", "TEXT", true, 0, "''", 1));
        _columnsDoklady.put("popis", new TableInfo.Column("popis", "TEXT", true, 0, "''", 1));
        _columnsDoklady.put("zaciatocny_vklad", new TableInfo.Column("zaciatocny_vklad", "INTEGER", true, 0, "false", 1));
        _columnsDoklady.put("vklad_vyber_typ", new TableInfo.Column("vklad_vyber_typ", "TEXT", true, 0, "''", 1));
        _columnsDoklady.put("vklad_vyber_priznak", new TableInfo.Column("vklad_vyber_priznak", "TEXT", true, 0, "''", 1));
        _columnsDoklady.put("ucet_id", new TableInfo.Column("ucet_id", "INTEGER", true, 0, "0", 1));
        _columnsDoklady.put("pos_transakcia", new TableInfo.Column("pos_transakcia", "INTEGER", true, 0, "0", 1));
        _columnsDoklady.put("pos_info", new TableInfo.Column("pos_info", "TEXT", true, 0, "''", 1));
        // Neither table declares foreign keys or indices, so these sets stay empty and an index
        // added on disk by hand would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDoklady = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDoklady = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDoklady = new TableInfo("doklady", _columnsDoklady, _foreignKeysDoklady, _indicesDoklady);
        final TableInfo _existingDoklady = TableInfo.read(_db, "doklady");
        if (! _infoDoklady.equals(_existingDoklady)) {
          return new RoomOpenHelper.ValidationResult(false, "doklady(sk.belvifen.daldenor.architecture.framework.database.model.DokladDb).\n"
                  + " Expected:\n" + _infoDoklady + "\n"
                  + " Found:\n" + _existingDoklady);
        }
        // Reached only when both tables match exactly; a null message means success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c40a0ef109730ac076d972d04c778d19", "c3003e34a9604a8cf62276527b76ab3a");
    // The file name comes from the Room configuration and the open helper is made by the
    // configured factory, so swapping the factory changes the SQLite layer without touching this
    // class. The callback attached here is the RoomOpenHelper built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteBuilder);
    return _helper;
  }

  @Override
  public DailyClosureDaoBase dailyClosureDao() {
    // Fast path without locking once the DAO exists, relying on the volatile field.
    if (uzavierkaDao != null) {
      return uzavierkaDao;
    } else {
      synchronized(this) {
        // Checked again inside the lock because another thread may have created the DAO while this
        // one waited; this keeps exactly one instance per database.
        if(uzavierkaDao == null) {
          uzavierkaDao = new DailyClosureDao(this);
        }
        return uzavierkaDao;
      }
    }
  }

  @Override
  public ReceiptDao receiptDao() {
    // Same double-checked pattern as dailyClosureDao, guarding dokladDao with the same lock on
    // this instance.
    if (dokladDao != null) {
      return dokladDao;
    } else {
      synchronized(this) {
        if(dokladDao == null) {
          dokladDao = new ReceiptDaoImpl(this);
        }
        return dokladDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since deleting, checkpointing and vacuuming can take
    // a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so after a failure neither table has been emptied.
      super.beginTransaction();
      // Rows of doklady are deleted before denne_uzavierky; no foreign keys are declared, so the
      // order does not hinge on constraints.
      _db.execSQL("DELETE FROM `doklady`");
      _db.execSQL("DELETE FROM `denne_uzavierky`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends and even if a delete threw, so WAL contents are copied
      // back into the main file before the optional VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction; if the caller was already in an outer
      // transaction, endTransaction leaves it open and the VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
