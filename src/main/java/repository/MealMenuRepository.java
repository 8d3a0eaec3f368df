/*
 * Clears, refills and filters the lunch menu rows, fetching the DAO from the application on each
 * call.
 */
package repository;

import android.content.Context;

import java.util.List;

import app.model.MealMenu;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.v1.dao.JedalnyListokDao;

/**
 * The lunch menu (JEDALNY_LISTOK).
 */
public class MealMenuRepository {

    private static JedalnyListokDao dao(Context context) {
        return MKCasnikApplication.getApp(context).getDaoSession().getJedalnyListokDao();
    }

    public static void clear(Context context) {
        dao(context).deleteAll();
    }

    public static void replaceAll(Context context, List<MealMenu> items) {
        dao(context).insertOrReplaceInTx(items);
    }

    /**
     * The menu rows of a session (their KOD).
     */
    public static List<MealMenu> findBySessionKey(Context context, String sessionKey) {
        // A null key is matched with IS NULL, since an equality test never matches NULL in SQL;
        // otherwise rows with that exact KOD come back.
        return dao(context).queryBuilder()
                .where(sessionKey == null ? JedalnyListokDao.Properties.Kod.isNull() : JedalnyListokDao.Properties.Kod.eq(sessionKey))
                .list();
    }
}
