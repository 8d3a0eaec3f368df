package query;

import android.content.Context;

import app.model.Adresar;
import sk.belvifen.casnik.MKCasnikApplication;

/**
 * Customers of the address book (ADRESAR).
 */
public class CustomerQuery {

    public static Adresar findById(Context context, Long id) {
        return MKCasnikApplication.getApp(context).getDaoSession().getAdresarDao().load(id);
    }
}
