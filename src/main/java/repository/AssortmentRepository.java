package repository;

import android.content.Context;

import java.util.List;

import app.model.Assortment;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.v1.dao.SortimentyDao;

/**
 * The assortments (SORTIMENTY) of the price list.
 */
public class AssortmentRepository {

    public static Assortment findByCode(Context context, String code) {
        List<Assortment> assortments = MKCasnikApplication.getApp(context).getDaoSession().getSortimentyDao().queryBuilder()
                .where(SortimentyDao.Properties.Sortiment.eq(code))
                .limit(1)
                .list();
        return assortments.isEmpty() ? null : assortments.get(0);
    }
}
