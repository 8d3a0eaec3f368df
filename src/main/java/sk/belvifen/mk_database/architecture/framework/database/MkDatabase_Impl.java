/*
 * Implements MkDatabase for Room: it creates the version 3 schema, checks an existing file against
 * that schema, clears all tables, and builds each DAO lazily. createOpenHelper wraps a
 * RoomOpenHelper delegate whose callbacks Room drives when the file is opened: createAllTables for
 * a new file, the registered migrations for an older one, then onValidateSchema, then onOpen. The
 * invalidation tracker names the same six tables, and each DAO accessor builds its implementation
 * once per database object and caches it in a volatile field.
 */
package sk.belvifen.mk_database.architecture.framework.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.KeyboardUserDao;
import app.dao.KeyboardUserDaoImpl;
import app.dao.RecordDao;
import app.dao.SortimentDao;
import app.dao.LinkDao;
import app.dao.SortimentDaoImpl;
import app.dao.LinkDaoImpl;
import app.dao.StockDocumentDaoImpl;
import app.dao.TouchOperationDao;
import app.dao.TouchOperationDaoImpl;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class MkDatabase_Impl extends MkDatabase {
  /**
   * Each DAO field starts null and is set once under the instance lock; volatile lets the unlocked
   * read in the accessor see a fully built object.
   */
  private volatile TouchOperationDao _touchOperationDao;

  private volatile KeyboardUserDao _keyboardUserDao;

  private volatile SortimentDao _sortimentDao;

  /**
   * Holds the LinkDao returned by linkDao, despite the field name.
   */
  private volatile LinkDao _lineDao;

  private volatile RecordDao _recordDao;

  /**
   * Builds the SQLite open helper from Room's configuration, using the file name and helper
   * factory that Room passes in.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate declares schema version 3, the target of MIGRATION_2_3, so files at version 1
    // or 2 are migrated instead of created.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The default literals here, such as '' and false, reappear verbatim in onValidateSchema,
        // so changing one without the other makes validation fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dotyk_operacie` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `popis` TEXT NOT NULL DEFAULT '', `klavesnica` TEXT NOT NULL DEFAULT '', `priestor` TEXT NOT NULL DEFAULT '', `always_use_const_key` INTEGER NOT NULL DEFAULT false, `priestory` TEXT NOT NULL DEFAULT '', `sklad` TEXT NOT NULL DEFAULT '')");
        // Makes popis unique, so two operations cannot share a description; the same index is
        // expected by validation at table dotyk_operacie.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_dotyk_operacie_popis` ON `dotyk_operacie` (`popis`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `uziv_klavesnice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `kod` TEXT NOT NULL DEFAULT '', `popis` TEXT NOT NULL DEFAULT '', `pocetX` INTEGER NOT NULL DEFAULT 0, `pocetY` INTEGER NOT NULL DEFAULT 0, `klavesy` TEXT NOT NULL DEFAULT '', `jaskorekcia` INTEGER NOT NULL DEFAULT 0, `jasbielepismo` INTEGER NOT NULL DEFAULT 0)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sortimenty` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sortiment` TEXT NOT NULL, `popis` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `linky` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `linka` TEXT NOT NULL, `popis` TEXT NOT NULL)");
        // Same definition as in MIGRATION_2_3, so a new file and an upgraded file end with
        // identical stock tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stock_documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` INTEGER NOT NULL DEFAULT 0, `code` TEXT DEFAULT '', `type` INTEGER NOT NULL, `address_book_id` INTEGER DEFAULT NULL, `branch_id` INTEGER DEFAULT NULL, `delivery_date` INTEGER DEFAULT NULL, `line` TEXT DEFAULT NULL, `note` TEXT DEFAULT NULL, `note_long` TEXT DEFAULT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_stock_documents_code` ON `stock_documents` (`code`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_stock_documents_server_id` ON `stock_documents` (`server_id`)");
        // The item id column has no NOT NULL, unlike every other table, and validation accordingly
        // expects notNull false for it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stock_document_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `server_id` INTEGER NOT NULL DEFAULT 0, `document_id` INTEGER NOT NULL, `ordering_number` INTEGER NOT NULL DEFAULT 0, `plu` INTEGER NOT NULL DEFAULT 0, `name` TEXT NOT NULL DEFAULT '', `unit` TEXT NOT NULL DEFAULT '', `count_required` REAL NOT NULL DEFAULT 0.0000000000000000, `count_ready` REAL NOT NULL DEFAULT 0.0000000000000000, `count_added` REAL NOT NULL DEFAULT 0.0000000000000000)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_stock_document_items_server_id` ON `stock_document_items` (`server_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored here equals the identity hash passed to RoomOpenHelper below; Room
        // compares the stored and expected value when an existing file is opened.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '83a86b12decb0085cffab3481eb2bac0')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops every table of the schema; Room calls this during destructive migration, after
        // which createAllTables rebuilds them.
        _db.execSQL("DROP TABLE IF EXISTS `dotyk_operacie`");
        _db.execSQL("DROP TABLE IF EXISTS `uziv_klavesnice`");
        _db.execSQL("DROP TABLE IF EXISTS `sortimenty`");
        _db.execSQL("DROP TABLE IF EXISTS `linky`");
        _db.execSQL("DROP TABLE IF EXISTS `stock_documents`");
        _db.execSQL("DROP TABLE IF EXISTS `stock_document_items`");
        // Callbacks may be absent, so the list is checked for null before each registered callback
        // is told about the destructive migration.
        if (MkDatabase_Impl.this.mCallbacks != null) {
          final int _size = MkDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i ++) {
            final RoomDatabase.Callback _b = MkDatabase_Impl.this.mCallbacks.get(_i);
            _b.onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the tables of a new file exist, forwarding the event to every registered
      // callback in order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (MkDatabase_Impl.this.mCallbacks != null) {
          final int _size = MkDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i ++) {
            final RoomDatabase.Callback _b = MkDatabase_Impl.this.mCallbacks.get(_i);
            _b.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and the invalidation tracker set up before user callbacks
        // run, so a callback that queries finds both ready.
        MkDatabase_Impl.this.mDatabase = _db;
        MkDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (MkDatabase_Impl.this.mCallbacks != null) {
          final int _size = MkDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i ++) {
            final RoomDatabase.Callback _b = MkDatabase_Impl.this.mCallbacks.get(_i);
            _b.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after any migration; it removes FTS sync triggers through Room's utility.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected description of each table and compares it with what SQLite reports;
        // Column takes name, type, NOT NULL flag, primary key position, default text and origin,
        // so the id column is the only one with position 1.
        final HashMap<String, TableInfo.Column> _columnsDotykOperacie = new HashMap<String, TableInfo.Column>(7);
        _columnsDotykOperacie.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDotykOperacie.put("popis", new TableInfo.Column("popis", "TEXT", true, 0, "''", 1));
        _columnsDotykOperacie.put("klavesnica", new TableInfo.Column("klavesnica", "TEXT", true, 0, "''", 1));
        _columnsDotykOperacie.put("priestor", new TableInfo.Column("priestor", "TEXT", true, 0, "''", 1));
        _columnsDotykOperacie.put("always_use_const_key", new TableInfo.Column("always_use_const_key", "INTEGER", true, 0, "false", 1));
        _columnsDotykOperacie.put("priestory", new TableInfo.Column("priestory", "TEXT", true, 0, "''", 1));
        _columnsDotykOperacie.put("sklad", new TableInfo.Column("sklad", "TEXT", true, 0, "''", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDotykOperacie = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDotykOperacie = new HashSet<TableInfo.Index>(1);
        _indicesDotykOperacie.add(new TableInfo.Index("index_dotyk_operacie_popis", true, Arrays.asList("popis")));
        final TableInfo _infoDotykOperacie = new TableInfo("dotyk_operacie", _columnsDotykOperacie, _foreignKeysDotykOperacie, _indicesDotykOperacie);
        final TableInfo _existingDotykOperacie = TableInfo.read(_db, "dotyk_operacie");
        // The first table that differs ends validation with a message naming the table, the
        // expected layout and the layout found; later tables are not checked.
        if (!_infoDotykOperacie.equals(_existingDotykOperacie)) {
          return new RoomOpenHelper.ValidationResult(false, "dotyk_operacie(sk.belvifen.mk_database.architecture.framework.database.model.TouchOperationsDb).\n"
                  + " Expected:\n" + _infoDotykOperacie + "\n"
                  + " Found:\n" + _existingDotykOperacie);
        }
        // User keyboards have eight columns and no indices; pocetX, pocetY and the two
        // brightness-named integers all default to 0.
        final HashMap<String, TableInfo.Column> _columnsUzivKlavesnice = new HashMap<String, TableInfo.Column>(8);
        _columnsUzivKlavesnice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUzivKlavesnice.put("kod", new TableInfo.Column("kod", "TEXT", true, 0, "''", 1));
        _columnsUzivKlavesnice.put("popis", new TableInfo.Column("popis", "TEXT", true, 0, "''", 1));
        _columnsUzivKlavesnice.put("pocetX", new TableInfo.Column("pocetX", "INTEGER", true, 0, "0", 1));
        _columnsUzivKlavesnice.put("pocetY", new TableInfo.Column("pocetY", "INTEGER", true, 0, "0", 1));
        _columnsUzivKlavesnice.put("klavesy", new TableInfo.Column("klavesy", "TEXT", true, 0, "''", 1));
        _columnsUzivKlavesnice.put("jaskorekcia", new TableInfo.Column("jaskorekcia", "INTEGER", true, 0, "0", 1));
        _columnsUzivKlavesnice.put("jasbielepismo", new TableInfo.Column("jasbielepismo", "INTEGER", true, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUzivKlavesnice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUzivKlavesnice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUzivKlavesnice = new TableInfo("uziv_klavesnice", _columnsUzivKlavesnice, _foreignKeysUzivKlavesnice, _indicesUzivKlavesnice);
        final TableInfo _existingUzivKlavesnice = TableInfo.read(_db, "uziv_klavesnice");
        if (!_infoUzivKlavesnice.equals(_existingUzivKlavesnice)) {
          return new RoomOpenHelper.ValidationResult(false, "uziv_klavesnice(sk.belvifen.mk_database.architecture.framework.database.model.UserKeyboardDb).\n"
                  + " Expected:\n" + _infoUzivKlavesnice + "\n"
                  + " Found:\n" + _existingUzivKlavesnice);
        }
        // Sortiment and linky have no defaults on their text columns, so the expected default is
        // null, matching their CREATE statements.
        final HashMap<String, TableInfo.Column> _columnsSortimenty = new HashMap<String, TableInfo.Column>(3);
        _columnsSortimenty.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSortimenty.put("sortiment", new TableInfo.Column("sortiment", "TEXT", true, 0, null, 1));
        _columnsSortimenty.put("popis", new TableInfo.Column("popis", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSortimenty = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSortimenty = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSortimenty = new TableInfo("sortimenty", _columnsSortimenty, _foreignKeysSortimenty, _indicesSortimenty);
        final TableInfo _existingSortimenty = TableInfo.read(_db, "sortimenty");
        if (!_infoSortimenty.equals(_existingSortimenty)) {
          return new RoomOpenHelper.ValidationResult(false, "sortimenty(sk.belvifen.mk_database.architecture.framework.database.model.AssortmentDb).\n"
                  + " Expected:\n" + _infoSortimenty + "\n"
                  + " Found:\n" + _existingSortimenty);
        }
        final HashMap<String, TableInfo.Column> _columnsLinky = new HashMap<String, TableInfo.Column>(3);
        _columnsLinky.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLinky.put("linka", new TableInfo.Column("linka", "TEXT", true, 0, null, 1));
        _columnsLinky.put("popis", new TableInfo.Column("popis", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLinky = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLinky = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLinky = new TableInfo("linky", _columnsLinky, _foreignKeysLinky, _indicesLinky);
        final TableInfo _existingLinky = TableInfo.read(_db, "linky");
        if (!_infoLinky.equals(_existingLinky)) {
          return new RoomOpenHelper.ValidationResult(false, "linky(sk.belvifen.mk_database.architecture.framework.database.model.LineDb).\n"
                  + " Expected:\n" + _infoLinky + "\n"
                  + " Found:\n" + _existingLinky);
        }
        // The stock documents table expects ten columns and both unique indices; nullable columns
        // carry the literal "NULL" as their default text.
        final HashMap<String, TableInfo.Column> _columnsStockDocuments = new HashMap<String, TableInfo.Column>(10);
        _columnsStockDocuments.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStockDocuments.put("server_id", new TableInfo.Column("server_id", "INTEGER", true, 0, "0", 1));
        // code is expected nullable with default '', as in its CREATE statement.
        _columnsStockDocuments.put("code", new TableInfo.Column("code", "TEXT", false, 0, "''", 1));
        _columnsStockDocuments.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsStockDocuments.put("address_book_id", new TableInfo.Column("address_book_id", "INTEGER", false, 0, "NULL", 1));
        _columnsStockDocuments.put("branch_id", new TableInfo.Column("branch_id", "INTEGER", false, 0, "NULL", 1));
        _columnsStockDocuments.put("delivery_date", new TableInfo.Column("delivery_date", "INTEGER", false, 0, "NULL", 1));
        _columnsStockDocuments.put("line", new TableInfo.Column("line", "TEXT", false, 0, "NULL", 1));
        _columnsStockDocuments.put("note", new TableInfo.Column("note", "TEXT", false, 0, "NULL", 1));
        _columnsStockDocuments.put("note_long", new TableInfo.Column("note_long", "TEXT", false, 0, "NULL", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStockDocuments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStockDocuments = new HashSet<TableInfo.Index>(2);
        _indicesStockDocuments.add(new TableInfo.Index("index_stock_documents_code", true, Arrays.asList("code")));
        _indicesStockDocuments.add(new TableInfo.Index("index_stock_documents_server_id", true, Arrays.asList("server_id")));
        final TableInfo _infoStockDocuments = new TableInfo("stock_documents", _columnsStockDocuments, _foreignKeysStockDocuments, _indicesStockDocuments);
        final TableInfo _existingStockDocuments = TableInfo.read(_db, "stock_documents");
        if (!_infoStockDocuments.equals(_existingStockDocuments)) {
          return new RoomOpenHelper.ValidationResult(false, "stock_documents(sk.belvifen.mk_database.architecture.framework.database.model.StockDocumentDb).\n"
                  + " Expected:\n" + _infoStockDocuments + "\n"
                  + " Found:\n" + _existingStockDocuments);
        }
        final HashMap<String, TableInfo.Column> _columnsStockDocumentItems = new HashMap<String, TableInfo.Column>(10);
        // The id column is expected with the NOT NULL flag false, which matches its CREATE
        // statement without NOT NULL.
        _columnsStockDocumentItems.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsStockDocumentItems.put("server_id", new TableInfo.Column("server_id", "INTEGER", true, 0, "0", 1));
        _columnsStockDocumentItems.put("document_id", new TableInfo.Column("document_id", "INTEGER", true, 0, null, 1));
        _columnsStockDocumentItems.put("ordering_number", new TableInfo.Column("ordering_number", "INTEGER", true, 0, "0", 1));
        _columnsStockDocumentItems.put("plu", new TableInfo.Column("plu", "INTEGER", true, 0, "0", 1));
        _columnsStockDocumentItems.put("name", new TableInfo.Column("name", "TEXT", true, 0, "''", 1));
        _columnsStockDocumentItems.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, "''", 1));
        _columnsStockDocumentItems.put("count_required", new TableInfo.Column("count_required", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsStockDocumentItems.put("count_ready", new TableInfo.Column("count_ready", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsStockDocumentItems.put("count_added", new TableInfo.Column("count_added", "REAL", true, 0, "0.0000000000000000", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStockDocumentItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStockDocumentItems = new HashSet<TableInfo.Index>(1);
        // Only server_id is indexed on items; document_id has no index or foreign key in this
        // schema.
        _indicesStockDocumentItems.add(new TableInfo.Index("index_stock_document_items_server_id", true, Arrays.asList("server_id")));
        final TableInfo _infoStockDocumentItems = new TableInfo("stock_document_items", _columnsStockDocumentItems, _foreignKeysStockDocumentItems, _indicesStockDocumentItems);
        final TableInfo _existingStockDocumentItems = TableInfo.read(_db, "stock_document_items");
        if (!_infoStockDocumentItems.equals(_existingStockDocumentItems)) {
          return new RoomOpenHelper.ValidationResult(false, "stock_document_items(sk.belvifen.mk_database.architecture.framework.database.model.StockDocumentItemDb).\n"
                  + " Expected:\n" + _infoStockDocumentItems + "\n"
                  + " Found:\n" + _existingStockDocumentItems);
        }
        // All six tables matched, so the open proceeds to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "83a86b12decb0085cffab3481eb2bac0", "77fa172babc327ec14a38a0fd3c145a2");
    // Only the context, name and callback are set, so the SQLite helper knows nothing of the
    // schema beyond what the callback does.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Room's check raises an error when called on the main thread, since the deletes and VACUUM
    // below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes run in one transaction, so a failure part way leaves every table as it
      // was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `dotyk_operacie`");
      _db.execSQL("DELETE FROM `uziv_klavesnice`");
      _db.execSQL("DELETE FROM `sortimenty`");
      _db.execSQL("DELETE FROM `linky`");
      _db.execSQL("DELETE FROM `stock_documents`");
      _db.execSQL("DELETE FROM `stock_document_items`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally whether or not the deletes succeeded; the full WAL checkpoint writes the
      // log back into the main file before the space is reclaimed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction in SQLite, so it is skipped when an outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists every table so observers of any of them are notified after writes; a new table must be
    // added here as well.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "dotyk_operacie","uziv_klavesnice","sortimenty","linky","stock_documents","stock_document_items");
  }

  @Override
  public TouchOperationDao touchOperationDao() {
    // Returns the cached DAO without locking once set; otherwise it locks this database object,
    // checks again and creates it, so concurrent first calls share one instance.
    if (_touchOperationDao != null) {
      return _touchOperationDao;
    } else {
      synchronized(this) {
        if(_touchOperationDao == null) {
          _touchOperationDao = new TouchOperationDaoImpl(this);
        }
        return _touchOperationDao;
      }
    }
  }

  @Override
  public KeyboardUserDao keyboardUserDao() {
    if (_keyboardUserDao != null) {
      return _keyboardUserDao;
    } else {
      synchronized(this) {
        if(_keyboardUserDao == null) {
          _keyboardUserDao = new KeyboardUserDaoImpl(this);
        }
        return _keyboardUserDao;
      }
    }
  }

  @Override
  public SortimentDao sortimentDao() {
    if (_sortimentDao != null) {
      return _sortimentDao;
    } else {
      synchronized(this) {
        if(_sortimentDao == null) {
          _sortimentDao = new SortimentDaoImpl(this);
        }
        return _sortimentDao;
      }
    }
  }

  @Override
  public LinkDao linkDao() {
    if (_lineDao != null) {
      return _lineDao;
    } else {
      synchronized(this) {
        if(_lineDao == null) {
          _lineDao = new LinkDaoImpl(this);
        }
        return _lineDao;
      }
    }
  }

  @Override
  public RecordDao recordDao() {
    // Same lazy pattern as the other accessors.
    if (_recordDao != null) {
      return _recordDao;
    } else {
      synchronized(this) {
        if(_recordDao == null) {
          // The RecordDao handed out is a StockDocumentDaoImpl built on this database.
          _recordDao = new StockDocumentDaoImpl(this);
        }
        return _recordDao;
      }
    }
  }
}
