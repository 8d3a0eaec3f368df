/*
 * Static helpers over the description text table. Each call fetches the DAO afresh from the
 * application's DAO session.
 */
package lookup;

import android.content.Context;

import java.util.List;

import app.model.DescriptionText;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.v1.dao.PopisTextDao;

/**
 * The description texts (POPIS_TEXT).
 */
public class ItemLookup {

    private static PopisTextDao dao(Context context) {
        return MKCasnikApplication.getApp(context).getDaoSession().getPopisTextDao();
    }

    public static void clear(Context context) {
        dao(context).deleteAll();
    }

    public static void replaceAll(Context context, List<DescriptionText> items) {
        // Inserts in one transaction and replaces rows whose key already exists. Rows not in the
        // list stay, so call clear first for a full replacement.
        dao(context).insertOrReplaceInTx(items);
    }

    public static DescriptionText findDescriptionText(Context context, String code) {
        return dao(context).queryBuilder()
                .where(PopisTextDao.Properties.Kod.eq(code))
                .unique();
    }
}
