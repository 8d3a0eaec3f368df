/*
 * Queries and writes bill lines through the UCTY_POHYBY DAO of the application's session. A line
 * links to its bill by Ucet_id and may link to another line by Master_id. Loaders return a bill's
 * lines ordered by Porcislo and then Id, either all of them or only those without a master. Writes
 * use insert-or-replace, so writing a line whose id still exists overwrites that row, and a
 * deleted line comes back under the same id.
 */
package store;

import android.content.Context;

import java.util.List;

import app.model.Movement;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.v1.dao.UctyPohybyDao;

/**
 * The lines (UCTY_POHYBY) of the bills.
 */
public class ItemLoader {

    /**
     * Lines whose master_id points at the given line.
     */
    public static List<Movement> findByMaster(Context context, Long masterId) {
        return MKCasnikApplication.getApp(context).getDaoSession().getUctyPohybyDao().queryBuilder()
                .where(UctyPohybyDao.Properties.Master_id.eq(masterId))
                .list();
    }

    // --- back office (server) ---

    private static UctyPohybyDao dao(Context context) {
        return MKCasnikApplication.getApp(context).getDaoSession().getUctyPohybyDao();
    }

    public static void clear(Context context) {
        dao(context).deleteAll();
    }

    public static void replaceAll(Context context, List<Movement> items) {
        // One transaction for the whole list; rows whose keys already exist are replaced.
        dao(context).insertOrReplaceInTx(items);
    }

    public static List<Movement> findByAccountId(Context context, Long accountId) {
        return loadByKey(context, accountId);
    }

    public static List<Movement> loadMovements(Context context, Long accountId) {
        return loadByOwner(context, accountId);
    }

    public static void saveAll(Context context, List<Movement> items) {
        dao(context).insertOrReplaceInTx(items);
    }

    public static long insert(Context context, Movement item) {
        // Returns the row id of the new line.
        return dao(context).insert(item);
    }

    /**
     * The lines of the bill with the given local id, in their order.
     */
    public static List<Movement> loadByKey(Context context, Long accountId) {
        // Id breaks ties between lines with the same Porcislo, so their order does not change
        // between calls.
        return dao(context).queryBuilder()
                .where(UctyPohybyDao.Properties.Ucet_id.eq(accountId))
                .orderAsc(UctyPohybyDao.Properties.Porcislo, UctyPohybyDao.Properties.Id)
                .list();
    }

    public static List<Movement> loadForAccount(Context context, Long accountId) {
        return loadByKey(context, accountId);
    }

    /**
     * Writes the lines, also back after they were deleted (undo).
     */
    public static void updateAll(Context context, List<Movement> movements) {
        // A null list is ignored rather than passed to the DAO.
        if (movements != null) {
            dao(context).insertOrReplaceInTx(movements);
        }
    }

    /**
     * The top lines of the bill, the ones no other line holds.
     */
    public static List<Movement> loadByOwner(Context context, Long accountId) {
        return dao(context).queryBuilder()
                .where(UctyPohybyDao.Properties.Ucet_id.eq(accountId), UctyPohybyDao.Properties.Master_id.isNull())
                .orderAsc(UctyPohybyDao.Properties.Porcislo, UctyPohybyDao.Properties.Id)
                .list();
    }

    public static List<Movement> loadItems(Context context, Long accountId) {
        return loadByKey(context, accountId);
    }

    public static Movement findById(Context context, Long id) {
        return dao(context).load(id);
    }

    /**
     * Number of the next line of the bill.
     */
    public static Integer nextNumber(Context context, Long accountId) {
        // Only the line with the highest Porcislo is fetched. The result is 1 when the bill has no
        // lines or that line's getPieceCount is null, otherwise that value plus one, so 4 gives 5.
        List<Movement> last = dao(context).queryBuilder()
                .where(UctyPohybyDao.Properties.Ucet_id.eq(accountId))
                .orderDesc(UctyPohybyDao.Properties.Porcislo)
                .limit(1)
                .list();
        return last.isEmpty() || last.get(0).getPieceCount() == null ? 1 : last.get(0).getPieceCount() + 1;
    }

    /**
     * Writes the line, also back after it was deleted (undo).
     */
    public static void update(Context context, Movement movement) {
        dao(context).insertOrReplace(movement);
    }

    public static void delete(Context context, Movement movement) {
        dao(context).delete(movement);
    }

    /**
     * The lines held by the given line become top lines.
     */
    public static void clearLinks(Context context, Long masterId) {
        // The changed lines are written in one transaction; a masterId that no line points at
        // gives an empty list and no change.
        List<Movement> linked = findByMaster(context, masterId);
        for (Movement movement : linked) {
            movement.setMasterId(null);
        }
        dao(context).updateInTx(linked);
    }
}
