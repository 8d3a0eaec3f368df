/*
 * Maps rows of the SQLite table `doklady` to and from four record types through the Room library:
 * Announcement covers all 24 columns, while FlaggedRecord, ExtendedRecord and CountedRecord each
 * cover a subset that shares an eleven-column tail. The constructor builds every insert, delete
 * and update adapter and every shared statement once, against the single RoomDatabase held in
 * `__db`. Writes wrap a single adapter or statement call in a transaction. Reads bind an id or
 * nothing, look up each column index by name, and rebuild records through positional constructors.
 * One read is served as LiveData that Room re-runs whenever `doklady` changes.
 */
package app.closure;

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

import dateutil.DateConverter;
import app.payment.codec.TokenTextCodec;
import app.payment.codec.TokenValueCodec;
import app.receipt.TransferCategory;
import app.receipt.TransferKind;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import records.Announcement;
import records.CountedRecord;
import records.ExtendedRecord;
import records.FlaggedRecord;

public final class ReceiptDaoImpl extends ReceiptDao {
  /**
   * The one database handle shared by every adapter, statement and query here. Transactions,
   * pooled queries and table invalidation all go through it, so every operation in this class runs
   * against the same connection pool and invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Full 24-column insert that aborts on a key or constraint conflict, so a duplicate id throws
   * instead of overwriting.
   */
  private final EntityInsertionAdapter<Announcement> __insertionAdapterOfAnnouncement;

  /**
   * Same column list and bindings as the adapter above, but its SQL uses OR REPLACE, so a row with
   * a conflicting id is removed and the new row takes its place.
   */
  private final EntityInsertionAdapter<Announcement> __insertionAdapterOfAnnouncement_1;

  /**
   * Inserts only the deposit-related subset of columns, taking the values from a FlaggedRecord.
   * Conflicts abort.
   */
  private final EntityInsertionAdapter<FlaggedRecord> __insertionAdapterOfFlaggedRecord;

  /**
   * Inserts only the transfer-related subset of columns, taking the values from an ExtendedRecord.
   * Conflicts abort.
   */
  private final EntityInsertionAdapter<ExtendedRecord> __insertionAdapterOfExtendedRecord;

  /**
   * Inserts only the account-related subset of columns, taking the values from a CountedRecord.
   * Conflicts abort.
   */
  private final EntityInsertionAdapter<CountedRecord> __insertionAdapterOfCountedRecord;

  /**
   * Deletes the row whose id matches the given Announcement. No other field of the entity is read.
   */
  private final EntityDeletionOrUpdateAdapter<Announcement> __deletionAdapterOfAnnouncement;

  /**
   * Rewrites all 24 columns of the row matched by the Announcement's id. Conflicts abort.
   */
  private final EntityDeletionOrUpdateAdapter<Announcement> __updateAdapterOfAnnouncement;

  /**
   * Cached statement that empties the whole table; deleteAll acquires it and releases it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Cached statement with one id placeholder, bound freshly on every deleteById call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Only stores the database and defines each statement's SQL. Room compiles a statement when it
   * is first acquired and then reuses the compiled form while that statement is not in use by
   * another call.
   */
  public ReceiptDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnnouncement = new EntityInsertionAdapter<Announcement>(__db) {
      @Override
      public String createQuery() {
        // The nullif(?, 0) turns an id of 0 into NULL. When `id` is the integer primary key,
        // SQLite then assigns the next row id itself, which insertAndReturnId hands back. Example:
        // a new Announcement with id 0 is stored under the next free id, while id 42 is stored as
        // 42 and aborts if 42 already exists.
        return "INSERT OR ABORT INTO `doklady` (`id`,`datum`,`pokladnik`,`blocek`,`denna_uzavierka`,`mesacne_cislo_dokladu`,`uid`,`okp`,`ciastka`,`minc_zaokruhlenie`,`hotovost`,`sek`,`bankarta`,`zakkarta`,`vklad_vyber`,`uhrada`,`variabilny_symbol`,`popis`,`zaciatocny_vklad`,`vklad_vyber_typ`,`vklad_vyber_priznak`,`ucet_id`,`pos_transakcia`,`pos_info`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Announcement value) {
        // Bind indexes are 1-based and follow the column list in createQuery one for one. Adding,
        // removing or reordering a column there means renumbering every later bind call here.
        stmt.bindLong(1, value.getId());
        // DateConverter turns the Date into a Long. When it yields null, `datum` is bound as NULL,
        // because bindLong cannot take a null.
        final Long _tmp = DateConverter.toTimestamp(value.getIssuedDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // Positions 3 to 5 take getSequence into `pokladnik`, getQuantity into `blocek` and
        // getPageCount into `denna_uzavierka`. The read methods restore these columns into the
        // constructor slots named cashier id, receipt number and daily closure id, so both
        // directions must keep this pairing.
        stmt.bindLong(3, value.getSequence());
        stmt.bindLong(4, value.getQuantity());
        stmt.bindLong(5, value.getPageCount());
        // Each nullable string is checked before binding, because bindString rejects null. A null
        // label therefore lands as SQL NULL in `mesacne_cislo_dokladu`.
        if (value.getLabel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLabel());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubtitle());
        }
        // Positions 9 to 16 fill `ciastka`, `minc_zaokruhlenie`, `hotovost`, `sek`, `bankarta`,
        // `zakkarta`, `vklad_vyber` and `uhrada`, in that order, from getVat, getNetAmount,
        // getGrossAmount, getDiscount, getRounding, getTax, getDiscountRate and getWeight. These
        // are primitive doubles, so none of them is ever bound as NULL.
        stmt.bindDouble(9, value.getVat());
        stmt.bindDouble(10, value.getNetAmount());
        stmt.bindDouble(11, value.getGrossAmount());
        stmt.bindDouble(12, value.getDiscount());
        stmt.bindDouble(13, value.getRounding());
        stmt.bindDouble(14, value.getTax());
        stmt.bindDouble(15, value.getDiscountRate());
        stmt.bindDouble(16, value.getWeight());
        // `variabilny_symbol` takes getMemo and `popis` takes getDescription. Either one becomes
        // NULL when the getter returns null.
        if (value.getMemo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMemo());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDescription());
        }
        // SQLite has no boolean type, so isPaid is stored in `zaciatocny_vklad` as 1 or 0. The
        // readers turn any nonzero value back into true.
        final int _tmp_1 = value.isPaid() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        // getTransferType is encoded with TokenTextCodec into `vklad_vyber_typ`, and
        // getTransferKind with TokenValueCodec into `vklad_vyber_priznak`. The readers decode each
        // column with the same codec's fromCode. If a codec returns null, the column is stored as
        // NULL.
        final String _tmp_2 = TokenTextCodec.getCode(value.getTransferType());
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_2);
        }
        final String _tmp_3 = TokenValueCodec.getCode(value.getTransferKind());
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_3);
        }
        // `ucet_id` takes getReceiptNumber and `pos_transakcia` takes getSlotCount.
        // getAllReceiptsLive and getOldestReceipt put `ucet_id` back through setReceiptNumber,
        // which makes this pairing round-trip.
        stmt.bindLong(22, value.getReceiptNumber());
        stmt.bindLong(23, value.getSlotCount());
        if (value.getCode() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCode());
        }
      }
    };
    this.__insertionAdapterOfAnnouncement_1 = new EntityInsertionAdapter<Announcement>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a conflicting row is deleted before the insert, so an existing id is
        // overwritten instead of raising an error. An id of 0 still goes through nullif and gets a
        // fresh row id.
        return "INSERT OR REPLACE INTO `doklady` (`id`,`datum`,`pokladnik`,`blocek`,`denna_uzavierka`,`mesacne_cislo_dokladu`,`uid`,`okp`,`ciastka`,`minc_zaokruhlenie`,`hotovost`,`sek`,`bankarta`,`zakkarta`,`vklad_vyber`,`uhrada`,`variabilny_symbol`,`popis`,`zaciatocny_vklad`,`vklad_vyber_typ`,`vklad_vyber_priznak`,`ucet_id`,`pos_transakcia`,`pos_info`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Announcement value) {
        // This binding sequence must stay identical to the ABORT adapter's, position by position,
        // because both statements share the same column list.
        stmt.bindLong(1, value.getId());
        final Long _tmp = DateConverter.toTimestamp(value.getIssuedDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        stmt.bindLong(3, value.getSequence());
        stmt.bindLong(4, value.getQuantity());
        stmt.bindLong(5, value.getPageCount());
        if (value.getLabel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLabel());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubtitle());
        }
        stmt.bindDouble(9, value.getVat());
        stmt.bindDouble(10, value.getNetAmount());
        stmt.bindDouble(11, value.getGrossAmount());
        stmt.bindDouble(12, value.getDiscount());
        stmt.bindDouble(13, value.getRounding());
        stmt.bindDouble(14, value.getTax());
        stmt.bindDouble(15, value.getDiscountRate());
        stmt.bindDouble(16, value.getWeight());
        if (value.getMemo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMemo());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDescription());
        }
        final int _tmp_1 = value.isPaid() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        final String _tmp_2 = TokenTextCodec.getCode(value.getTransferType());
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_2);
        }
        final String _tmp_3 = TokenValueCodec.getCode(value.getTransferKind());
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_3);
        }
        stmt.bindLong(22, value.getReceiptNumber());
        stmt.bindLong(23, value.getSlotCount());
        if (value.getCode() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCode());
        }
      }
    };
    this.__insertionAdapterOfFlaggedRecord = new EntityInsertionAdapter<FlaggedRecord>(__db) {
      @Override
      public String createQuery() {
        // Only 19 columns are listed. `uhrada`, `variabilny_symbol`, `ucet_id`, `pos_transakcia`
        // and `pos_info` are left out, so SQLite fills them with their declared defaults, or NULL
        // where none is declared.
        return "INSERT OR ABORT INTO `doklady` (`id`,`pokladnik`,`datum`,`vklad_vyber`,`zaciatocny_vklad`,`popis`,`vklad_vyber_priznak`,`vklad_vyber_typ`,`blocek`,`denna_uzavierka`,`mesacne_cislo_dokladu`,`uid`,`okp`,`ciastka`,`minc_zaokruhlenie`,`hotovost`,`sek`,`bankarta`,`zakkarta`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FlaggedRecord value) {
        // The bind order follows this adapter's own column list, not the full-row order. Here
        // `pokladnik` is position 2 and `datum` is position 3, the reverse of the Announcement
        // adapters.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSequence());
        final Long _tmp = DateConverter.toTimestamp(value.getIssuedDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // `vklad_vyber` takes getDiscountRate, and `zaciatocny_vklad` takes isPaid as 1 or 0.
        // These are the same pairings as the full-row insert, so findDepositById reads them back
        // as the deposit amount and the initial-deposit flag.
        stmt.bindDouble(4, value.getDiscountRate());
        final int _tmp_1 = value.isPaid() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        // In this column list `vklad_vyber_priznak` comes before `vklad_vyber_typ`, so the
        // TokenValueCodec value goes to position 7 and the TokenTextCodec value to position 8. The
        // codec-to-column pairing is unchanged.
        final String _tmp_2 = TokenValueCodec.getCode(value.getTransferKind());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final String _tmp_3 = TokenTextCodec.getCode(value.getTransferType());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        // The shared eleven-column tail, from `blocek` to `zakkarta`, starts here at position 9.
        // The same tail starts at 8 in the ExtendedRecord adapter and at 7 in the CountedRecord
        // adapter, so each adapter's indexes must be kept separately.
        stmt.bindLong(9, value.getQuantity());
        stmt.bindLong(10, value.getPageCount());
        if (value.getLabel() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLabel());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSubtitle());
        }
        stmt.bindDouble(14, value.getVat());
        stmt.bindDouble(15, value.getNetAmount());
        stmt.bindDouble(16, value.getGrossAmount());
        stmt.bindDouble(17, value.getDiscount());
        stmt.bindDouble(18, value.getRounding());
        stmt.bindDouble(19, value.getTax());
      }
    };
    this.__insertionAdapterOfExtendedRecord = new EntityInsertionAdapter<ExtendedRecord>(__db) {
      @Override
      public String createQuery() {
        // Eighteen columns are listed. The deposit columns and `ucet_id` are left out and get
        // their defaults on insert.
        return "INSERT OR ABORT INTO `doklady` (`id`,`pokladnik`,`datum`,`uhrada`,`variabilny_symbol`,`pos_transakcia`,`pos_info`,`blocek`,`denna_uzavierka`,`mesacne_cislo_dokladu`,`uid`,`okp`,`ciastka`,`minc_zaokruhlenie`,`hotovost`,`sek`,`bankarta`,`zakkarta`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExtendedRecord value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSequence());
        final Long _tmp = DateConverter.toTimestamp(value.getIssuedDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // `uhrada` takes getWeight, `variabilny_symbol` takes getMemo, `pos_transakcia` takes
        // getSlotCount and `pos_info` takes getCode. findTransferById reads these back as payment
        // amount, variable symbol, POS transaction and POS info.
        stmt.bindDouble(4, value.getWeight());
        if (value.getMemo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMemo());
        }
        stmt.bindLong(6, value.getSlotCount());
        if (value.getCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCode());
        }
        // The common tail begins at position 8 here. Example: `ciastka`, the fifth column of the
        // tail, is bound at 8 + 5 = 13.
        stmt.bindLong(8, value.getQuantity());
        stmt.bindLong(9, value.getPageCount());
        if (value.getLabel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLabel());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSubtitle());
        }
        stmt.bindDouble(13, value.getVat());
        stmt.bindDouble(14, value.getNetAmount());
        stmt.bindDouble(15, value.getGrossAmount());
        stmt.bindDouble(16, value.getDiscount());
        stmt.bindDouble(17, value.getRounding());
        stmt.bindDouble(18, value.getTax());
      }
    };
    this.__insertionAdapterOfCountedRecord = new EntityInsertionAdapter<CountedRecord>(__db) {
      @Override
      public String createQuery() {
        // Seventeen columns are listed. The deposit and transfer-payment columns are left out and
        // get their defaults on insert.
        return "INSERT OR ABORT INTO `doklady` (`id`,`pokladnik`,`datum`,`ucet_id`,`pos_transakcia`,`pos_info`,`blocek`,`denna_uzavierka`,`mesacne_cislo_dokladu`,`uid`,`okp`,`ciastka`,`minc_zaokruhlenie`,`hotovost`,`sek`,`bankarta`,`zakkarta`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CountedRecord value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSequence());
        final Long _tmp = DateConverter.toTimestamp(value.getIssuedDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // `ucet_id` takes getReceiptNumber. findAccountReceiptById returns this column as the
        // account id.
        stmt.bindLong(4, value.getReceiptNumber());
        stmt.bindLong(5, value.getSlotCount());
        if (value.getCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCode());
        }
        // The common tail begins at position 7 here, so `zakkarta`, its last column, lands at 17.
        stmt.bindLong(7, value.getQuantity());
        stmt.bindLong(8, value.getPageCount());
        if (value.getLabel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLabel());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSubtitle());
        }
        stmt.bindDouble(12, value.getVat());
        stmt.bindDouble(13, value.getNetAmount());
        stmt.bindDouble(14, value.getGrossAmount());
        stmt.bindDouble(15, value.getDiscount());
        stmt.bindDouble(16, value.getRounding());
        stmt.bindDouble(17, value.getTax());
      }
    };
    this.__deletionAdapterOfAnnouncement = new EntityDeletionOrUpdateAdapter<Announcement>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone. The row count the adapter reports is 0 when no row has that id.
        return "DELETE FROM `doklady` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Announcement value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAnnouncement = new EntityDeletionOrUpdateAdapter<Announcement>(__db) {
      @Override
      public String createQuery() {
        // The SET list also rewrites `id`, with the same value the WHERE clause matches, so the
        // key stays put. If those two values ever differed, the row would move to a new id, and OR
        // ABORT would throw if that id were taken.
        return "UPDATE OR ABORT `doklady` SET `id` = ?,`datum` = ?,`pokladnik` = ?,`blocek` = ?,`denna_uzavierka` = ?,`mesacne_cislo_dokladu` = ?,`uid` = ?,`okp` = ?,`ciastka` = ?,`minc_zaokruhlenie` = ?,`hotovost` = ?,`sek` = ?,`bankarta` = ?,`zakkarta` = ?,`vklad_vyber` = ?,`uhrada` = ?,`variabilny_symbol` = ?,`popis` = ?,`zaciatocny_vklad` = ?,`vklad_vyber_typ` = ?,`vklad_vyber_priznak` = ?,`ucet_id` = ?,`pos_transakcia` = ?,`pos_info` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Announcement value) {
        // Positions 1 to 24 repeat the full-row insert binding exactly, so the two must change
        // together.
        stmt.bindLong(1, value.getId());
        final Long _tmp = DateConverter.toTimestamp(value.getIssuedDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        stmt.bindLong(3, value.getSequence());
        stmt.bindLong(4, value.getQuantity());
        stmt.bindLong(5, value.getPageCount());
        if (value.getLabel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLabel());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubtitle());
        }
        stmt.bindDouble(9, value.getVat());
        stmt.bindDouble(10, value.getNetAmount());
        stmt.bindDouble(11, value.getGrossAmount());
        stmt.bindDouble(12, value.getDiscount());
        stmt.bindDouble(13, value.getRounding());
        stmt.bindDouble(14, value.getTax());
        stmt.bindDouble(15, value.getDiscountRate());
        stmt.bindDouble(16, value.getWeight());
        if (value.getMemo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMemo());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDescription());
        }
        final int _tmp_1 = value.isPaid() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        final String _tmp_2 = TokenTextCodec.getCode(value.getTransferType());
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_2);
        }
        final String _tmp_3 = TokenValueCodec.getCode(value.getTransferKind());
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_3);
        }
        stmt.bindLong(22, value.getReceiptNumber());
        stmt.bindLong(23, value.getSlotCount());
        if (value.getCode() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCode());
        }
        // The 25th placeholder is the WHERE id. It is bound from the same getId as position 1,
        // which is how the update finds its target row.
        stmt.bindLong(25, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row. Room notices the write, and any LiveData
        // from getAllReceiptsLive re-runs.
        final String _query = "DELETE FROM doklady";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound to the caller's id inside deleteById, each time the
        // statement is acquired.
        final String _query = "DELETE FROM doklady WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Loads one row by id into an ExtendedRecord and returns null when no row matches. Columns
   * outside its 18-column subset are not read at all.
   */
  @Override
  public ExtendedRecord findTransferById(final long id) {
    final String _sql = "SELECT `id`, `pokladnik`, `datum`, `uhrada`, `variabilny_symbol`, `pos_transakcia`, `pos_info`, `blocek`, `denna_uzavierka`, `mesacne_cislo_dokladu`, `uid`, `okp`, `ciastka`, `minc_zaokruhlenie`, `hotovost`, `sek`, `bankarta`, `zakkarta` FROM doklady WHERE id = ?";
    // Takes a pooled query object sized for one argument. It must be returned with release in the
    // finally block, or the pool slot is lost.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Room throws here if the call comes from inside a suspending transaction on a context it
    // cannot join, instead of letting it block on the database.
    __db.assertNotSuspendingTransaction();
    // Runs the query directly, with no cursor copy and no cancellation signal. The caller's thread
    // therefore blocks until the cursor is ready.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by name and throws IllegalArgumentException if the column is
      // missing. This makes a schema or query mismatch fail loudly rather than read the wrong
      // slot.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCashierId = CursorUtil.getColumnIndexOrThrow(_cursor, "pokladnik");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "datum");
      final int _cursorIndexOfPaymentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "uhrada");
      final int _cursorIndexOfVariableSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "variabilny_symbol");
      final int _cursorIndexOfPosTransaction = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_transakcia");
      final int _cursorIndexOfPosInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_info");
      final int _cursorIndexOfReceiptNo = CursorUtil.getColumnIndexOrThrow(_cursor, "blocek");
      final int _cursorIndexOfDailyClosureId = CursorUtil.getColumnIndexOrThrow(_cursor, "denna_uzavierka");
      final int _cursorIndexOfMonthlyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mesacne_cislo_dokladu");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfOkp = CursorUtil.getColumnIndexOrThrow(_cursor, "okp");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ciastka");
      final int _cursorIndexOfRoundingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "minc_zaokruhlenie");
      final int _cursorIndexOfCashAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "hotovost");
      final int _cursorIndexOfSekAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "sek");
      final int _cursorIndexOfBankCardAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "bankarta");
      final int _cursorIndexOfVoucherAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "zakkarta");
      final ExtendedRecord _result;
      // Only the first row is read. When the cursor is empty, the method returns null rather than
      // throwing.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCashierId;
        // Primitive columns are read without a NULL check. On Android a NULL reads as 0 or 0.0, so
        // a missing `pokladnik` becomes cashier id 0.
        _tmpCashierId = _cursor.getLong(_cursorIndexOfCashierId);
        final Date _tmpDate;
        final Long _tmp;
        // `datum` is read as a nullable Long first, so a NULL stays null when DateConverter turns
        // it into a Date.
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = DateConverter.toDate(_tmp);
        final double _tmpPaymentAmount;
        _tmpPaymentAmount = _cursor.getDouble(_cursorIndexOfPaymentAmount);
        final String _tmpVariableSymbol;
        // Text columns are checked with isNull, so SQL NULL reaches the record as a Java null.
        if (_cursor.isNull(_cursorIndexOfVariableSymbol)) {
          _tmpVariableSymbol = null;
        } else {
          _tmpVariableSymbol = _cursor.getString(_cursorIndexOfVariableSymbol);
        }
        final int _tmpPosTransaction;
        _tmpPosTransaction = _cursor.getInt(_cursorIndexOfPosTransaction);
        final String _tmpPosInfo;
        if (_cursor.isNull(_cursorIndexOfPosInfo)) {
          _tmpPosInfo = null;
        } else {
          _tmpPosInfo = _cursor.getString(_cursorIndexOfPosInfo);
        }
        final int _tmpReceiptNo;
        _tmpReceiptNo = _cursor.getInt(_cursorIndexOfReceiptNo);
        final int _tmpDailyClosureId;
        _tmpDailyClosureId = _cursor.getInt(_cursorIndexOfDailyClosureId);
        final String _tmpMonthlyNumber;
        if (_cursor.isNull(_cursorIndexOfMonthlyNumber)) {
          _tmpMonthlyNumber = null;
        } else {
          _tmpMonthlyNumber = _cursor.getString(_cursorIndexOfMonthlyNumber);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpOkp;
        if (_cursor.isNull(_cursorIndexOfOkp)) {
          _tmpOkp = null;
        } else {
          _tmpOkp = _cursor.getString(_cursorIndexOfOkp);
        }
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        final double _tmpRoundingAmount;
        _tmpRoundingAmount = _cursor.getDouble(_cursorIndexOfRoundingAmount);
        final double _tmpCashAmount;
        _tmpCashAmount = _cursor.getDouble(_cursorIndexOfCashAmount);
        final double _tmpSekAmount;
        _tmpSekAmount = _cursor.getDouble(_cursorIndexOfSekAmount);
        final double _tmpBankCardAmount;
        _tmpBankCardAmount = _cursor.getDouble(_cursorIndexOfBankCardAmount);
        final double _tmpVoucherAmount;
        _tmpVoucherAmount = _cursor.getDouble(_cursorIndexOfVoucherAmount);
        // The constructor is positional, and its order differs from the SELECT order. The common
        // tail comes first and the transfer fields come last (payment amount, variable symbol, POS
        // transaction, POS info). Swapping two doubles here would compile and silently mix up
        // amounts.
        _result = new ExtendedRecord(_tmpId,_tmpCashierId,_tmpDate,_tmpReceiptNo,_tmpDailyClosureId,_tmpMonthlyNumber,_tmpUid,_tmpOkp,_tmpAmount,_tmpRoundingAmount,_tmpCashAmount,_tmpSekAmount,_tmpBankCardAmount,_tmpVoucherAmount,_tmpPaymentAmount,_tmpVariableSymbol,_tmpPosTransaction,_tmpPosInfo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even when a column lookup or the
      // constructor throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads one row by id into a CountedRecord, or returns null when no row matches.
   */
  @Override
  public CountedRecord findAccountReceiptById(final long id) {
    final String _sql = "SELECT `id`, `pokladnik`, `datum`, `ucet_id`, `pos_transakcia`, `pos_info`, `blocek`, `denna_uzavierka`, `mesacne_cislo_dokladu`, `uid`, `okp`, `ciastka`, `minc_zaokruhlenie`, `hotovost`, `sek`, `bankarta`, `zakkarta` FROM doklady WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCashierId = CursorUtil.getColumnIndexOrThrow(_cursor, "pokladnik");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "datum");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ucet_id");
      final int _cursorIndexOfPosTransaction = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_transakcia");
      final int _cursorIndexOfPosInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_info");
      final int _cursorIndexOfReceiptNo = CursorUtil.getColumnIndexOrThrow(_cursor, "blocek");
      final int _cursorIndexOfDailyClosureId = CursorUtil.getColumnIndexOrThrow(_cursor, "denna_uzavierka");
      final int _cursorIndexOfMonthlyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mesacne_cislo_dokladu");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfOkp = CursorUtil.getColumnIndexOrThrow(_cursor, "okp");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ciastka");
      final int _cursorIndexOfRoundingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "minc_zaokruhlenie");
      final int _cursorIndexOfCashAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "hotovost");
      final int _cursorIndexOfSekAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "sek");
      final int _cursorIndexOfBankCardAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "bankarta");
      final int _cursorIndexOfVoucherAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "zakkarta");
      final CountedRecord _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCashierId;
        _tmpCashierId = _cursor.getLong(_cursorIndexOfCashierId);
        final Date _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = DateConverter.toDate(_tmp);
        final long _tmpAccountId;
        // `ucet_id` is read as a plain long, so NULL becomes 0. It is passed as the account id,
        // third from the end of the constructor arguments.
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final int _tmpPosTransaction;
        _tmpPosTransaction = _cursor.getInt(_cursorIndexOfPosTransaction);
        final String _tmpPosInfo;
        if (_cursor.isNull(_cursorIndexOfPosInfo)) {
          _tmpPosInfo = null;
        } else {
          _tmpPosInfo = _cursor.getString(_cursorIndexOfPosInfo);
        }
        final int _tmpReceiptNo;
        _tmpReceiptNo = _cursor.getInt(_cursorIndexOfReceiptNo);
        final int _tmpDailyClosureId;
        _tmpDailyClosureId = _cursor.getInt(_cursorIndexOfDailyClosureId);
        final String _tmpMonthlyNumber;
        if (_cursor.isNull(_cursorIndexOfMonthlyNumber)) {
          _tmpMonthlyNumber = null;
        } else {
          _tmpMonthlyNumber = _cursor.getString(_cursorIndexOfMonthlyNumber);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpOkp;
        if (_cursor.isNull(_cursorIndexOfOkp)) {
          _tmpOkp = null;
        } else {
          _tmpOkp = _cursor.getString(_cursorIndexOfOkp);
        }
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        final double _tmpRoundingAmount;
        _tmpRoundingAmount = _cursor.getDouble(_cursorIndexOfRoundingAmount);
        final double _tmpCashAmount;
        _tmpCashAmount = _cursor.getDouble(_cursorIndexOfCashAmount);
        final double _tmpSekAmount;
        _tmpSekAmount = _cursor.getDouble(_cursorIndexOfSekAmount);
        final double _tmpBankCardAmount;
        _tmpBankCardAmount = _cursor.getDouble(_cursorIndexOfBankCardAmount);
        final double _tmpVoucherAmount;
        _tmpVoucherAmount = _cursor.getDouble(_cursorIndexOfVoucherAmount);
        // The argument order is the common tail first, then account id, POS transaction and POS
        // info, which differs from the column order in the SELECT.
        _result = new CountedRecord(_tmpId,_tmpCashierId,_tmpDate,_tmpReceiptNo,_tmpDailyClosureId,_tmpMonthlyNumber,_tmpUid,_tmpOkp,_tmpAmount,_tmpRoundingAmount,_tmpCashAmount,_tmpSekAmount,_tmpBankCardAmount,_tmpVoucherAmount,_tmpAccountId,_tmpPosTransaction,_tmpPosInfo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads one row by id into a FlaggedRecord, or returns null when no row matches.
   */
  @Override
  public FlaggedRecord findDepositById(final long id) {
    final String _sql = "SELECT `id`, `pokladnik`, `datum`, `vklad_vyber`, `zaciatocny_vklad`, `popis`, `vklad_vyber_priznak`, `vklad_vyber_typ`, `blocek`, `denna_uzavierka`, `mesacne_cislo_dokladu`, `uid`, `okp`, `ciastka`, `minc_zaokruhlenie`, `hotovost`, `sek`, `bankarta`, `zakkarta` FROM doklady WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCashierId = CursorUtil.getColumnIndexOrThrow(_cursor, "pokladnik");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "datum");
      final int _cursorIndexOfDepositAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "vklad_vyber");
      final int _cursorIndexOfInitialDeposit = CursorUtil.getColumnIndexOrThrow(_cursor, "zaciatocny_vklad");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "popis");
      final int _cursorIndexOfTransferKind = CursorUtil.getColumnIndexOrThrow(_cursor, "vklad_vyber_priznak");
      final int _cursorIndexOfTransferCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "vklad_vyber_typ");
      final int _cursorIndexOfReceiptNo = CursorUtil.getColumnIndexOrThrow(_cursor, "blocek");
      final int _cursorIndexOfDailyClosureId = CursorUtil.getColumnIndexOrThrow(_cursor, "denna_uzavierka");
      final int _cursorIndexOfMonthlyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mesacne_cislo_dokladu");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfOkp = CursorUtil.getColumnIndexOrThrow(_cursor, "okp");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ciastka");
      final int _cursorIndexOfRoundingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "minc_zaokruhlenie");
      final int _cursorIndexOfCashAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "hotovost");
      final int _cursorIndexOfSekAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "sek");
      final int _cursorIndexOfBankCardAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "bankarta");
      final int _cursorIndexOfVoucherAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "zakkarta");
      final FlaggedRecord _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCashierId;
        _tmpCashierId = _cursor.getLong(_cursorIndexOfCashierId);
        final Date _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = DateConverter.toDate(_tmp);
        final double _tmpDepositAmount;
        _tmpDepositAmount = _cursor.getDouble(_cursorIndexOfDepositAmount);
        final boolean _tmpInitialDeposit;
        final int _tmp_1;
        // Any nonzero integer counts as true. Example: a stored 1 or 2 gives true, and 0 or NULL
        // (read as 0) gives false.
        _tmp_1 = _cursor.getInt(_cursorIndexOfInitialDeposit);
        _tmpInitialDeposit = _tmp_1 != 0;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final TransferKind _tmpTransferKind;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTransferKind)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTransferKind);
        }
        // `vklad_vyber_priznak` is decoded with TokenValueCodec into a TransferKind, and
        // `vklad_vyber_typ` with TokenTextCodec into a TransferCategory. These mirror the codecs
        // the inserts used for each column.
        _tmpTransferKind = TokenValueCodec.fromCode(_tmp_2);
        final TransferCategory _tmpTransferCategory;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTransferCategory)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTransferCategory);
        }
        _tmpTransferCategory = TokenTextCodec.fromCode(_tmp_3);
        final int _tmpReceiptNo;
        _tmpReceiptNo = _cursor.getInt(_cursorIndexOfReceiptNo);
        final int _tmpDailyClosureId;
        _tmpDailyClosureId = _cursor.getInt(_cursorIndexOfDailyClosureId);
        final String _tmpMonthlyNumber;
        if (_cursor.isNull(_cursorIndexOfMonthlyNumber)) {
          _tmpMonthlyNumber = null;
        } else {
          _tmpMonthlyNumber = _cursor.getString(_cursorIndexOfMonthlyNumber);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpOkp;
        if (_cursor.isNull(_cursorIndexOfOkp)) {
          _tmpOkp = null;
        } else {
          _tmpOkp = _cursor.getString(_cursorIndexOfOkp);
        }
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        final double _tmpRoundingAmount;
        _tmpRoundingAmount = _cursor.getDouble(_cursorIndexOfRoundingAmount);
        final double _tmpCashAmount;
        _tmpCashAmount = _cursor.getDouble(_cursorIndexOfCashAmount);
        final double _tmpSekAmount;
        _tmpSekAmount = _cursor.getDouble(_cursorIndexOfSekAmount);
        final double _tmpBankCardAmount;
        _tmpBankCardAmount = _cursor.getDouble(_cursorIndexOfBankCardAmount);
        final double _tmpVoucherAmount;
        _tmpVoucherAmount = _cursor.getDouble(_cursorIndexOfVoucherAmount);
        // The deposit fields follow the common tail in this order: amount, initial flag,
        // description, kind, category. Kind comes before category here, while the Announcement
        // constructor takes category first.
        _result = new FlaggedRecord(_tmpId,_tmpCashierId,_tmpDate,_tmpReceiptNo,_tmpDailyClosureId,_tmpMonthlyNumber,_tmpUid,_tmpOkp,_tmpAmount,_tmpRoundingAmount,_tmpCashAmount,_tmpSekAmount,_tmpBankCardAmount,_tmpVoucherAmount,_tmpDepositAmount,_tmpInitialDeposit,_tmpDescription,_tmpTransferKind,_tmpTransferCategory);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts an ExtendedRecord through the ABORT subset adapter inside its own transaction and
   * returns the new row id. A conflict throws and leaves the table unchanged.
   */
  @Override
  public long insertTransfer(final ExtendedRecord transferDoklad) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfExtendedRecord.insertAndReturnId(transferDoklad);
      // Marking the transaction successful only after the insert returns means endTransaction
      // commits. If the insert throws, this line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transactional pattern as insertTransfer, but it uses the CountedRecord adapter and
   * returns that insert's row id.
   */
  @Override
  public long insertAccountReceipt(final CountedRecord accountRecordId) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCountedRecord.insertAndReturnId(accountRecordId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns LiveData holding every row as an Announcement. Room runs the callable on its query
   * executor while observers are active and again after each invalidation of `doklady`.
   */
  @Override
  public LiveData<List<Announcement>> getAllReceiptsLive() {
    final String _sql = "SELECT `doklady`.`id` AS `id`, `doklady`.`datum` AS `datum`, `doklady`.`pokladnik` AS `pokladnik`, `doklady`.`blocek` AS `blocek`, `doklady`.`denna_uzavierka` AS `denna_uzavierka`, `doklady`.`mesacne_cislo_dokladu` AS `mesacne_cislo_dokladu`, `doklady`.`uid` AS `uid`, `doklady`.`okp` AS `okp`, `doklady`.`ciastka` AS `ciastka`, `doklady`.`minc_zaokruhlenie` AS `minc_zaokruhlenie`, `doklady`.`hotovost` AS `hotovost`, `doklady`.`sek` AS `sek`, `doklady`.`bankarta` AS `bankarta`, `doklady`.`zakkarta` AS `zakkarta`, `doklady`.`vklad_vyber` AS `vklad_vyber`, `doklady`.`uhrada` AS `uhrada`, `doklady`.`variabilny_symbol` AS `variabilny_symbol`, `doklady`.`popis` AS `popis`, `doklady`.`zaciatocny_vklad` AS `zaciatocny_vklad`, `doklady`.`vklad_vyber_typ` AS `vklad_vyber_typ`, `doklady`.`vklad_vyber_priznak` AS `vklad_vyber_priznak`, `doklady`.`ucet_id` AS `ucet_id`, `doklady`.`pos_transakcia` AS `pos_transakcia`, `doklady`.`pos_info` AS `pos_info` FROM doklady";
    // The query takes no arguments, and one pooled statement is reused by every re-run of the
    // callable. It therefore cannot be released after each query and is released in finalize
    // instead.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only `doklady` is tracked, and the query is not wrapped in a transaction (the false flag).
    // Writes to other tables do not refresh this LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"doklady"}, false, new Callable<List<Announcement>>() {
      @Override
      public List<Announcement> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "datum");
          final int _cursorIndexOfCashierId = CursorUtil.getColumnIndexOrThrow(_cursor, "pokladnik");
          final int _cursorIndexOfReceiptNo = CursorUtil.getColumnIndexOrThrow(_cursor, "blocek");
          final int _cursorIndexOfDailyClosureId = CursorUtil.getColumnIndexOrThrow(_cursor, "denna_uzavierka");
          final int _cursorIndexOfMonthlyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mesacne_cislo_dokladu");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfOkp = CursorUtil.getColumnIndexOrThrow(_cursor, "okp");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ciastka");
          final int _cursorIndexOfRoundingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "minc_zaokruhlenie");
          final int _cursorIndexOfCashAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "hotovost");
          final int _cursorIndexOfSekAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "sek");
          final int _cursorIndexOfBankCardAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "bankarta");
          final int _cursorIndexOfVoucherAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "zakkarta");
          final int _cursorIndexOfDepositAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "vklad_vyber");
          final int _cursorIndexOfPaymentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "uhrada");
          final int _cursorIndexOfVariableSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "variabilny_symbol");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "popis");
          final int _cursorIndexOfInitialDeposit = CursorUtil.getColumnIndexOrThrow(_cursor, "zaciatocny_vklad");
          final int _cursorIndexOfTransferCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "vklad_vyber_typ");
          final int _cursorIndexOfTransferKind = CursorUtil.getColumnIndexOrThrow(_cursor, "vklad_vyber_priznak");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ucet_id");
          final int _cursorIndexOfPosTransaction = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_transakcia");
          final int _cursorIndexOfPosInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_info");
          // The list is presized to the row count. An empty table yields an empty list, never
          // null.
          final List<Announcement> _result = new ArrayList<Announcement>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Date _tmpDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = DateConverter.toDate(_tmp);
            final long _tmpCashierId;
            _tmpCashierId = _cursor.getLong(_cursorIndexOfCashierId);
            final int _tmpReceiptNo;
            _tmpReceiptNo = _cursor.getInt(_cursorIndexOfReceiptNo);
            final int _tmpDailyClosureId;
            _tmpDailyClosureId = _cursor.getInt(_cursorIndexOfDailyClosureId);
            final String _tmpMonthlyNumber;
            if (_cursor.isNull(_cursorIndexOfMonthlyNumber)) {
              _tmpMonthlyNumber = null;
            } else {
              _tmpMonthlyNumber = _cursor.getString(_cursorIndexOfMonthlyNumber);
            }
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpOkp;
            if (_cursor.isNull(_cursorIndexOfOkp)) {
              _tmpOkp = null;
            } else {
              _tmpOkp = _cursor.getString(_cursorIndexOfOkp);
            }
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final double _tmpRoundingAmount;
            _tmpRoundingAmount = _cursor.getDouble(_cursorIndexOfRoundingAmount);
            final double _tmpCashAmount;
            _tmpCashAmount = _cursor.getDouble(_cursorIndexOfCashAmount);
            final double _tmpSekAmount;
            _tmpSekAmount = _cursor.getDouble(_cursorIndexOfSekAmount);
            final double _tmpBankCardAmount;
            _tmpBankCardAmount = _cursor.getDouble(_cursorIndexOfBankCardAmount);
            final double _tmpVoucherAmount;
            _tmpVoucherAmount = _cursor.getDouble(_cursorIndexOfVoucherAmount);
            final double _tmpDepositAmount;
            _tmpDepositAmount = _cursor.getDouble(_cursorIndexOfDepositAmount);
            final double _tmpPaymentAmount;
            _tmpPaymentAmount = _cursor.getDouble(_cursorIndexOfPaymentAmount);
            final String _tmpVariableSymbol;
            if (_cursor.isNull(_cursorIndexOfVariableSymbol)) {
              _tmpVariableSymbol = null;
            } else {
              _tmpVariableSymbol = _cursor.getString(_cursorIndexOfVariableSymbol);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpInitialDeposit;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfInitialDeposit);
            _tmpInitialDeposit = _tmp_1 != 0;
            final TransferCategory _tmpTransferCategory;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTransferCategory)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTransferCategory);
            }
            _tmpTransferCategory = TokenTextCodec.fromCode(_tmp_2);
            final TransferKind _tmpTransferKind;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTransferKind)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTransferKind);
            }
            _tmpTransferKind = TokenValueCodec.fromCode(_tmp_3);
            final int _tmpPosTransaction;
            _tmpPosTransaction = _cursor.getInt(_cursorIndexOfPosTransaction);
            final String _tmpPosInfo;
            if (_cursor.isNull(_cursorIndexOfPosInfo)) {
              _tmpPosInfo = null;
            } else {
              _tmpPosInfo = _cursor.getString(_cursorIndexOfPosInfo);
            }
            // The Announcement constructor takes no `ucet_id` argument, so that column is applied
            // right after construction.
            final Announcement _item = new Announcement(_tmpId,_tmpDate,_tmpCashierId,_tmpReceiptNo,_tmpDailyClosureId,_tmpMonthlyNumber,_tmpUid,_tmpOkp,_tmpAmount,_tmpRoundingAmount,_tmpCashAmount,_tmpSekAmount,_tmpBankCardAmount,_tmpVoucherAmount,_tmpDepositAmount,_tmpPaymentAmount,_tmpVariableSymbol,_tmpDescription,_tmpInitialDeposit,_tmpTransferCategory,_tmpPosTransaction,_tmpPosInfo,_tmpTransferKind);
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            // `ucet_id` is stored through setReceiptNumber. This mirrors the inserts, which bind
            // getReceiptNumber into `ucet_id`, so a row keeps its value across a write and a read.
            _item.setReceiptNumber(_tmpAccountId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement stays acquired for later re-runs.
          _cursor.close();
        }
      }

      // Returns the shared statement to the pool once the callable itself is garbage-collected,
      // which happens after the LiveData holding it is gone.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the number of rows in `doklady`.
   */
  @Override
  public int countReceipts() {
    final String _sql = "SELECT COUNT(*) FROM doklady";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always produces one row, so the 0 fallback only covers a cursor that unexpectedly
      // has none.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts a FlaggedRecord through the ABORT subset adapter inside a transaction and returns the
   * new row id. Any failure rolls back and propagates.
   */
  @Override
  public long insertDeposit(final FlaggedRecord depositDoklad) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFlaggedRecord.insertAndReturnId(depositDoklad);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row and returns how many were removed, which is 0 on an empty table.
   */
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction.
    // This keeps it out of other callers' hands until the delete has committed or rolled back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of affected rows, not a row id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes the row with the given id and returns 1 when it existed, 0 otherwise.
   */
  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction opens. The acquired statement belongs to this call
    // alone until release.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Returns the row with the smallest `datum` as an Announcement, or null when the table is empty.
   */
  @Override
  public Announcement getOldestReceipt() {
    // SQLite sorts NULL before any value in ascending order, so a row with a NULL `datum` is
    // returned ahead of every dated row. When several rows share the earliest date, the query does
    // not fix which one comes back.
    final String _sql = "SELECT `doklady`.`id` AS `id`, `doklady`.`datum` AS `datum`, `doklady`.`pokladnik` AS `pokladnik`, `doklady`.`blocek` AS `blocek`, `doklady`.`denna_uzavierka` AS `denna_uzavierka`, `doklady`.`mesacne_cislo_dokladu` AS `mesacne_cislo_dokladu`, `doklady`.`uid` AS `uid`, `doklady`.`okp` AS `okp`, `doklady`.`ciastka` AS `ciastka`, `doklady`.`minc_zaokruhlenie` AS `minc_zaokruhlenie`, `doklady`.`hotovost` AS `hotovost`, `doklady`.`sek` AS `sek`, `doklady`.`bankarta` AS `bankarta`, `doklady`.`zakkarta` AS `zakkarta`, `doklady`.`vklad_vyber` AS `vklad_vyber`, `doklady`.`uhrada` AS `uhrada`, `doklady`.`variabilny_symbol` AS `variabilny_symbol`, `doklady`.`popis` AS `popis`, `doklady`.`zaciatocny_vklad` AS `zaciatocny_vklad`, `doklady`.`vklad_vyber_typ` AS `vklad_vyber_typ`, `doklady`.`vklad_vyber_priznak` AS `vklad_vyber_priznak`, `doklady`.`ucet_id` AS `ucet_id`, `doklady`.`pos_transakcia` AS `pos_transakcia`, `doklady`.`pos_info` AS `pos_info` FROM doklady ORDER BY datum ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "datum");
      final int _cursorIndexOfCashierId = CursorUtil.getColumnIndexOrThrow(_cursor, "pokladnik");
      final int _cursorIndexOfReceiptNo = CursorUtil.getColumnIndexOrThrow(_cursor, "blocek");
      final int _cursorIndexOfDailyClosureId = CursorUtil.getColumnIndexOrThrow(_cursor, "denna_uzavierka");
      final int _cursorIndexOfMonthlyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mesacne_cislo_dokladu");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfOkp = CursorUtil.getColumnIndexOrThrow(_cursor, "okp");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ciastka");
      final int _cursorIndexOfRoundingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "minc_zaokruhlenie");
      final int _cursorIndexOfCashAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "hotovost");
      final int _cursorIndexOfSekAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "sek");
      final int _cursorIndexOfBankCardAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "bankarta");
      final int _cursorIndexOfVoucherAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "zakkarta");
      final int _cursorIndexOfDepositAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "vklad_vyber");
      final int _cursorIndexOfPaymentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "uhrada");
      final int _cursorIndexOfVariableSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "variabilny_symbol");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "popis");
      final int _cursorIndexOfInitialDeposit = CursorUtil.getColumnIndexOrThrow(_cursor, "zaciatocny_vklad");
      final int _cursorIndexOfTransferCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "vklad_vyber_typ");
      final int _cursorIndexOfTransferKind = CursorUtil.getColumnIndexOrThrow(_cursor, "vklad_vyber_priznak");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ucet_id");
      final int _cursorIndexOfPosTransaction = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_transakcia");
      final int _cursorIndexOfPosInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_info");
      final Announcement _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Date _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = DateConverter.toDate(_tmp);
        final long _tmpCashierId;
        _tmpCashierId = _cursor.getLong(_cursorIndexOfCashierId);
        final int _tmpReceiptNo;
        _tmpReceiptNo = _cursor.getInt(_cursorIndexOfReceiptNo);
        final int _tmpDailyClosureId;
        _tmpDailyClosureId = _cursor.getInt(_cursorIndexOfDailyClosureId);
        final String _tmpMonthlyNumber;
        if (_cursor.isNull(_cursorIndexOfMonthlyNumber)) {
          _tmpMonthlyNumber = null;
        } else {
          _tmpMonthlyNumber = _cursor.getString(_cursorIndexOfMonthlyNumber);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpOkp;
        if (_cursor.isNull(_cursorIndexOfOkp)) {
          _tmpOkp = null;
        } else {
          _tmpOkp = _cursor.getString(_cursorIndexOfOkp);
        }
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        final double _tmpRoundingAmount;
        _tmpRoundingAmount = _cursor.getDouble(_cursorIndexOfRoundingAmount);
        final double _tmpCashAmount;
        _tmpCashAmount = _cursor.getDouble(_cursorIndexOfCashAmount);
        final double _tmpSekAmount;
        _tmpSekAmount = _cursor.getDouble(_cursorIndexOfSekAmount);
        final double _tmpBankCardAmount;
        _tmpBankCardAmount = _cursor.getDouble(_cursorIndexOfBankCardAmount);
        final double _tmpVoucherAmount;
        _tmpVoucherAmount = _cursor.getDouble(_cursorIndexOfVoucherAmount);
        final double _tmpDepositAmount;
        _tmpDepositAmount = _cursor.getDouble(_cursorIndexOfDepositAmount);
        final double _tmpPaymentAmount;
        _tmpPaymentAmount = _cursor.getDouble(_cursorIndexOfPaymentAmount);
        final String _tmpVariableSymbol;
        if (_cursor.isNull(_cursorIndexOfVariableSymbol)) {
          _tmpVariableSymbol = null;
        } else {
          _tmpVariableSymbol = _cursor.getString(_cursorIndexOfVariableSymbol);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpInitialDeposit;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfInitialDeposit);
        _tmpInitialDeposit = _tmp_1 != 0;
        final TransferCategory _tmpTransferCategory;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTransferCategory)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTransferCategory);
        }
        _tmpTransferCategory = TokenTextCodec.fromCode(_tmp_2);
        final TransferKind _tmpTransferKind;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTransferKind)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTransferKind);
        }
        _tmpTransferKind = TokenValueCodec.fromCode(_tmp_3);
        final int _tmpPosTransaction;
        _tmpPosTransaction = _cursor.getInt(_cursorIndexOfPosTransaction);
        final String _tmpPosInfo;
        if (_cursor.isNull(_cursorIndexOfPosInfo)) {
          _tmpPosInfo = null;
        } else {
          _tmpPosInfo = _cursor.getString(_cursorIndexOfPosInfo);
        }
        // The argument order matches the Announcement construction in getAllReceiptsLive. Category
        // comes before POS transaction and POS info, and kind comes last.
        _result = new Announcement(_tmpId,_tmpDate,_tmpCashierId,_tmpReceiptNo,_tmpDailyClosureId,_tmpMonthlyNumber,_tmpUid,_tmpOkp,_tmpAmount,_tmpRoundingAmount,_tmpCashAmount,_tmpSekAmount,_tmpBankCardAmount,_tmpVoucherAmount,_tmpDepositAmount,_tmpPaymentAmount,_tmpVariableSymbol,_tmpDescription,_tmpInitialDeposit,_tmpTransferCategory,_tmpPosTransaction,_tmpPosInfo,_tmpTransferKind);
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        // As in the live query, `ucet_id` is applied after construction through setReceiptNumber.
        _result.setReceiptNumber(_tmpAccountId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are freed on every path, including when a row was
      // found and returned.
      _cursor.close();
      _statement.release();
    }
  }
}
