/*
 * Queries menu items, optionally limited to one warehouse, always ordered by ascending id.
 */
package lookup;

import android.content.Context;

import java.util.List;

import app.model.MealMenu;
import de.greenrobot.dao.query.QueryBuilder;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.v1.dao.JedalnyListokDao;

/**
 * The menu (JEDALNY_LISTOK): its items of a warehouse (SKLAD), all of them when none is given.
 */
public class MealMenuLookup {

    private static JedalnyListokDao dao(Context context) {
        return MKCasnikApplication.getApp(context).getDaoSession().getJedalnyListokDao();
    }

    private static QueryBuilder<MealMenu> ofWarehouse(Context context, String warehouse) {
        QueryBuilder<MealMenu> query = dao(context).queryBuilder();
        // A null or empty warehouse adds no condition, so items of every warehouse are returned.
        if (warehouse != null && !warehouse.isEmpty()) {
            query.where(JedalnyListokDao.Properties.Sklad.eq(warehouse));
        }
        return query.orderAsc(JedalnyListokDao.Properties.Id);
    }

    public static MealMenu findById(Context context, Long id) {
        // Loads by primary key and returns null when no row has that id.
        return dao(context).load(id);
    }

    public static List<MealMenu> findAllByGroup(Context context, String warehouse) {
        return ofWarehouse(context, warehouse).list();
    }

    public static List<MealMenu> findByCodeAndGroup(Context context, String code, String warehouse) {
        // The code condition is added to the warehouse condition, so a row must match both. More
        // than one row can come back.
        return ofWarehouse(context, warehouse).where(JedalnyListokDao.Properties.Kod.eq(code)).list();
    }
}
