/*
 * Reads and writes bills through the UCTY DAO of the application's session, keeping the lines in
 * UCTY_POHYBY in step when a bill is deleted or totalled. Every per-table lookup uses one query,
 * filtered by table code and ordered by local id. Sending to the server relies on findUnsent,
 * deleteSent and markModified, and refresh recomputes a bill's total from its lines.
 */
package store;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.model.Account;
import app.model.Movement;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.v1.dao.UctyDao;
import sk.belvifen.casnik.v1.dao.UctyPohybyDao;
import util.MathUtils;

/**
 * The bills (UCTY) of the tables.
 */
public class ReceiptStore {

    /**
     * Local id of the oldest bill of the table, 0 when the table has none.
     */
    public static long findFirstReceiptId(Context context, String tableCode) {
        // Only the first row is fetched, and its getIdAlias is returned.
        List<Account> receipts = ofTable(context, tableCode).limit(1).list();
        return receipts.isEmpty() ? 0 : receipts.get(0).getIdAlias();
    }

    // --- back office (server) ---

    private static UctyDao dao(Context context) {
        return MKCasnikApplication.getApp(context).getDaoSession().getUctyDao();
    }

    public static void clear(Context context) {
        dao(context).deleteAll();
    }

    public static void replaceAll(Context context, List<Account> receipts) {
        dao(context).insertOrReplaceInTx(receipts);
    }

    /**
     * Bills with something the server has not had yet: made on the device (no server id), or with
     * a line made on the device.
     */
    public static List<Account> findUnsent(Context context) {
        // The second condition is raw SQL. It names UCTY_POHYBY and its ucet_id and server_id
        // columns directly, so it does not follow renamed DAO properties.
        return dao(context).queryBuilder()
                .whereOr(UctyDao.Properties.Server_id.isNull(), new WhereCondition.StringCondition(
                        "_id IN (SELECT ucet_id FROM UCTY_POHYBY WHERE server_id IS NULL)"))
                .list();
    }

    /**
     * Removes a bill that went to the server, with its lines; the server sends it back.
     */
    public static void deleteSent(Context context, Account receipt) {
        // Goes through delete(Context, Account), so the bill's lines are removed too.
        delete(context, receipt);
    }

    public static List<Account> findByCode(Context context, String tableCode) {
        return findByTable(context, tableCode);
    }

    public static Account findById(Context context, long id) {
        return dao(context).load(id);
    }

    public static void delete(Context context, long id) {
        // Removes only the bill row by key; unlike delete(Context, Account), it leaves the bill's
        // lines in UCTY_POHYBY.
        dao(context).deleteByKey(id);
    }

    public static Long currentUserId() {
        return getCreatorId();
    }

    private static QueryBuilder<Account> ofTable(Context context, String tableCode) {
        // Shared by count, findByTable and findFirstReceiptId, so all three see the same filter
        // and order.
        return dao(context).queryBuilder()
                .where(UctyDao.Properties.Kodstola.eq(tableCode))
                .orderAsc(UctyDao.Properties.Id);
    }

    public static long count(Context context, String tableCode) {
        return ofTable(context, tableCode).count();
    }

    public static List<Account> findByTable(Context context, String tableCode) {
        return ofTable(context, tableCode).list();
    }

    /**
     * The bills of the table, oldest first, in a list the caller may change.
     */
    public static List<Account> loadAll(Context context, String tableCode) {
        // Copies the DAO result into a new ArrayList.
        return new ArrayList<>(findByTable(context, tableCode));
    }

    /**
     * The waiter who creates a new bill, null when nobody is logged in.
     */
    public static Long getCreatorId() {
        return MKCasnikApplication.hasCurrentUser() ? MKCasnikApplication.getCurrentUserId() : null;
    }

    /**
     * Writes the bill, or writes it back under its local id after a delete; returns its local id.
     */
    public static long insert(Context context, Account account) {
        return dao(context).insertOrReplace(account);
    }

    /**
     * Deletes the bill with its lines.
     */
    public static void delete(Context context, Account account) {
        // The lines are deleted first, matched by the bill's local id, in one SQL delete that
        // leaves any line objects already loaded attached to the session.
        MKCasnikApplication.getApp(context).getDaoSession().getUctyPohybyDao().queryBuilder()
                .where(UctyPohybyDao.Properties.Ucet_id.eq(account.getIdAlias()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        dao(context).delete(account);
    }

    /**
     * A bill that the server already holds is marked changed (state 1, as a bill made here), so it
     * is sent again.
     */
    public static void markModified(Context context, Long idAlias) {
        Account account = dao(context).load(idAlias);
        // Nothing happens when no bill has that local id or its getId is null.
        if (account != null && account.getId() != null) {
            account.setType(1);
            dao(context).update(account);
        }
    }

    /**
     * The bill's price becomes the sum of its lines.
     */
    public static void refresh(Context context, long idAlias) {
        Account account = dao(context).load(idAlias);
        if (account == null) {
            return;
        }
        double sum = 0;
        // Lines with a null total are skipped; for example, totals of 2.50, 3.20 and null give
        // 5.70, rounded to two places.
        for (Movement movement : ItemLoader.loadByKey(context, idAlias)) {
            if (movement.getTotalWithVat() != null) {
                sum += movement.getTotalWithVat();
            }
        }
        account.setPriceWithVat(MathUtils.round(sum, 2));
        dao(context).update(account);
    }

    /**
     * The bill with the given local id while it is open, null otherwise.
     */
    public static Account findOpen(Context context, long idAlias) {
        Account account = dao(context).load(idAlias);
        return account == null || account.isArchived() ? null : account;
    }

    public static void save(Context context, Account account) {
        dao(context).update(account);
    }

    // --- bill operations (issue 7) ---

    /**
     * The bill with the given local id, null when there is none.
     */
    public static Account findAccount(Context context, long idAlias) {
        return findById(context, idAlias);
    }
}
