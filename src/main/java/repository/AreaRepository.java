package repository;

import android.content.Context;

import java.util.List;

import app.model.MealCode;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.v1.dao.JedalnyListokKodyDao;

/**
 * The lunch menu codes (JEDALNY_LISTOK_KODY).
 */
public class AreaRepository {

    private static JedalnyListokKodyDao dao(Context context) {
        return MKCasnikApplication.getApp(context).getDaoSession().getJedalnyListokKodyDao();
    }

    public static void clear(Context context) {
        dao(context).deleteAll();
    }

    public static void replaceAll(Context context, List<MealCode> items) {
        dao(context).insertOrReplaceInTx(items);
    }
}
