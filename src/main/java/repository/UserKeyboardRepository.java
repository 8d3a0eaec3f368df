/*
 * Deletes or bulk-writes keyboard rows through the DAO from the application; rows missing from a
 * replaceAll list survive unless clear ran before it.
 */
package repository;

import android.content.Context;

import java.util.List;

import app.model.UserKey;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.v1.dao.UzivKlavesniceDao;

/**
 * The waiters' keyboards (UZIV_KLAVESNICE).
 */
public class UserKeyboardRepository {

    private static UzivKlavesniceDao dao(Context context) {
        return MKCasnikApplication.getApp(context).getDaoSession().getUzivKlavesniceDao();
    }

    public static void clear(Context context) {
        dao(context).deleteAll();
    }

    public static void replaceAll(Context context, List<UserKey> items) {
        dao(context).insertOrReplaceInTx(items);
    }
}
