/*
 * Keeps the running totals of daily closures in the denne_uzavierky table of a Room database, one
 * row per closure. The constructor builds each SQL holder once; each write method acquires its
 * shared statement, binds an amount and a row id, runs it in its own transaction and releases it.
 * insertNew opens a row with the next closure number and returns its id, which the add methods
 * then use to find the row. Each add call raises one total, often a matching counter and
 * pocet_dokladov, and sets end to the current time. Lookups pick the earliest row inside a date
 * window, and getAll serves every row as LiveData that reloads after writes to the table.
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import records.MarketBar;

/**
 * Implements the abstract operations of DailyClosureDaoBase over one RoomDatabase. All fields are
 * final and set in the constructor; they hold SQL text and reusable statements, so the object
 * keeps no per-call state between method calls.
 */
public final class DailyClosureDao extends DailyClosureDaoBase {
    /**
     * The same database supplies transactions, reads and the invalidation tracker used by getAll,
     * and every adapter and statement below is bound to it.
     */
    private final RoomDatabase database;
    /**
     * Writes a whole MarketBar with INSERT OR ABORT, so the statement fails and changes nothing if
     * the new row breaks a uniqueness or other constraint, such as an id already in the table.
     */
    private final EntityInsertionAdapter<MarketBar> insertAbortAdapter;
    /**
     * Writes the same columns as insertAbortAdapter, but under INSERT OR REPLACE, so a row that
     * clashes on a unique key such as id is removed first and the new values take its place.
     */
    private final EntityInsertionAdapter<MarketBar> insertReplaceAdapter;
    /**
     * Deletes by id alone, so only getId() of the passed bar matters.
     */
    private final EntityDeletionOrUpdateAdapter<MarketBar> deleteAdapter;
    /**
     * Rewrites every column of the row found by the bar's id, failing the statement if the new
     * values break a constraint.
     */
    private final EntityDeletionOrUpdateAdapter<MarketBar> updateAdapter;
    /**
     * Removes all rows in one statement.
     */
    private final SharedSQLiteStatement deleteAllStatement;
    /**
     * Opens a new closure row with the next closure number and the current time in both start and
     * end.
     */
    private final SharedSQLiteStatement insertNewStatement;
    /**
     * Takes three parameters in order, amount, text to append and row id, unlike the two-parameter
     * statements that follow.
     */
    private final SharedSQLiteStatement addTransferPaymentStatement;
    /**
     * This one and the later add statements take two parameters, the amount then the row id, and
     * also set end to the current time and raise pocet_dokladov by one.
     */
    private final SharedSQLiteStatement addCashPaymentStatement;
    /**
     * The deposit and withdrawal statements raise a matching *_pocet counter next to their sum;
     * the *_platby payment statements for cash, sek, bank card and credit card raise only the sum
     * and pocet_dokladov.
     */
    private final SharedSQLiteStatement addCashDepositStatement;
    private final SharedSQLiteStatement addCashWithdrawalStatement;
    private final SharedSQLiteStatement addSekPaymentStatement;
    private final SharedSQLiteStatement addSekDepositStatement;
    private final SharedSQLiteStatement addSekWithdrawalStatement;
    private final SharedSQLiteStatement addBankCardPaymentStatement;
    private final SharedSQLiteStatement addBankCardDepositStatement;
    private final SharedSQLiteStatement addBankCardWithdrawalStatement;
    private final SharedSQLiteStatement addCreditCardPaymentStatement;
    private final SharedSQLiteStatement addCreditCardDepositStatement;
    private final SharedSQLiteStatement addCreditCardWithdrawalStatement;
    /**
     * storno, obaly and zlava statements follow the deposit pattern: their amount goes into the
     * sum column and their own *_pocet counter goes up by one.
     */
    private final SharedSQLiteStatement addStornoStatement;
    private final SharedSQLiteStatement addPackagingStatement;
    private final SharedSQLiteStatement addDiscountStatement;

    /**
     * Only creates the holders; each one compiles its createQuery text when it is first acquired,
     * so nothing runs against the database here.
     */
    public DailyClosureDao(RoomDatabase database) {
        this.database = database;
        insertAbortAdapter = new EntityInsertionAdapter<MarketBar>(database) {
            @Override
            public String createQuery() {
                // The 41 placeholders match the 41 listed columns in order, so bind must fill
                // positions 1 to 41 in that same order. nullif(?, 0) turns a bound id of 0 into
                // NULL, so a bar whose id is still 0 is written without an explicit key value.
                return "INSERT OR ABORT INTO `denne_uzavierky` (`id`,`pocet_dokladov`,`cislo_dennej_uzavierky`,`start`,`end`,`bez_dph_0`,`bez_dph_1`,`bez_dph_2`,`dph_1`,`dph_2`,`s_dph_1`,`s_dph_2`,`uhrady_platby`,`uhrady_pocet`,`uhrady_variabilne_symboly`,`hotovost_platby`,`hotovost_vklady`,`hotovost_vklady_pocet`,`hotovost_vybery`,`hotovost_vybery_pocet`,`sek_platby`,`sek_vklady`,`sek_vklady_pocet`,`sek_vybery`,`sek_vybery_pocet`,`bankarta_platby`,`bankarta_vklady`,`bankarta_vklady_pocet`,`bankarta_vybery`,`bankarta_vybery_pocet`,`zakkarta_platby`,`zakkarta_vklady`,`zakkarta_vklady_pocet`,`zakkarta_vybery`,`zakkarta_vybery_pocet`,`storno`,`storno_pocet`,`obaly`,`obaly_pocet`,`zlava`,`zlava_pocet`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MarketBar bar) {
                // Position 1 feeds nullif: getId() of 0 is stored as NULL, any other value is
                // stored as given.
                statement.bindLong(1, bar.getId());
                // Positions follow the column list of createQuery, so getKind() lands in
                // pocet_dokladov and getState() in cislo_dennej_uzavierky.
                statement.bindLong(2, bar.getKind());
                statement.bindLong(3, bar.getState());
                // A null Date converts to a null Long, which is bound as SQL NULL; passing it to
                // bindLong instead would unbox null and throw a NullPointerException.
                Long start = DateConverter.toTimestamp(bar.getCreatedAt());
                if (start == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, start);
                }
                Long end = DateConverter.toTimestamp(bar.getUpdatedAt());
                if (end == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, end);
                }
                // Positions 6 to 13 fill bez_dph_0 through uhrady_platby in column order; changing
                // a getter or the column list shifts every later value into the wrong column.
                statement.bindDouble(6, bar.getLow());
                statement.bindDouble(7, bar.getHigh());
                statement.bindDouble(8, bar.getOpen());
                statement.bindDouble(9, bar.getClose());
                statement.bindDouble(10, bar.getVolume());
                statement.bindDouble(11, bar.getBid());
                statement.bindDouble(12, bar.getAsk());
                statement.bindDouble(13, bar.getSpread());
                statement.bindLong(14, bar.getCount());
                // Position 15, uhrady_variabilne_symboly, is the only text column; a null label
                // goes through bindNull so the column gets SQL NULL.
                if (bar.getLabel() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, bar.getLabel());
                }
                // Positions 16 to 41 fill hotovost_platby through zlava_pocet, switching between
                // bindDouble for amounts and bindLong for counters exactly as the column types
                // alternate.
                statement.bindDouble(16, bar.getSpreadRate());
                statement.bindDouble(17, bar.getRatio());
                statement.bindLong(18, bar.getLevel());
                statement.bindDouble(19, bar.getAmount());
                statement.bindLong(20, bar.getUnits());
                statement.bindDouble(21, bar.getFee());
                statement.bindDouble(22, bar.getTax());
                statement.bindLong(23, bar.getRank());
                statement.bindDouble(24, bar.getScore());
                statement.bindLong(25, bar.getTier());
                statement.bindDouble(26, bar.getMargin());
                statement.bindDouble(27, bar.getLimit());
                statement.bindLong(28, bar.getStep());
                statement.bindDouble(29, bar.getPeak());
                statement.bindLong(30, bar.getCap());
                statement.bindDouble(31, bar.getFloor());
                statement.bindDouble(32, bar.getGap());
                statement.bindLong(33, bar.getSlot());
                statement.bindDouble(34, bar.getSpan());
                statement.bindLong(35, bar.getIndex());
                statement.bindDouble(36, bar.getWeight());
                statement.bindLong(37, bar.getQuota());
                statement.bindDouble(38, bar.getTotal());
                statement.bindLong(39, bar.getBatch());
                statement.bindDouble(40, bar.getCost());
                // Position 41, zlava_pocet, is the last column of the insert list.
                statement.bindLong(41, bar.getCode());
            }
        };
        // Identical to insertAbortAdapter except for the conflict clause, so its bind must stay
        // position-for-position the same as that one's.
        insertReplaceAdapter = new EntityInsertionAdapter<MarketBar>(database) {
            @Override
            public String createQuery() {
                // Same column list and nullif(?, 0) rule as the abort insert; a bar with id 0 is
                // added as a new row, while a bar whose id already exists replaces that row
                // entirely.
                return "INSERT OR REPLACE INTO `denne_uzavierky` (`id`,`pocet_dokladov`,`cislo_dennej_uzavierky`,`start`,`end`,`bez_dph_0`,`bez_dph_1`,`bez_dph_2`,`dph_1`,`dph_2`,`s_dph_1`,`s_dph_2`,`uhrady_platby`,`uhrady_pocet`,`uhrady_variabilne_symboly`,`hotovost_platby`,`hotovost_vklady`,`hotovost_vklady_pocet`,`hotovost_vybery`,`hotovost_vybery_pocet`,`sek_platby`,`sek_vklady`,`sek_vklady_pocet`,`sek_vybery`,`sek_vybery_pocet`,`bankarta_platby`,`bankarta_vklady`,`bankarta_vklady_pocet`,`bankarta_vybery`,`bankarta_vybery_pocet`,`zakkarta_platby`,`zakkarta_vklady`,`zakkarta_vklady_pocet`,`zakkarta_vybery`,`zakkarta_vybery_pocet`,`storno`,`storno_pocet`,`obaly`,`obaly_pocet`,`zlava`,`zlava_pocet`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MarketBar bar) {
                // Any change to this binding order must be mirrored in the other insert adapter
                // and in updateAdapter, because all three share the same first 41 positions.
                statement.bindLong(1, bar.getId());
                statement.bindLong(2, bar.getKind());
                statement.bindLong(3, bar.getState());
                Long start = DateConverter.toTimestamp(bar.getCreatedAt());
                if (start == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, start);
                }
                Long end = DateConverter.toTimestamp(bar.getUpdatedAt());
                if (end == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, end);
                }
                statement.bindDouble(6, bar.getLow());
                statement.bindDouble(7, bar.getHigh());
                statement.bindDouble(8, bar.getOpen());
                statement.bindDouble(9, bar.getClose());
                statement.bindDouble(10, bar.getVolume());
                statement.bindDouble(11, bar.getBid());
                statement.bindDouble(12, bar.getAsk());
                statement.bindDouble(13, bar.getSpread());
                statement.bindLong(14, bar.getCount());
                if (bar.getLabel() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, bar.getLabel());
                }
                statement.bindDouble(16, bar.getSpreadRate());
                statement.bindDouble(17, bar.getRatio());
                statement.bindLong(18, bar.getLevel());
                statement.bindDouble(19, bar.getAmount());
                statement.bindLong(20, bar.getUnits());
                statement.bindDouble(21, bar.getFee());
                statement.bindDouble(22, bar.getTax());
                statement.bindLong(23, bar.getRank());
                statement.bindDouble(24, bar.getScore());
                statement.bindLong(25, bar.getTier());
                statement.bindDouble(26, bar.getMargin());
                statement.bindDouble(27, bar.getLimit());
                statement.bindLong(28, bar.getStep());
                statement.bindDouble(29, bar.getPeak());
                statement.bindLong(30, bar.getCap());
                statement.bindDouble(31, bar.getFloor());
                statement.bindDouble(32, bar.getGap());
                statement.bindLong(33, bar.getSlot());
                statement.bindDouble(34, bar.getSpan());
                statement.bindLong(35, bar.getIndex());
                statement.bindDouble(36, bar.getWeight());
                statement.bindLong(37, bar.getQuota());
                statement.bindDouble(38, bar.getTotal());
                statement.bindLong(39, bar.getBatch());
                statement.bindDouble(40, bar.getCost());
                statement.bindLong(41, bar.getCode());
            }
        };
        // Built on EntityDeletionOrUpdateAdapter, which, like the insert adapters, takes the SQL
        // from createQuery and fills it with bind.
        deleteAdapter = new EntityDeletionOrUpdateAdapter<MarketBar>(database) {
            @Override
            public String createQuery() {
                // One placeholder, matched to the bar's id; a bar whose id matches no row deletes
                // nothing.
                return "DELETE FROM `denne_uzavierky` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MarketBar bar) {
                // Only the id is bound; every other field of the bar is ignored.
                statement.bindLong(1, bar.getId());
            }
        };
        // Uses the same 41 column positions as the inserts, plus a 42nd for the WHERE clause.
        updateAdapter = new EntityDeletionOrUpdateAdapter<MarketBar>(database) {
            @Override
            public String createQuery() {
                // 42 placeholders: the first 41 set each column in the insert's order and the last
                // one selects the row by id. Unlike the inserts, there is no nullif here, so an id
                // of 0 is used as 0.
                return "UPDATE OR ABORT `denne_uzavierky` SET `id` = ?,`pocet_dokladov` = ?,`cislo_dennej_uzavierky` = ?,`start` = ?,`end` = ?,`bez_dph_0` = ?,`bez_dph_1` = ?,`bez_dph_2` = ?,`dph_1` = ?,`dph_2` = ?,`s_dph_1` = ?,`s_dph_2` = ?,`uhrady_platby` = ?,`uhrady_pocet` = ?,`uhrady_variabilne_symboly` = ?,`hotovost_platby` = ?,`hotovost_vklady` = ?,`hotovost_vklady_pocet` = ?,`hotovost_vybery` = ?,`hotovost_vybery_pocet` = ?,`sek_platby` = ?,`sek_vklady` = ?,`sek_vklady_pocet` = ?,`sek_vybery` = ?,`sek_vybery_pocet` = ?,`bankarta_platby` = ?,`bankarta_vklady` = ?,`bankarta_vklady_pocet` = ?,`bankarta_vybery` = ?,`bankarta_vybery_pocet` = ?,`zakkarta_platby` = ?,`zakkarta_vklady` = ?,`zakkarta_vklady_pocet` = ?,`zakkarta_vybery` = ?,`zakkarta_vybery_pocet` = ?,`storno` = ?,`storno_pocet` = ?,`obaly` = ?,`obaly_pocet` = ?,`zlava` = ?,`zlava_pocet` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MarketBar bar) {
                // Position 1 writes the same getId() that position 42 uses to find the row, so the
                // row's key does not change.
                statement.bindLong(1, bar.getId());
                statement.bindLong(2, bar.getKind());
                statement.bindLong(3, bar.getState());
                Long start = DateConverter.toTimestamp(bar.getCreatedAt());
                if (start == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, start);
                }
                Long end = DateConverter.toTimestamp(bar.getUpdatedAt());
                if (end == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, end);
                }
                statement.bindDouble(6, bar.getLow());
                statement.bindDouble(7, bar.getHigh());
                statement.bindDouble(8, bar.getOpen());
                statement.bindDouble(9, bar.getClose());
                statement.bindDouble(10, bar.getVolume());
                statement.bindDouble(11, bar.getBid());
                statement.bindDouble(12, bar.getAsk());
                statement.bindDouble(13, bar.getSpread());
                statement.bindLong(14, bar.getCount());
                if (bar.getLabel() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, bar.getLabel());
                }
                statement.bindDouble(16, bar.getSpreadRate());
                statement.bindDouble(17, bar.getRatio());
                statement.bindLong(18, bar.getLevel());
                statement.bindDouble(19, bar.getAmount());
                statement.bindLong(20, bar.getUnits());
                statement.bindDouble(21, bar.getFee());
                statement.bindDouble(22, bar.getTax());
                statement.bindLong(23, bar.getRank());
                statement.bindDouble(24, bar.getScore());
                statement.bindLong(25, bar.getTier());
                statement.bindDouble(26, bar.getMargin());
                statement.bindDouble(27, bar.getLimit());
                statement.bindLong(28, bar.getStep());
                statement.bindDouble(29, bar.getPeak());
                statement.bindLong(30, bar.getCap());
                statement.bindDouble(31, bar.getFloor());
                statement.bindDouble(32, bar.getGap());
                statement.bindLong(33, bar.getSlot());
                statement.bindDouble(34, bar.getSpan());
                statement.bindLong(35, bar.getIndex());
                statement.bindDouble(36, bar.getWeight());
                statement.bindLong(37, bar.getQuota());
                statement.bindDouble(38, bar.getTotal());
                statement.bindLong(39, bar.getBatch());
                statement.bindDouble(40, bar.getCost());
                statement.bindLong(41, bar.getCode());
                // Position 42 picks the row to change; if no row has this id, the update touches
                // nothing.
                statement.bindLong(42, bar.getId());
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every closure row is removed, and the next insertNew starts
                // numbering from 1 again.
                return "DELETE FROM denne_uzavierky";
            }
        };
        insertNewStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // start and end get the current Unix time in seconds from strftime. The closure
                // number is MAX+1, or 1 on an empty table, since MAX gives NULL and COALESCE
                // replaces it: with numbers 5 and 7 present the new row gets 8. 'end' is quoted
                // because END is an SQL keyword, and unlisted columns take their defaults.
                return "INSERT INTO denne_uzavierky (start, 'end', cislo_dennej_uzavierky) VALUES (strftime(\"%s\", 'now'), strftime(\"%s\", 'now'), (SELECT COALESCE(MAX(cislo_dennej_uzavierky)+1, 1) FROM denne_uzavierky))";
            }
        };
        // Adds the amount to uhrady_platby and raises uhrady_pocet as well as pocet_dokladov.
        // Example: with 40.0 and symbols '111', adding 10.0 and '222' gives 50.0 and '111 222'. In
        // SQLite, || with a NULL operand yields NULL, so a NULL stored list or a NULL argument
        // leaves the column NULL.
        addTransferPaymentStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // appends the variable symbol, separated by a space
                return "UPDATE denne_uzavierky SET 'end' = strftime(\"%s\", 'now'), pocet_dokladov = pocet_dokladov + 1, uhrady_platby = uhrady_platby + ?, uhrady_pocet = uhrady_pocet + 1, uhrady_variabilne_symboly = uhrady_variabilne_symboly || ' ' || ? WHERE id = ?";
            }
        };
        // Adds the amount to hotovost_platby; there is no cash payment counter, so the only count
        // raised is pocet_dokladov.
        addCashPaymentStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // As in every add statement, 'end' is moved to the current time, so a closure's
                // end keeps moving forward with each recorded document.
                return "UPDATE denne_uzavierky SET 'end' = strftime(\"%s\", 'now'), pocet_dokladov = pocet_dokladov + 1, hotovost_platby = hotovost_platby + ? WHERE id = ?";
            }
        };
        // Example: hotovost_vklady 100.0 with hotovost_vklady_pocet 2, adding 25.5, gives 125.5
        // and 3, and pocet_dokladov goes up by one.
        addCashDepositStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE denne_uzavierky SET 'end' = strftime(\"%s\", 'now'), pocet_dokladov = pocet_dokladov + 1, hotovost_vklady = hotovost_vklady + ?, hotovost_vklady_pocet = hotovost_vklady_pocet + 1 WHERE id = ?";
            }
        };
        // Withdrawals are summed, not subtracted: the amount is added to hotovost_vybery as given,
        // so the caller's sign decides the direction.
        addCashWithdrawalStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE denne_uzavierky SET 'end' = strftime(\"%s\", 'now'), pocet_dokladov = pocet_dokladov + 1, hotovost_vybery = hotovost_vybery + ?, hotovost_vybery_pocet = hotovost_vybery_pocet + 1 WHERE id = ?";
            }
        };
        // Same shape as the cash payment statement, aimed at sek_platby, with no sek payment
        // counter.
        addSekPaymentStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE denne_uzavierky SET 'end' = strftime(\"%s\", 'now'), pocet_dokladov = pocet_dokladov + 1, sek_platby = sek_platby + ? WHERE id = ?";
            }
        };
        // Raises sek_vklady by the amount and sek_vklady_pocet by one.
        addSekDepositStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE denne_uzavierky SET 'end' = strftime(\"%s\", 'now'), pocet_dokladov = pocet_dokladov + 1, sek_vklady = sek_vklady + ?, sek_vklady_pocet = sek_vklady_pocet + 1 WHERE id = ?";
            }
        };
        // Raises sek_vybery by the amount as given and sek_vybery_pocet by one.
        addSekWithdrawalStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE denne_uzavierky SET 'end' = strftime(\"%s\", 'now'), pocet_dokladov = pocet_dokladov + 1, sek_vybery = sek_vybery + ?, sek_vybery_pocet = sek_vybery_pocet + 1 WHERE id = ?";
            }
        };
        // Adds to bankarta_platby and raises only pocet_dokladov as a count.
        addBankCardPaymentStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE denne_uzavierky SET 'end' = strftime(\"%s\", 'now'), pocet_dokladov = pocet_dokladov + 1, bankarta_platby = bankarta_platby + ? WHERE id = ?";
            }
        };
        // Raises bankarta_vklady by the amount and bankarta_vklady_pocet by one.
        addBankCardDepositStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE denne_uzavierky SET 'end' = strftime(\"%s\", 'now'), pocet_dokladov = pocet_dokladov + 1, bankarta_vklady = bankarta_vklady + ?, bankarta_vklady_pocet = bankarta_vklady_pocet + 1 WHERE id = ?";
            }
        };
        // Raises bankarta_vybery by the amount and bankarta_vybery_pocet by one.
        addBankCardWithdrawalStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE denne_uzavierky SET 'end' = strftime(\"%s\", 'now'), pocet_dokladov = pocet_dokladov + 1, bankarta_vybery = bankarta_vybery + ?, bankarta_vybery_pocet = bankarta_vybery_pocet + 1 WHERE id = ?";
            }
        };
        // Adds to zakkarta_platby and raises only pocet_dokladov as a count.
        addCreditCardPaymentStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE denne_uzavierky SET 'end' = strftime(\"%s\", 'now'), pocet_dokladov = pocet_dokladov + 1, zakkarta_platby = zakkarta_platby + ? WHERE id = ?";
            }
        };
        // Raises zakkarta_vklady by the amount and zakkarta_vklady_pocet by one.
        addCreditCardDepositStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE denne_uzavierky SET 'end' = strftime(\"%s\", 'now'), pocet_dokladov = pocet_dokladov + 1, zakkarta_vklady = zakkarta_vklady + ?, zakkarta_vklady_pocet = zakkarta_vklady_pocet + 1 WHERE id = ?";
            }
        };
        // Raises zakkarta_vybery by the amount and zakkarta_vybery_pocet by one.
        addCreditCardWithdrawalStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE denne_uzavierky SET 'end' = strftime(\"%s\", 'now'), pocet_dokladov = pocet_dokladov + 1, zakkarta_vybery = zakkarta_vybery + ?, zakkarta_vybery_pocet = zakkarta_vybery_pocet + 1 WHERE id = ?";
            }
        };
        // Raises storno by the amount and storno_pocet by one; the amount is added as given.
        addStornoStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE denne_uzavierky SET 'end' = strftime(\"%s\", 'now'), pocet_dokladov = pocet_dokladov + 1, storno = storno + ?, storno_pocet = storno_pocet + 1 WHERE id = ?";
            }
        };
        // Raises obaly by the amount and obaly_pocet by one.
        addPackagingStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE denne_uzavierky SET 'end' = strftime(\"%s\", 'now'), pocet_dokladov = pocet_dokladov + 1, obaly = obaly + ?, obaly_pocet = obaly_pocet + 1 WHERE id = ?";
            }
        };
        // Raises zlava by the amount and zlava_pocet by one.
        addDiscountStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE denne_uzavierky SET 'end' = strftime(\"%s\", 'now'), pocet_dokladov = pocet_dokladov + 1, zlava = zlava + ?, zlava_pocet = zlava_pocet + 1 WHERE id = ?";
            }
        };
    }

    /**
     * Binds amount, symbol and id in the order of the statement's three placeholders, runs the
     * update in its own transaction and returns the number of rows changed, which is 0 when no row
     * has this id.
     */
    @Override
    public int addTransferPayment(long id, double addedPayment, String addedVariableSymbol) {
        // Room's check that the call is not made from inside a suspending (coroutine) transaction;
        // it runs before a statement is acquired, so a misuse fails without holding anything.
        database.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement; it must be released in the finally
        // block below so the next caller can reuse it.
        SupportSQLiteStatement statement = addTransferPaymentStatement.acquire();
        statement.bindDouble(1, addedPayment);
        // A null symbol is sent as SQL NULL, which through || makes the stored symbol list NULL.
        if (addedVariableSymbol == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, addedVariableSymbol);
        }
        statement.bindLong(3, id);
        // The transaction starts after binding; if executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        database.beginTransaction();
        int rowsUpdated;
        try {
            rowsUpdated = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only when the transaction was marked successful, and
            // releasing the statement after it returns it to reuse even when the update failed.
            database.endTransaction();
            addTransferPaymentStatement.release(statement);
        }
        return rowsUpdated;
    }

    /**
     * Finds rows whose start and end both lie within the window, bounds included, and returns
     * pocet_dokladov of the one with the earliest start, or 0 when none match. Example: window 100
     * to 200; a row from 150 to 180 matches, a row from 90 to 180 does not. Because every add
     * moves end forward, a row can leave a window after a later write.
     */
    @Override
    public int getDocumentCountBetween(Date start, Date end) {
        // Four placeholders because each bound is used twice: positions 1 and 2 limit start,
        // positions 3 and 4 limit end.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT pocet_dokladov FROM denne_uzavierky WHERE start BETWEEN ? AND ? AND `end` BETWEEN ? AND ? ORDER BY start LIMIT 1",
                4);
        // Each Date is converted again for its second use; a null Date is bound as NULL, and
        // BETWEEN against NULL is never true, so any null bound makes the method return 0.
        Long startForStart = DateConverter.toTimestamp(start);
        if (startForStart == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, startForStart);
        }
        Long endForStart = DateConverter.toTimestamp(end);
        if (endForStart == null) {
            query.bindNull(2);
        } else {
            query.bindLong(2, endForStart);
        }
        Long startForEnd = DateConverter.toTimestamp(start);
        if (startForEnd == null) {
            query.bindNull(3);
        } else {
            query.bindLong(3, startForEnd);
        }
        Long endForEnd = DateConverter.toTimestamp(end);
        if (endForEnd == null) {
            query.bindNull(4);
        } else {
            query.bindLong(4, endForEnd);
        }
        // The check comes after binding but before the read, so nothing is read when it fails.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // moveToFirst is false on an empty result, which gives 0; LIMIT 1 means at most one
            // row comes back.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // The cursor is closed and the query returned to Room's pool whether or not reading
            // succeeded.
            cursor.close();
            query.release();
        }
    }

    /**
     * Adds addedDeposit to sek_vklady of the row with this id, raises sek_vklady_pocet and
     * pocet_dokladov by one and sets end to now, all in one transaction; returns the rows changed,
     * 0 for an unknown id.
     */
    @Override
    public int addSekDeposit(long id, double addedDeposit) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = addSekDepositStatement.acquire();
        statement.bindDouble(1, addedDeposit);
        statement.bindLong(2, id);
        database.beginTransaction();
        int rowsUpdated;
        try {
            rowsUpdated = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            addSekDepositStatement.release(statement);
        }
        return rowsUpdated;
    }

    /**
     * Uses the same window and earliest-start rule as getDocumentCountBetween but returns
     * cislo_dennej_uzavierky. Rows opened by insertNew are numbered from 1 upward, so for them a
     * result of 0 means no row matched.
     */
    @Override
    public int getClosureNumberBetween(Date start, Date end) {
        // Two placeholders per bound again: 1 and 2 for the start column, 3 and 4 for the end
        // column.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT cislo_dennej_uzavierky FROM denne_uzavierky WHERE start BETWEEN ? AND ? AND `end` BETWEEN ? AND ? ORDER BY start LIMIT 1",
                4);
        Long startForStart = DateConverter.toTimestamp(start);
        if (startForStart == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, startForStart);
        }
        Long endForStart = DateConverter.toTimestamp(end);
        if (endForStart == null) {
            query.bindNull(2);
        } else {
            query.bindLong(2, endForStart);
        }
        Long startForEnd = DateConverter.toTimestamp(start);
        if (startForEnd == null) {
            query.bindNull(3);
        } else {
            query.bindLong(3, startForEnd);
        }
        Long endForEnd = DateConverter.toTimestamp(end);
        if (endForEnd == null) {
            query.bindNull(4);
        } else {
            query.bindLong(4, endForEnd);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // An empty result gives 0; a matching row gives its closure number.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Adds addedPayment to hotovost_payments of the row, that is the hotovost_platby column, and
     * raises pocet_dokladov by one; returns the rows changed, 0 for an unknown id.
     */
    @Override
    public int addCashPayment(long id, double addedPayment) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = addCashPaymentStatement.acquire();
        statement.bindDouble(1, addedPayment);
        statement.bindLong(2, id);
        database.beginTransaction();
        int rowsUpdated;
        try {
            rowsUpdated = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            addCashPaymentStatement.release(statement);
        }
        return rowsUpdated;
    }

    /**
     * Returns LiveData that runs the SELECT when it becomes active and again whenever the
     * invalidation tracker reports a write to denne_uzavierky, such as any add method, insertNew
     * or deleteAll.
     */
    @Override
    public LiveData<List<MarketBar>> getAll() {
        // Names all 41 columns with aliases so the indices below can be found by name; there is no
        // ORDER BY, so the list order is whatever SQLite returns.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `denne_uzavierky`.`id` AS `id`, `denne_uzavierky`.`pocet_dokladov` AS `pocet_dokladov`, `denne_uzavierky`.`cislo_dennej_uzavierky` AS `cislo_dennej_uzavierky`, `denne_uzavierky`.`start` AS `start`, `denne_uzavierky`.`end` AS `end`, `denne_uzavierky`.`bez_dph_0` AS `bez_dph_0`, `denne_uzavierky`.`bez_dph_1` AS `bez_dph_1`, `denne_uzavierky`.`bez_dph_2` AS `bez_dph_2`, `denne_uzavierky`.`dph_1` AS `dph_1`, `denne_uzavierky`.`dph_2` AS `dph_2`, `denne_uzavierky`.`s_dph_1` AS `s_dph_1`, `denne_uzavierky`.`s_dph_2` AS `s_dph_2`, `denne_uzavierky`.`uhrady_platby` AS `uhrady_platby`, `denne_uzavierky`.`uhrady_pocet` AS `uhrady_pocet`, `denne_uzavierky`.`uhrady_variabilne_symboly` AS `uhrady_variabilne_symboly`, `denne_uzavierky`.`hotovost_platby` AS `hotovost_platby`, `denne_uzavierky`.`hotovost_vklady` AS `hotovost_vklady`, `denne_uzavierky`.`hotovost_vklady_pocet` AS `hotovost_vklady_pocet`, `denne_uzavierky`.`hotovost_vybery` AS `hotovost_vybery`, `denne_uzavierky`.`hotovost_vybery_pocet` AS `hotovost_vybery_pocet`, `denne_uzavierky`.`sek_platby` AS `sek_platby`, `denne_uzavierky`.`sek_vklady` AS `sek_vklady`, `denne_uzavierky`.`sek_vklady_pocet` AS `sek_vklady_pocet`, `denne_uzavierky`.`sek_vybery` AS `sek_vybery`, `denne_uzavierky`.`sek_vybery_pocet` AS `sek_vybery_pocet`, `denne_uzavierky`.`bankarta_platby` AS `bankarta_platby`, `denne_uzavierky`.`bankarta_vklady` AS `bankarta_vklady`, `denne_uzavierky`.`bankarta_vklady_pocet` AS `bankarta_vklady_pocet`, `denne_uzavierky`.`bankarta_vybery` AS `bankarta_vybery`, `denne_uzavierky`.`bankarta_vybery_pocet` AS `bankarta_vybery_pocet`, `denne_uzavierky`.`zakkarta_platby` AS `zakkarta_platby`, `denne_uzavierky`.`zakkarta_vklady` AS `zakkarta_vklady`, `denne_uzavierky`.`zakkarta_vklady_pocet` AS `zakkarta_vklady_pocet`, `denne_uzavierky`.`zakkarta_vybery` AS `zakkarta_vybery`, `denne_uzavierky`.`zakkarta_vybery_pocet` AS `zakkarta_vybery_pocet`, `denne_uzavierky`.`storno` AS `storno`, `denne_uzavierky`.`storno_pocet` AS `storno_pocet`, `denne_uzavierky`.`obaly` AS `obaly`, `denne_uzavierky`.`obaly_pocet` AS `obaly_pocet`, `denne_uzavierky`.`zlava` AS `zlava`, `denne_uzavierky`.`zlava_pocet` AS `zlava_pocet` FROM denne_uzavierky",
                0);
        // The table array tells the tracker which writes trigger a reload; false means the
        // callable is not wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"denne_uzavierky"}, false, new Callable<List<MarketBar>>() {
            @Override
            public List<MarketBar> call() {
                // The same query object serves every reload, so it is not released after a run.
                Cursor cursor = DBUtil.query(database, query, false, null);
                List<MarketBar> list;
                try {
                    // Indices are looked up by name on each run; getColumnIndexOrThrow throws if a
                    // column is missing, which fails that reload.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int documentCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pocet_dokladov");
                    int closureNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cislo_dennej_uzavierky");
                    int startIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start");
                    int endIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end");
                    int noVat0Index = CursorUtil.getColumnIndexOrThrow(cursor, "bez_dph_0");
                    int noVat1Index = CursorUtil.getColumnIndexOrThrow(cursor, "bez_dph_1");
                    int noVat2Index = CursorUtil.getColumnIndexOrThrow(cursor, "bez_dph_2");
                    int vat1Index = CursorUtil.getColumnIndexOrThrow(cursor, "dph_1");
                    int vat2Index = CursorUtil.getColumnIndexOrThrow(cursor, "dph_2");
                    int withVat1Index = CursorUtil.getColumnIndexOrThrow(cursor, "s_dph_1");
                    int withVat2Index = CursorUtil.getColumnIndexOrThrow(cursor, "s_dph_2");
                    int transferPaymentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uhrady_platby");
                    int transferCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uhrady_pocet");
                    int transferVariableSymbolsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uhrady_variabilne_symboly");
                    int cashPaymentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hotovost_platby");
                    int cashDepositsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hotovost_vklady");
                    int cashDepositCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hotovost_vklady_pocet");
                    int cashWithdrawalsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hotovost_vybery");
                    int cashWithdrawalCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hotovost_vybery_pocet");
                    int sekPaymentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sek_platby");
                    int sekDepositsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sek_vklady");
                    int sekDepositCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sek_vklady_pocet");
                    int sekWithdrawalsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sek_vybery");
                    int sekWithdrawalCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sek_vybery_pocet");
                    int bankCardPaymentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bankarta_platby");
                    int bankCardDepositsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bankarta_vklady");
                    int bankCardDepositCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bankarta_vklady_pocet");
                    int bankCardWithdrawalsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bankarta_vybery");
                    int bankCardWithdrawalCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bankarta_vybery_pocet");
                    int creditCardPaymentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zakkarta_platby");
                    int creditCardDepositsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zakkarta_vklady");
                    int creditCardDepositCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zakkarta_vklady_pocet");
                    int creditCardWithdrawalsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zakkarta_vybery");
                    int creditCardWithdrawalCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zakkarta_vybery_pocet");
                    int stornoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storno");
                    int stornoCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storno_pocet");
                    int packagingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "obaly");
                    int packagingCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "obaly_pocet");
                    int discountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zlava");
                    int discountCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zlava_pocet");
                    // Sized to the row count up front so the list does not need to grow while
                    // filling.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        int documentCount = cursor.getInt(documentCountIndex);
                        int closureNumber = cursor.getInt(closureNumberIndex);
                        // A NULL timestamp is passed to DateConverter.toDate as null instead of
                        // being read as a number, so a missing start or end stays missing.
                        Date start = DateConverter.toDate(cursor.isNull(startIndex) ? null : Long.valueOf(cursor.getLong(startIndex)));
                        Date end = DateConverter.toDate(cursor.isNull(endIndex) ? null : Long.valueOf(cursor.getLong(endIndex)));
                        double noVat0 = cursor.getDouble(noVat0Index);
                        double noVat1 = cursor.getDouble(noVat1Index);
                        double noVat2 = cursor.getDouble(noVat2Index);
                        double vat1 = cursor.getDouble(vat1Index);
                        double vat2 = cursor.getDouble(vat2Index);
                        double withVat1 = cursor.getDouble(withVat1Index);
                        double withVat2 = cursor.getDouble(withVat2Index);
                        double transferPayments = cursor.getDouble(transferPaymentsIndex);
                        int transferCount = cursor.getInt(transferCountIndex);
                        // getString returns null for a NULL column, so transferVariableSymbols can
                        // be null, for example after the || rule in the transfer statement.
                        String transferVariableSymbols = cursor.getString(transferVariableSymbolsIndex);
                        double cashPayments = cursor.getDouble(cashPaymentsIndex);
                        double cashDeposits = cursor.getDouble(cashDepositsIndex);
                        int cashDepositCount = cursor.getInt(cashDepositCountIndex);
                        double cashWithdrawals = cursor.getDouble(cashWithdrawalsIndex);
                        int cashWithdrawalCount = cursor.getInt(cashWithdrawalCountIndex);
                        double sekPayments = cursor.getDouble(sekPaymentsIndex);
                        double sekDeposits = cursor.getDouble(sekDepositsIndex);
                        int sekDepositCount = cursor.getInt(sekDepositCountIndex);
                        double sekWithdrawals = cursor.getDouble(sekWithdrawalsIndex);
                        int sekWithdrawalCount = cursor.getInt(sekWithdrawalCountIndex);
                        double bankCardPayments = cursor.getDouble(bankCardPaymentsIndex);
                        double bankCardDeposits = cursor.getDouble(bankCardDepositsIndex);
                        int bankCardDepositCount = cursor.getInt(bankCardDepositCountIndex);
                        double bankCardWithdrawals = cursor.getDouble(bankCardWithdrawalsIndex);
                        int bankCardWithdrawalCount = cursor.getInt(bankCardWithdrawalCountIndex);
                        double creditCardPayments = cursor.getDouble(creditCardPaymentsIndex);
                        double creditCardDeposits = cursor.getDouble(creditCardDepositsIndex);
                        int creditCardDepositCount = cursor.getInt(creditCardDepositCountIndex);
                        double creditCardWithdrawals = cursor.getDouble(creditCardWithdrawalsIndex);
                        int creditCardWithdrawalCount = cursor.getInt(creditCardWithdrawalCountIndex);
                        double storno = cursor.getDouble(stornoIndex);
                        int stornoCount = cursor.getInt(stornoCountIndex);
                        double packaging = cursor.getDouble(packagingIndex);
                        int packagingCount = cursor.getInt(packagingCountIndex);
                        double discount = cursor.getDouble(discountIndex);
                        int discountCount = cursor.getInt(discountCountIndex);
                        // Arguments follow the SELECT column order; moving one shifts every later
                        // value into the wrong field of MarketBar.
                        list.add(new MarketBar(id, documentCount, closureNumber, start, end, noVat0, noVat1, noVat2,
                                vat1, vat2, withVat1, withVat2, transferPayments, transferCount,
                                transferVariableSymbols, cashPayments, cashDeposits, cashDepositCount, cashWithdrawals,
                                cashWithdrawalCount, sekPayments, sekDeposits, sekDepositCount, sekWithdrawals,
                                sekWithdrawalCount, bankCardPayments, bankCardDeposits, bankCardDepositCount,
                                bankCardWithdrawals, bankCardWithdrawalCount, creditCardPayments, creditCardDeposits,
                                creditCardDepositCount, creditCardWithdrawals, creditCardWithdrawalCount, storno,
                                stornoCount, packaging, packagingCount, discount, discountCount));
                    }
                } finally {
                    // The cursor is closed even when reading a row throws, while the list is
                    // returned only on success.
                    cursor.close();
                }
                return list;
            }

            @Override
            protected void finalize() {
                // Runs only when this callable object is garbage collected, because each reload
                // reuses the query.
                query.release();
            }
        });
    }

    /**
     * Opens a new closure row and returns its SQLite row id, which callers then pass as the id of
     * the add methods.
     */
    @Override
    public long insertNew() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = insertNewStatement.acquire();
        database.beginTransaction();
        long newClosureId;
        try {
            // executeInsert returns the row id of the newly inserted row.
            newClosureId = statement.executeInsert();
            database.setTransactionSuccessful();
        } finally {
            // The row is committed only if executeInsert returned normally; the statement goes
            // back for reuse either way.
            database.endTransaction();
            insertNewStatement.release(statement);
        }
        return newClosureId;
    }

    /**
     * Adds addedDeposit to hotovost_vklady of the row, raises hotovost_vklady_pocet and
     * pocet_dokladov by one and sets end to now; returns the rows changed.
     */
    @Override
    public int addCashDeposit(long id, double addedDeposit) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = addCashDepositStatement.acquire();
        statement.bindDouble(1, addedDeposit);
        statement.bindLong(2, id);
        database.beginTransaction();
        int rowsUpdated;
        try {
            rowsUpdated = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            addCashDepositStatement.release(statement);
        }
        return rowsUpdated;
    }

    /**
     * Returns the id of the earliest row inside the window, using the same rule as the int
     * lookups, but returns null instead of 0 when no row matches or the id is NULL.
     */
    @Override
    public Long getIdBetween(Date start, Date end) {
        // The same four-placeholder window as the other lookups, selecting only id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM denne_uzavierky WHERE start BETWEEN ? AND ? AND `end` BETWEEN ? AND ? ORDER BY start LIMIT 1",
                4);
        Long startForStart = DateConverter.toTimestamp(start);
        if (startForStart == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, startForStart);
        }
        Long endForStart = DateConverter.toTimestamp(end);
        if (endForStart == null) {
            query.bindNull(2);
        } else {
            query.bindLong(2, endForStart);
        }
        Long startForEnd = DateConverter.toTimestamp(start);
        if (startForEnd == null) {
            query.bindNull(3);
        } else {
            query.bindLong(3, startForEnd);
        }
        Long endForEnd = DateConverter.toTimestamp(end);
        if (endForEnd == null) {
            query.bindNull(4);
        } else {
            query.bindLong(4, endForEnd);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Both moveToFirst and isNull are checked, so neither an empty result nor a NULL id is
            // read as 0.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Adds addedWithdrawal to sek_vybery as given, raises sek_vybery_pocet and pocet_dokladov by
     * one and sets end to now; returns the rows changed.
     */
    @Override
    public int addSekWithdrawal(long id, double addedWithdrawal) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = addSekWithdrawalStatement.acquire();
        statement.bindDouble(1, addedWithdrawal);
        statement.bindLong(2, id);
        database.beginTransaction();
        int rowsUpdated;
        try {
            rowsUpdated = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            addSekWithdrawalStatement.release(statement);
        }
        return rowsUpdated;
    }

    /**
     * Empties the table in one transaction and returns the number of rows removed, 0 on an already
     * empty table.
     */
    @Override
    public int deleteAll() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        database.beginTransaction();
        int rowsDeleted;
        try {
            // executeUpdateDelete reports how many rows the DELETE removed.
            rowsDeleted = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(statement);
        }
        return rowsDeleted;
    }

    /**
     * Adds addedWithdrawal to hotovost_vybery, raises hotovost_vybery_pocet and pocet_dokladov by
     * one and sets end to now; returns the rows changed.
     */
    @Override
    public int addCashWithdrawal(long id, double addedWithdrawal) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = addCashWithdrawalStatement.acquire();
        statement.bindDouble(1, addedWithdrawal);
        statement.bindLong(2, id);
        database.beginTransaction();
        int rowsUpdated;
        try {
            rowsUpdated = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            addCashWithdrawalStatement.release(statement);
        }
        return rowsUpdated;
    }

    /**
     * Adds addedPayment to bankarta_platby and raises pocet_dokladov; returns the rows changed, 0
     * for an unknown id.
     */
    @Override
    public int addBankCardPayment(long id, double addedPayment) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = addBankCardPaymentStatement.acquire();
        statement.bindDouble(1, addedPayment);
        statement.bindLong(2, id);
        database.beginTransaction();
        int rowsUpdated;
        try {
            rowsUpdated = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            addBankCardPaymentStatement.release(statement);
        }
        return rowsUpdated;
    }

    /**
     * Adds addedWithdrawal to bankarta_vybery, raises bankarta_vybery_pocet and pocet_dokladov by
     * one and sets end to now; returns the rows changed.
     */
    @Override
    public int addBankCardWithdrawal(long id, double addedWithdrawal) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = addBankCardWithdrawalStatement.acquire();
        statement.bindDouble(1, addedWithdrawal);
        statement.bindLong(2, id);
        database.beginTransaction();
        int rowsUpdated;
        try {
            rowsUpdated = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            addBankCardWithdrawalStatement.release(statement);
        }
        return rowsUpdated;
    }

    /**
     * Adds addedPayment to sek_platby and raises pocet_dokladov; returns the rows changed, 0 for
     * an unknown id.
     */
    @Override
    public int addSekPayment(long id, double addedPayment) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = addSekPaymentStatement.acquire();
        statement.bindDouble(1, addedPayment);
        statement.bindLong(2, id);
        database.beginTransaction();
        int rowsUpdated;
        try {
            rowsUpdated = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            addSekPaymentStatement.release(statement);
        }
        return rowsUpdated;
    }

    /**
     * Adds addedDeposit to bankarta_vklady, raises bankarta_vklady_pocet and pocet_dokladov by one
     * and sets end to now; returns the rows changed.
     */
    @Override
    public int addBankCardDeposit(long id, double addedDeposit) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = addBankCardDepositStatement.acquire();
        statement.bindDouble(1, addedDeposit);
        statement.bindLong(2, id);
        database.beginTransaction();
        int rowsUpdated;
        try {
            rowsUpdated = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            addBankCardDepositStatement.release(statement);
        }
        return rowsUpdated;
    }

    /**
     * Adds addedPayment to zakkarta_platby and raises pocet_dokladov; returns the rows changed, 0
     * for an unknown id.
     */
    @Override
    public int addCreditCardPayment(long id, double addedPayment) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = addCreditCardPaymentStatement.acquire();
        statement.bindDouble(1, addedPayment);
        statement.bindLong(2, id);
        database.beginTransaction();
        int rowsUpdated;
        try {
            rowsUpdated = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            addCreditCardPaymentStatement.release(statement);
        }
        return rowsUpdated;
    }

    /**
     * Counts every row of the table without reading their contents.
     */
    @Override
    public int countAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM denne_uzavierky", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // COUNT(*) always yields one row, so an empty table gives 0 from the count itself and
            // the fallback only covers a cursor with no row.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // Closing and releasing in finally returns the pooled query even if reading the count
            // throws.
            cursor.close();
            query.release();
        }
    }
}
