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

    private static UctyPohybyDao dao(Context context) {
        return MKCasnikApplication.getApp(context).getDaoSession().getUctyPohybyDao();
    }

    /**
     * The lines of the bill with the given local id, in their order.
     */
    public static List<Movement> loadByKey(Context context, Long accountId) {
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
        if (movements != null) {
            dao(context).insertOrReplaceInTx(movements);
        }
    }
}
