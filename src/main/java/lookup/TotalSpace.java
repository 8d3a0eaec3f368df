/*
 * Looks up a keyboard row by its code through the application's DAO session.
 */
package lookup;

import android.content.Context;

import java.util.List;

import app.model.UserKey;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.v1.dao.UzivKlavesniceDao;

/**
 * The waiters' keyboards (UZIV_KLAVESNICE).
 */
public class TotalSpace {

    /**
     * The keyboard with the given code, null when there is none.
     */
    public static UserKey findKeyboard(Context context, String code) {
        // The query is limited to one row and sets no order, so with duplicate codes you get
        // whichever row the database returns first.
        List<UserKey> keys = MKCasnikApplication.getApp(context).getDaoSession().getUzivKlavesniceDao().queryBuilder()
                .where(UzivKlavesniceDao.Properties.Kod.eq(code))
                .limit(1)
                .list();
        return keys.isEmpty() ? null : keys.get(0);
    }
}
