package store;

import android.content.Context;

import java.util.List;

import app.model.Movement;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.v1.dao.UctyPohybyDao;

/**
 * The lines (UCTY_POHYBY) of the bills.
 */
public class ItemLoader {

    /**
     * Lines whose master_id points at the given line.
     */
    public static List<Movement> findByMaster(Context context, Long masterId) {
        return MKCasnikApplication.getApp(context).getDaoSession().getUctyPohybyDao().queryBuilder()
                .where(UctyPohybyDao.Properties.Master_id.eq(masterId))
                .list();
    }
}
