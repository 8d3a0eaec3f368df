package sk.belvifen.mk_database.architecture.framework.database;

import androidx.room.e_2;
import androidx.room.i_2;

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

import f1.c_2;
import f1.f_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Schema version 3. The table DDL in a, the checks in g and the table list in e must all describe
 * the same tables and columns.
 */
public final class MkDatabase_Impl extends MkDatabase {
  private volatile TouchOperationDao _touchOperationDao;

  private volatile KeyboardUserDao _keyboardUserDao;

  private volatile SortimentDao _sortimentDao;

  private volatile LinkDao _lineDao;

  private volatile RecordDao _recordDao;

  @Override
  protected g1.c_2 f(androidx.room.a_2 config) {
    // The 3 here must equal the version reached by the last step in MkDatabase.MIGRATIONS.
    final i_2 _openCallback = new i_2(config, new i_2.a_2(3) {
      @Override
      public void a(g1.b_2 _db) {
        // Fresh-install schema. It runs only when no tables exist yet; existing files are brought
        // up by the version steps instead.
        _db.k("CREATE TABLE IF NOT EXISTS `dotyk_operacie` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `popis` TEXT NOT NULL DEFAULT '', `klavesnica` TEXT NOT NULL DEFAULT '', `priestor` TEXT NOT NULL DEFAULT '', `always_use_const_key` INTEGER NOT NULL DEFAULT false, `priestory` TEXT NOT NULL DEFAULT '', `sklad` TEXT NOT NULL DEFAULT '')");
        _db.k("CREATE UNIQUE INDEX IF NOT EXISTS `index_dotyk_operacie_popis` ON `dotyk_operacie` (`popis`)");
        _db.k("CREATE TABLE IF NOT EXISTS `uziv_klavesnice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `kod` TEXT NOT NULL DEFAULT '', `popis` TEXT NOT NULL DEFAULT '', `pocetX` INTEGER NOT NULL DEFAULT 0, `pocetY` INTEGER NOT NULL DEFAULT 0, `klavesy` TEXT NOT NULL DEFAULT '', `jaskorekcia` INTEGER NOT NULL DEFAULT 0, `jasbielepismo` INTEGER NOT NULL DEFAULT 0)");
        _db.k("CREATE TABLE IF NOT EXISTS `sortimenty` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sortiment` TEXT NOT NULL, `popis` TEXT NOT NULL)");
        _db.k("CREATE TABLE IF NOT EXISTS `linky` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `linka` TEXT NOT NULL, `popis` TEXT NOT NULL)");
        _db.k("CREATE TABLE IF NOT EXISTS `stock_documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` INTEGER NOT NULL DEFAULT 0, `code` TEXT DEFAULT '', `type` INTEGER NOT NULL, `address_book_id` INTEGER DEFAULT NULL, `branch_id` INTEGER DEFAULT NULL, `delivery_date` INTEGER DEFAULT NULL, `line` TEXT DEFAULT NULL, `note` TEXT DEFAULT NULL, `note_long` TEXT DEFAULT NULL)");
        _db.k("CREATE UNIQUE INDEX IF NOT EXISTS `index_stock_documents_code` ON `stock_documents` (`code`)");
        _db.k("CREATE UNIQUE INDEX IF NOT EXISTS `index_stock_documents_server_id` ON `stock_documents` (`server_id`)");
        _db.k("CREATE TABLE IF NOT EXISTS `stock_document_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `server_id` INTEGER NOT NULL DEFAULT 0, `document_id` INTEGER NOT NULL, `ordering_number` INTEGER NOT NULL DEFAULT 0, `plu` INTEGER NOT NULL DEFAULT 0, `name` TEXT NOT NULL DEFAULT '', `unit` TEXT NOT NULL DEFAULT '', `count_required` REAL NOT NULL DEFAULT 0.0000000000000000, `count_ready` REAL NOT NULL DEFAULT 0.0000000000000000, `count_added` REAL NOT NULL DEFAULT 0.0000000000000000)");
        _db.k("CREATE UNIQUE INDEX IF NOT EXISTS `index_stock_document_items_server_id` ON `stock_document_items` (`server_id`)");
        // Stores the identity string also passed as the first trailing argument of this callback.
        // The two must stay equal whenever the schema changes.
        _db.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '83a86b12decb0085cffab3481eb2bac0')");
      }

      @Override
      public void b(g1.b_2 _db) {
        // Drops every table listed in e(). A table added to the schema must be added here as well,
        // or it survives the drop.
        _db.k("DROP TABLE IF EXISTS `dotyk_operacie`");
        _db.k("DROP TABLE IF EXISTS `uziv_klavesnice`");
        _db.k("DROP TABLE IF EXISTS `sortimenty`");
        _db.k("DROP TABLE IF EXISTS `linky`");
        _db.k("DROP TABLE IF EXISTS `stock_documents`");
        _db.k("DROP TABLE IF EXISTS `stock_document_items`");
        // h may be null, so every loop over it first checks for null.
        if (MkDatabase_Impl.this.h != null) {
          final int _size = MkDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i ++) {
            final androidx.room.h_2.b_2 _b = MkDatabase_Impl.this.h.get(_i);
            _b.b(_db);
          }
        }
      }

      @Override
      protected void c(g1.b_2 _db) {
        if (MkDatabase_Impl.this.h != null) {
          final int _size = MkDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i ++) {
            final androidx.room.h_2.b_2 _b = MkDatabase_Impl.this.h.get(_i);
            _b.a(_db);
          }
        }
      }

      @Override
      public void d(g1.b_2 _db) {
        // Stores the opened handle before the callbacks in h run, so they already see an open
        // database.
        MkDatabase_Impl.this.a = _db;
        MkDatabase_Impl.this.o(_db);
        if (MkDatabase_Impl.this.h != null) {
          final int _size = MkDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i ++) {
            final androidx.room.h_2.b_2 _b = MkDatabase_Impl.this.h.get(_i);
            _b.c(_db);
          }
        }
      }

      @Override
      public void e(g1.b_2 _db) {
      }

      @Override
      public void f(g1.b_2 _db) {
        c_2.a(_db);
      }

      @Override
      protected i_2.b_2 g(g1.b_2 _db) {
        // Each block builds the expected shape of one table and compares it with the one on disk.
        // The first mismatch returns false with both shapes in the message.
        final HashMap<String, f_2.a_2> _columnsDotykOperacie = new HashMap<String, f_2.a_2>(7);
        _columnsDotykOperacie.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDotykOperacie.put("popis", new f_2.a_2("popis", "TEXT", true, 0, "''", 1));
        _columnsDotykOperacie.put("klavesnica", new f_2.a_2("klavesnica", "TEXT", true, 0, "''", 1));
        _columnsDotykOperacie.put("priestor", new f_2.a_2("priestor", "TEXT", true, 0, "''", 1));
        // The default is compared as the literal text "false", exactly as written in the CREATE
        // statement. Writing 0 there would not match.
        _columnsDotykOperacie.put("always_use_const_key", new f_2.a_2("always_use_const_key", "INTEGER", true, 0, "false", 1));
        _columnsDotykOperacie.put("priestory", new f_2.a_2("priestory", "TEXT", true, 0, "''", 1));
        _columnsDotykOperacie.put("sklad", new f_2.a_2("sklad", "TEXT", true, 0, "''", 1));
        final HashSet<f_2.b_2> _foreignKeysDotykOperacie = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesDotykOperacie = new HashSet<f_2.d_2>(1);
        _indicesDotykOperacie.add(new f_2.d_2("index_dotyk_operacie_popis", true, Arrays.asList("popis")));
        final f_2 _infoDotykOperacie = new f_2("dotyk_operacie", _columnsDotykOperacie, _foreignKeysDotykOperacie, _indicesDotykOperacie);
        final f_2 _existingDotykOperacie = f_2.a(_db, "dotyk_operacie");
        if (!_infoDotykOperacie.equals(_existingDotykOperacie)) {
          return new i_2.b_2(false, "dotyk_operacie(sk.belvifen.mk_database.architecture.framework.database.model.TouchOperationsDb).\n"
                  + " Expected:\n" + _infoDotykOperacie + "\n"
                  + " Found:\n" + _existingDotykOperacie);
        }
        final HashMap<String, f_2.a_2> _columnsUzivKlavesnice = new HashMap<String, f_2.a_2>(8);
        _columnsUzivKlavesnice.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsUzivKlavesnice.put("kod", new f_2.a_2("kod", "TEXT", true, 0, "''", 1));
        _columnsUzivKlavesnice.put("popis", new f_2.a_2("popis", "TEXT", true, 0, "''", 1));
        _columnsUzivKlavesnice.put("pocetX", new f_2.a_2("pocetX", "INTEGER", true, 0, "0", 1));
        _columnsUzivKlavesnice.put("pocetY", new f_2.a_2("pocetY", "INTEGER", true, 0, "0", 1));
        _columnsUzivKlavesnice.put("klavesy", new f_2.a_2("klavesy", "TEXT", true, 0, "''", 1));
        _columnsUzivKlavesnice.put("jaskorekcia", new f_2.a_2("jaskorekcia", "INTEGER", true, 0, "0", 1));
        _columnsUzivKlavesnice.put("jasbielepismo", new f_2.a_2("jasbielepismo", "INTEGER", true, 0, "0", 1));
        final HashSet<f_2.b_2> _foreignKeysUzivKlavesnice = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesUzivKlavesnice = new HashSet<f_2.d_2>(0);
        final f_2 _infoUzivKlavesnice = new f_2("uziv_klavesnice", _columnsUzivKlavesnice, _foreignKeysUzivKlavesnice, _indicesUzivKlavesnice);
        final f_2 _existingUzivKlavesnice = f_2.a(_db, "uziv_klavesnice");
        if (!_infoUzivKlavesnice.equals(_existingUzivKlavesnice)) {
          return new i_2.b_2(false, "uziv_klavesnice(sk.belvifen.mk_database.architecture.framework.database.model.UserKeyboardDb).\n"
                  + " Expected:\n" + _infoUzivKlavesnice + "\n"
                  + " Found:\n" + _existingUzivKlavesnice);
        }
        final HashMap<String, f_2.a_2> _columnsSortimenty = new HashMap<String, f_2.a_2>(3);
        _columnsSortimenty.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSortimenty.put("sortiment", new f_2.a_2("sortiment", "TEXT", true, 0, null, 1));
        _columnsSortimenty.put("popis", new f_2.a_2("popis", "TEXT", true, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysSortimenty = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesSortimenty = new HashSet<f_2.d_2>(0);
        final f_2 _infoSortimenty = new f_2("sortimenty", _columnsSortimenty, _foreignKeysSortimenty, _indicesSortimenty);
        final f_2 _existingSortimenty = f_2.a(_db, "sortimenty");
        if (!_infoSortimenty.equals(_existingSortimenty)) {
          return new i_2.b_2(false, "sortimenty(sk.belvifen.mk_database.architecture.framework.database.model.AssortmentDb).\n"
                  + " Expected:\n" + _infoSortimenty + "\n"
                  + " Found:\n" + _existingSortimenty);
        }
        final HashMap<String, f_2.a_2> _columnsLinky = new HashMap<String, f_2.a_2>(3);
        _columnsLinky.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsLinky.put("linka", new f_2.a_2("linka", "TEXT", true, 0, null, 1));
        _columnsLinky.put("popis", new f_2.a_2("popis", "TEXT", true, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysLinky = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesLinky = new HashSet<f_2.d_2>(0);
        final f_2 _infoLinky = new f_2("linky", _columnsLinky, _foreignKeysLinky, _indicesLinky);
        final f_2 _existingLinky = f_2.a(_db, "linky");
        if (!_infoLinky.equals(_existingLinky)) {
          return new i_2.b_2(false, "linky(sk.belvifen.mk_database.architecture.framework.database.model.LineDb).\n"
                  + " Expected:\n" + _infoLinky + "\n"
                  + " Found:\n" + _existingLinky);
        }
        final HashMap<String, f_2.a_2> _columnsStockDocuments = new HashMap<String, f_2.a_2>(10);
        _columnsStockDocuments.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsStockDocuments.put("server_id", new f_2.a_2("server_id", "INTEGER", true, 0, "0", 1));
        // code is nullable yet carries a unique index. In SQLite, unique indexes allow several
        // NULL rows but only one '' row.
        _columnsStockDocuments.put("code", new f_2.a_2("code", "TEXT", false, 0, "''", 1));
        _columnsStockDocuments.put("type", new f_2.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsStockDocuments.put("address_book_id", new f_2.a_2("address_book_id", "INTEGER", false, 0, "NULL", 1));
        _columnsStockDocuments.put("branch_id", new f_2.a_2("branch_id", "INTEGER", false, 0, "NULL", 1));
        _columnsStockDocuments.put("delivery_date", new f_2.a_2("delivery_date", "INTEGER", false, 0, "NULL", 1));
        _columnsStockDocuments.put("line", new f_2.a_2("line", "TEXT", false, 0, "NULL", 1));
        _columnsStockDocuments.put("note", new f_2.a_2("note", "TEXT", false, 0, "NULL", 1));
        _columnsStockDocuments.put("note_long", new f_2.a_2("note_long", "TEXT", false, 0, "NULL", 1));
        final HashSet<f_2.b_2> _foreignKeysStockDocuments = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesStockDocuments = new HashSet<f_2.d_2>(2);
        _indicesStockDocuments.add(new f_2.d_2("index_stock_documents_code", true, Arrays.asList("code")));
        _indicesStockDocuments.add(new f_2.d_2("index_stock_documents_server_id", true, Arrays.asList("server_id")));
        final f_2 _infoStockDocuments = new f_2("stock_documents", _columnsStockDocuments, _foreignKeysStockDocuments, _indicesStockDocuments);
        final f_2 _existingStockDocuments = f_2.a(_db, "stock_documents");
        if (!_infoStockDocuments.equals(_existingStockDocuments)) {
          return new i_2.b_2(false, "stock_documents(sk.belvifen.mk_database.architecture.framework.database.model.StockDocumentDb).\n"
                  + " Expected:\n" + _infoStockDocuments + "\n"
                  + " Found:\n" + _existingStockDocuments);
        }
        final HashMap<String, f_2.a_2> _columnsStockDocumentItems = new HashMap<String, f_2.a_2>(10);
        // Marked nullable here, matching the items CREATE statement, which has no NOT NULL on id.
        _columnsStockDocumentItems.put("id", new f_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsStockDocumentItems.put("server_id", new f_2.a_2("server_id", "INTEGER", true, 0, "0", 1));
        _columnsStockDocumentItems.put("document_id", new f_2.a_2("document_id", "INTEGER", true, 0, null, 1));
        _columnsStockDocumentItems.put("ordering_number", new f_2.a_2("ordering_number", "INTEGER", true, 0, "0", 1));
        _columnsStockDocumentItems.put("plu", new f_2.a_2("plu", "INTEGER", true, 0, "0", 1));
        _columnsStockDocumentItems.put("name", new f_2.a_2("name", "TEXT", true, 0, "''", 1));
        _columnsStockDocumentItems.put("unit", new f_2.a_2("unit", "TEXT", true, 0, "''", 1));
        // The default text must match the CREATE statement character for character, including all
        // sixteen zeros.
        _columnsStockDocumentItems.put("count_required", new f_2.a_2("count_required", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsStockDocumentItems.put("count_ready", new f_2.a_2("count_ready", "REAL", true, 0, "0.0000000000000000", 1));
        _columnsStockDocumentItems.put("count_added", new f_2.a_2("count_added", "REAL", true, 0, "0.0000000000000000", 1));
        final HashSet<f_2.b_2> _foreignKeysStockDocumentItems = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesStockDocumentItems = new HashSet<f_2.d_2>(1);
        _indicesStockDocumentItems.add(new f_2.d_2("index_stock_document_items_server_id", true, Arrays.asList("server_id")));
        final f_2 _infoStockDocumentItems = new f_2("stock_document_items", _columnsStockDocumentItems, _foreignKeysStockDocumentItems, _indicesStockDocumentItems);
        final f_2 _existingStockDocumentItems = f_2.a(_db, "stock_document_items");
        if (!_infoStockDocumentItems.equals(_existingStockDocumentItems)) {
          return new i_2.b_2(false, "stock_document_items(sk.belvifen.mk_database.architecture.framework.database.model.StockDocumentItemDb).\n"
                  + " Expected:\n" + _infoStockDocumentItems + "\n"
                  + " Found:\n" + _existingStockDocumentItems);
        }
        return new i_2.b_2(true, null);
      }
    }, "83a86b12decb0085cffab3481eb2bac0", "77fa172babc327ec14a38a0fd3c145a2");
    // Builds the open helper from the config's settings plus the callback above. The callback
    // handles creating, upgrading and checking the schema.
    final g1.c_2.b_2 _sqliteConfig = g1.c_2.b_2.a(config.b)
        .c(config.c)
        .b(_openCallback)
        .a();
    final g1.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected e_2 e() {
    // No shadow tables or views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists every table so it can be tracked. It must hold the same six names as the create and
    // drop statements.
    return new e_2(this, _shadowTablesMap, _viewTables, "dotyk_operacie","uziv_klavesnice","sortimenty","linky","stock_documents","stock_document_items");
  }

  /**
   * Check, lock, then check again on a volatile field, so each DAO is created at most once per
   * database instance.
   */
  @Override
  public TouchOperationDao touchOperationDao() {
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

  /**
   * recordDao is built as a StockDocumentDaoImpl.
   */
  @Override
  public RecordDao recordDao() {
    if (_recordDao != null) {
      return _recordDao;
    } else {
      synchronized(this) {
        if(_recordDao == null) {
          _recordDao = new StockDocumentDaoImpl(this);
        }
        return _recordDao;
      }
    }
  }
}
