package store;

import android.content.Context;

import java.util.List;

import app.model.Total;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.v1.dao.UctyDao;

/**
 * The bills (UCTY) of the tables.
 */
public class ReceiptStore {

    /**
     * Local id of the oldest bill of the table, 0 when the table has none.
     */
    public static long findFirstReceiptId(Context context, String tableCode) {
        List<Total> receipts = MKCasnikApplication.getApp(context).getDaoSession().getUctyDao().queryBuilder()
                .where(UctyDao.Properties.Kodstola.eq(tableCode))
                .orderAsc(UctyDao.Properties.Id)
                .limit(1)
                .list();
        return receipts.isEmpty() ? 0 : receipts.get(0).getId();
    }
}
