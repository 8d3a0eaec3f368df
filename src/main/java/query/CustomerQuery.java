/*
 * Static helpers that fetch the customer DAO from the application on each call and either list all
 * rows in the table's sort expression or run a QueryBuilder against it.
 */
package query;

import android.content.Context;

import java.util.List;

import app.model.Adresar;
import database.QueryResult;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.v1.dao.AdresarDao;

/**
 * Reads customers (ADRESAR) from the local database.
 */
public class CustomerQuery {

    private static AdresarDao dao(Context context) {
        return MKCasnikApplication.getApp(context).getDaoSession().getAdresarDao();
    }

    /**
     * Null for a null id or one that is not in the table.
     */
    public static Adresar findById(Context context, Long id) {
        return dao(context).load(id);
    }

    public static List<Adresar> loadAll(Context context) {
        return dao(context).queryBuilder().orderRaw(Adresar.sortExpression).list();
    }

    public static List<Adresar> find(Context context, QueryBuilder<Adresar> query) {
        // build is package-private, which is why a search is run from this class in the same
        // package.
        return query.build(dao(context)).list();
    }

    /**
     * At most limit rows; null when none is found.
     */
    public static QueryResult<Adresar> findLimited(Context context, QueryBuilder<Adresar> query, int limit) {
        List<Adresar> items = query.build(dao(context)).limit(limit).list();
        // An empty match gives null rather than an empty result, so callers must check for it;
        // find returns an empty list instead.
        return items.isEmpty() ? null : new QueryResult<>(items);
    }
}
