/*
 * Holds only the clear and bulk insert-or-replace of touch operations; replaceAll runs in one
 * transaction, so the list is written whole or not at all.
 */
package repository;

import android.content.Context;

import java.util.List;

import app.model.TouchOperation;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.v1.dao.DotykOperacieDao;

/**
 * The touch operations (DOTYK_OPERACIE).
 */
public class TouchOperationRepository {

    private static DotykOperacieDao dao(Context context) {
        return MKCasnikApplication.getApp(context).getDaoSession().getDotykOperacieDao();
    }

    public static void clear(Context context) {
        dao(context).deleteAll();
    }

    public static void replaceAll(Context context, List<TouchOperation> items) {
        dao(context).insertOrReplaceInTx(items);
    }
}
