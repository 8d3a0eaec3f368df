package store;

import android.content.Context;

import java.util.List;

import app.model.Total;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.v1.dao.UctyDao;

/**
 * The bills (UCTY) of the tables.
 */
public class ReceiptStore {

    /**
     * Local id of the oldest bill of the table, 0 when the table has none.
     */
    public static long findFirstReceiptId(Context context, String tableCode) {
        List<Total> receipts = MKCasnikApplication.getApp(context).getDaoSession().getUctyDao().queryBuilder()
                .where(UctyDao.Properties.Kodstola.eq(tableCode))
                .orderAsc(UctyDao.Properties.Id)
                .limit(1)
                .list();
        return receipts.isEmpty() ? 0 : receipts.get(0).getIdAlias();
    }

    // --- back office (server) ---

    private static UctyDao dao(Context context) {
        return MKCasnikApplication.getApp(context).getDaoSession().getUctyDao();
    }

    public static void clear(Context context) {
        dao(context).deleteAll();
    }

    public static void replaceAll(Context context, List<Total> receipts) {
        dao(context).insertOrReplaceInTx(receipts);
    }

    /**
     * Bills made on the device that the server has not had yet: all but those downloaded (type 2).
     */
    public static List<Total> findUnsent(Context context) {
        return dao(context).queryBuilder()
                .whereOr(UctyDao.Properties.Stav_uctu.notEq(2), UctyDao.Properties.Stav_uctu.isNull())
                .list();
    }

    /**
     * Removes a bill that went to the server, with its lines; the server sends it back.
     */
    public static void deleteSent(Context context, Total receipt) {
        ItemLoader.deleteByAccountId(context, receipt.getIdAlias());
        dao(context).delete(receipt);
    }

    public static List<Total> findByCode(Context context, String tableCode) {
        return dao(context).queryBuilder().where(UctyDao.Properties.Kodstola.eq(tableCode)).list();
    }

    public static Total findById(Context context, long id) {
        return dao(context).load(id);
    }

    public static long insert(Context context, Total receipt) {
        return dao(context).insert(receipt);
    }

    public static void update(Context context, Total receipt) {
        dao(context).update(receipt);
    }

    public static void delete(Context context, long id) {
        dao(context).deleteByKey(id);
    }

    public static Long currentUserId() {
        return MKCasnikApplication.getCurrentUserId();
    }
}
