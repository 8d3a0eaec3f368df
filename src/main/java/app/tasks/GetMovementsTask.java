/*
 * Reads rows of table sresttlacpohybykuch in state 'V' through one paged select and turns each row
 * into a private MovementEntry. The select can be narrowed by the cash register and area given at
 * construction. createEmptyObject, getQueries and countItems are the overrides it supplies to
 * SyncTaskBase, and prepare is left empty.
 */
package app.tasks;

import app.json3.BaseEntity;
import app.error2.AppInfo;
import java.util.List;
import query.PagedSelectQuery;
import query.SelectQuery;
import sync.SyncTaskBase;

public class GetMovementsTask extends SyncTaskBase {

    private String cashRegisterId;

    private String area;

    public GetMovementsTask(AppInfo appInfo, String deviceId, String cashRegisterId, String area) {
        super(appInfo, deviceId);

        this.cashRegisterId = cashRegisterId;
        this.area = area;
    }

    @Override
    protected <T extends BaseEntity> T createEmptyObject(String type) {
        // Only this one table name is accepted, and any other type throws IllegalStateException;
        // the cast to T is unchecked.
        if (!"sresttlacpohybykuch".equals(type)) {
            throw new IllegalStateException("Unsupported data type requested in getEmptyObject() method.");
        }
        return (T) new MovementEntry();
    }

    @Override
    protected void prepare() {

    }

    // Movements in state 'V', optionally limited to one cash register and one area.
    @Override
    protected SelectQuery[] getQueries() {
        // cashRegisterId is trimmed and parsed as a long, so it enters the SQL as a bare number,
        // and non-numeric text throws NumberFormatException; area is quoted by toSqlLiteral.
        // Example: " 12 " and A'1 give STAV = 'V'  AND POKLADNIK = 12 AND PRIESTOR = 'A''1'.
        String condition = "sresttlacpohybykuch.STAV = 'V' "
                + (cashRegisterId != null ? " AND POKLADNIK = " + Long.parseLong(cashRegisterId.trim()) : " ")
                + (area != null ? " AND PRIESTOR = " + toSqlLiteral(area) : " ");

        return new SelectQuery[] {new PagedSelectQuery("sresttlacpohybykuch", columns, condition, null, false, false,
                0,0)};
    }

    @Override
    protected <T extends BaseEntity> int countItems(List<T> objects, String sourceType) {
        return objects.size();
    }

    /**
     * Doubles each backslash and each single quote, then wraps the result in single quotes, so
     * a\b'c becomes 'a\\b''c'.
     */
    private static String toSqlLiteral(String value) {
        return "'" + value.replace("\\", "\\\\").replace("'", "''") + "'";
    }

    private static class MovementEntry extends BaseEntity {

        private Long id;

        private Long cashRegisterNumber;

        private String area;

        private String area2;

        private String state;

        @Override
        protected void onPair(String fieldName, String value) {
            switch (fieldName) {
                case "ID":
                    this.id = Long.parseLong(value);
                    break;
                case "POKLADNIK":
                    this.cashRegisterNumber = Long.parseLong(value);
                    break;
                case "PRIESTOR":
                    this.area = value;
                    break;
                case "PRIESTOR2":
                    this.area2 = value;
                    break;
                case "STAV":
                    this.state = value;
                    break;
                default:
                    break;
            }
        }
    }

    private static final String[] columns = new String[] {
            "sresttlacpohybykuch.ID",
            "sresttlacdoklady.POKLADNIK",
            "suctykody.PRIESTOR",
            "suctykody.PRIESTOR2",
            "sresttlacpohybykuch.STAV" };
}
