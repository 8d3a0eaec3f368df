package repository;

import android.content.Context;

import java.util.List;

import app.model.PriceList;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.v1.dao.CennikRestDao;

/**
 * The price list (CENNIK_REST).
 */
public class DiscountLookup {

    public static PriceList findByPlu(Context context, Long plu) {
        return MKCasnikApplication.getApp(context).getDaoSession().getCennikRestDao().queryBuilder()
                .where(CennikRestDao.Properties.Plu.eq(plu))
                .unique();
    }

    // --- back office (server) ---

    public static void clear(Context context) {
        MKCasnikApplication.getApp(context).getDaoSession().getCennikRestDao().deleteAll();
    }

    public static void replaceAll(Context context, List<PriceList> items) {
        MKCasnikApplication.getApp(context).getDaoSession().getCennikRestDao().insertOrReplaceInTx(items);
    }
}
