/*
 * Wraps a query's rows and hands back the same list it was given, uncopied and unchecked for null.
 */
package database;

import java.util.List;

/**
 * The rows a query found.
 */
public class QueryResult<T> {
    private final List<T> items;

    public QueryResult(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }
}
