/*
 * Lists the table rows whose area column equals the given code exactly; an unknown code gives an
 * empty list.
 */
package app.data;

import android.content.Context;

import java.util.List;

import app.model.AccountCode;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.v1.dao.UctyKodyDao;

/**
 * The tables (UCTY_KODY) of an area.
 */
public class TableLoader {

    public static List<AccountCode> loadTables(Context context, String areaCode) {
        return MKCasnikApplication.getApp(context).getDaoSession().getUctyKodyDao().queryBuilder()
                .where(UctyKodyDao.Properties.Priestor.eq(areaCode))
                .list();
    }
}
