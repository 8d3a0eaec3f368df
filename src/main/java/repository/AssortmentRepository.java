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
}
