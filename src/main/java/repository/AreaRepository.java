package repository;

import android.content.Context;

import java.util.List;

import app.model.MealCode;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.v1.dao.JedalnyListokKodyDao;

/**
 * The codes of the menu (JEDALNY_LISTOK_KODY).
 */
public class AreaRepository {

    public static MealCode findByCode(Context context, String code) {
        List<MealCode> codes = MKCasnikApplication.getApp(context).getDaoSession().getJedalnyListokKodyDao().queryBuilder()
                .where(JedalnyListokKodyDao.Properties.Kod.eq(code))
                .limit(1)
                .list();
        return codes.isEmpty() ? null : codes.get(0);
    }
}
