/*
 * Static access to the assortment DAO: wipe the table, upsert a list in one transaction, or look
 * one row up by its code.
 */
package repository;

import android.content.Context;

import java.util.List;

import app.model.Assortment;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.v1.dao.SortimentyDao;

/**
 * The assortments (SORTIMENTY).
 */
public class AssortmentRepository {

    private static SortimentyDao dao(Context context) {
        return MKCasnikApplication.getApp(context).getDaoSession().getSortimentyDao();
    }

    public static void clear(Context context) {
        dao(context).deleteAll();
    }

    public static void replaceAll(Context context, List<Assortment> items) {
        dao(context).insertOrReplaceInTx(items);
    }

    public static Assortment findByCode(Context context, String code) {
        // Only the first row the database returns is used, and an unknown code gives null rather
        // than an exception.
        List<Assortment> assortments = dao(context).queryBuilder()
                .where(SortimentyDao.Properties.Sortiment.eq(code))
                .limit(1)
                .list();
        return assortments.isEmpty() ? null : assortments.get(0);
    }
}
