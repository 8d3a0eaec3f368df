/*
 * Static helpers that build SQL column expressions and column-name arrays.
 */
package sql;

import java.util.Map;
import java.util.Set;

public class SqlColumnUtils {

    /**
     * Example: name and NAME give aupper(name) as NAME_ASCII. Both arguments are inserted as they
     * are.
     */
    public static String asciiUpperColumn(String columnName, String column) {
        return String.format("aupper(%1$s) as %2$s_ASCII", columnName, column);
    }

    /**
     * Array order follows the set's iterator.
     */
    public static String[] toStringArray(Set<String> columns) {
        String[] arr = new String[columns.size()];
        int i = 0;
        for (String col : columns) {
            arr[i] = col;
            i++;
        }
        return arr;
    }

    /**
     * Keeps the input order. A column with no entry in the map becomes null.
     */
    public static String[] translateColumns(String[] columns, Map<String, String> translations) {
        String[] translated = new String[columns.length];
        int i = 0;
        for (String col : columns) {
            translated[i] = translations.get(col);
            i++;
        }
        return translated;
    }
}
