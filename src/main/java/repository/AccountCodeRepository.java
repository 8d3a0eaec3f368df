/*
 * Static helpers over the account code DAO: clear deletes every row, and replaceAll writes the
 * list in one transaction, overwriting rows with matching keys and keeping the rest, so mirroring
 * a list needs clear first.
 */
package repository;

import android.content.Context;

import java.util.List;

import app.model.AccountCode;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.v1.dao.UctyKodyDao;

/**
 * The tables (UCTY_KODY).
 */
public class AccountCodeRepository {

    private static UctyKodyDao dao(Context context) {
        return MKCasnikApplication.getApp(context).getDaoSession().getUctyKodyDao();
    }

    public static void clear(Context context) {
        dao(context).deleteAll();
    }

    public static void replaceAll(Context context, List<AccountCode> items) {
        dao(context).insertOrReplaceInTx(items);
    }
}
