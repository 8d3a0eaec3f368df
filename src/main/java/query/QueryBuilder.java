/*
 * Holds a where condition and an optional raw ordering from one of the two factories, and turns
 * them into a greenDAO query only when a query class in this package passes a DAO to build.
 */
package query;

import java.text.Normalizer;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.WhereCondition;

/**
 * A search over one table, built without a DAO and run against one by the table's query class.
 */
public class QueryBuilder<T> {
    private final WhereCondition condition;
    private final String orderBy;

    private QueryBuilder(WhereCondition condition, String orderBy) {
        this.condition = condition;
        this.orderBy = orderBy;
    }

    /**
     * Rows whose property equals the value.
     */
    public static <T> QueryBuilder<T> byProperty(String value, Property property) {
        return new QueryBuilder<>(property.eq(value), null);
    }

    /**
     * Rows whose SQL expression over their fields contains the search (SQLite's LIKE, which ignores
     * the case of ASCII letters). With ascii the search loses its accents first, for an expression
     * over the ASCII columns; with ordered the rows are sorted by the expression.
     */
    public static <T> QueryBuilder<T> byFields(String search, String expression, boolean ascii, boolean ordered) {
        // NFD splits an accented letter into its base and a mark, and removing marks leaves the
        // base: "čaj" becomes "caj", giving the pattern "%caj%".
        String text = ascii ? Normalizer.normalize(search, Normalizer.Form.NFD).replaceAll("\\p{M}", "") : search;
        // Only the outer % signs are added, so a % or _ inside the search still acts as a
        // wildcard.
        return new QueryBuilder<>(new WhereCondition.StringCondition(expression + " LIKE ?", "%" + text + "%"),
                ordered ? expression : null);
    }

    de.greenrobot.dao.query.QueryBuilder<T> build(AbstractDao<T, ?> dao) {
        // A new greenDAO builder is made on every call, so one instance can be run many times.
        de.greenrobot.dao.query.QueryBuilder<T> builder = dao.queryBuilder().where(condition);
        if (orderBy != null) {
            builder.orderRaw(orderBy);
        }
        return builder;
    }
}
