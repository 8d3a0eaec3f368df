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
        dao(context).insertOrReplaceInTx(items);
    }

    public static List<Movement> findByAccountId(Context context, Long accountId) {
        return dao(context).queryBuilder().where(UctyPohybyDao.Properties.Ucet_id.eq(accountId)).list();
    }

    /**
     * The top lines of a bill, without the lines linked to another line.
     */
    public static List<Movement> loadMovements(Context context, Long accountId) {
        return dao(context).queryBuilder()
                .where(UctyPohybyDao.Properties.Ucet_id.eq(accountId), UctyPohybyDao.Properties.Master_id.isNull())
                .list();
    }

    public static void deleteByAccountId(Context context, Long accountId) {
        dao(context).deleteInTx(findByAccountId(context, accountId));
    }

    public static void saveAll(Context context, List<Movement> items) {
        dao(context).insertOrReplaceInTx(items);
    }

    public static void update(Context context, Movement item) {
        dao(context).update(item);
    }

    public static long insert(Context context, Movement item) {
        return dao(context).insert(item);
    }
}
