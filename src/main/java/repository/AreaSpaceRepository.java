/*
 * Empties or refills the area table through the DAO taken from the application per call; the two
 * run separately, so a failure between clear and replaceAll leaves the table empty.
 */
package repository;

import android.content.Context;

import java.util.List;

import app.model.Area;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.v1.dao.UctyPriestoryDao;

/**
 * The areas (UCTY_PRIESTORY).
 */
public class AreaSpaceRepository {

    private static UctyPriestoryDao dao(Context context) {
        return MKCasnikApplication.getApp(context).getDaoSession().getUctyPriestoryDao();
    }

    public static void clear(Context context) {
        dao(context).deleteAll();
    }

    public static void replaceAll(Context context, List<Area> items) {
        dao(context).insertOrReplaceInTx(items);
    }
}
