/*
 * Returns every touch operation row of the local database in one list, unfiltered; OperationStore
 * counts the same rows.
 */
package app.loader;

import android.content.Context;

import java.util.List;

import app.model.TouchOperation;
import sk.belvifen.casnik.MKCasnikApplication;

/**
 * The touch operations (DOTYK_OPERACIE) of the local database.
 */
public class TouchOperationLoader {

    public static List<TouchOperation> load(Context context) {
        return MKCasnikApplication.getApp(context).getDaoSession().getDotykOperacieDao().loadAll();
    }
}
