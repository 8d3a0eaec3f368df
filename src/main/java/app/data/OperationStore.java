/*
 * Tells whether any touch operation rows are stored locally, by counting them; true for one row or
 * more.
 */
package app.data;

import android.content.Context;

import sk.belvifen.casnik.MKCasnikApplication;

/**
 * The touch operations (DOTYK_OPERACIE) downloaded from the server.
 */
public class OperationStore {

    public static boolean hasOperations(Context context) {
        return MKCasnikApplication.getApp(context).getDaoSession().getDotykOperacieDao().count() > 0;
    }
}
