/*
 * Reads every area row, then keeps those the given waiter may see and, when a list is given, those
 * whose name it names; findArea looks up one area by its code instead.
 */
package app.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.model.Area;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.v1.dao.UctyPriestoryDao;

/**
 * The areas (UCTY_PRIESTORY) of the restaurant.
 */
public class AreaLoader {

    /**
     * Areas the waiter may see (all of them for a null waiter), narrowed to the areas named in
     * areaList (";A;B;", empty or null for all).
     */
    public static List<Area> loadAreas(Context context, Long userId, String areaList) {
        List<Area> areas = new ArrayList<>();
        for (Area area : dao(context).loadAll()) {
            if (userId != null && !area.isVisibleFor(userId)) {
                continue;
            }
            // Names are matched with their semicolons, so ";A;B;" keeps "A" and "B" but not "AB";
            // a list without its outer semicolons, like "A;B", never matches its first or last
            // name.
            if (areaList != null && !areaList.isEmpty() && !areaList.contains(";" + area.getName() + ";")) {
                continue;
            }
            areas.add(area);
        }
        return areas;
    }

    public static Area findArea(Context context, String code) {
        return dao(context).queryBuilder().where(UctyPriestoryDao.Properties.Kodpriestoru.eq(code)).unique();
    }

    private static UctyPriestoryDao dao(Context context) {
        return MKCasnikApplication.getApp(context).getDaoSession().getUctyPriestoryDao();
    }
}
