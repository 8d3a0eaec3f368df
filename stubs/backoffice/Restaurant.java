package backoffice;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The back-office stand-in's own methods: databases, registration, the table download, device
 * parameters, select queries and the log upload. Works on BackOffice.data().
 */
public class Restaurant implements BackOffice.Extension {

    private JSONObject data;

    @Override
    public void install(BackOffice server) {
        data = server.data();
        server.method("GetDatabaseList", true, call -> new JSONObject()
                .put("data", new JSONObject().put("firmy", data.getJSONArray("databases"))));
        server.method("RegisterDevice", true, this::register);
        server.method("GetDataOffline", true, this::download);
        server.method("getDeviceParam", false, call -> new JSONObject()
                .put("param", data.getJSONObject("deviceParams")));
        server.method("getData", false, this::select);
        server.method("SaveLogData", false, call -> {
            synchronized (data) {
                data.getJSONArray("logs").put(call.json());
            }
            return new JSONObject();
        });
    }

    /** Refuses a database segment that names none of the server's databases. */
    private void checkDatabase(String database) throws Exception {
        JSONArray databases = data.getJSONArray("databases");
        for (int i = 0; i < databases.length(); i++) {
            if (databases.getJSONArray(i).getString(1).equals(database)) {
                return;
            }
        }
        throw new BackOffice.Refusal(-3, "Databáza " + database + " neexistuje");
    }

    /** /RegisterDevice/dev/sec[/db]/code */
    private JSONObject register(BackOffice.Call call) throws Exception {
        List<String> args = call.args;
        if (args.size() > 1) {
            checkDatabase(args.get(0));
        }
        if (!data.getString("registrationCode").equals(args.get(args.size() - 1))) {
            throw new BackOffice.Refusal(-2, "Nesprávny registračný kód");
        }
        synchronized (data) {
            data.put("registered", data.optJSONArray("registered") == null
                    ? new JSONArray().put(call.deviceId) : data.getJSONArray("registered").put(call.deviceId));
        }
        return new JSONObject();
    }

    /** /GetDataOffline/dev/sec[/db]/[debug]/tag/data/all/ */
    private JSONObject download(BackOffice.Call call) throws Exception {
        List<String> args = call.args;
        if (args.size() > 5) {
            checkDatabase(args.get(0));
        }
        String tag = args.get(args.size() - 4);
        JSONObject tables = data.getJSONObject("tables");
        if (!tables.has(tag)) {
            throw new BackOffice.Refusal(-5, "Neznáma tabuľka " + tag);
        }
        JSONObject result = new JSONObject();
        synchronized (data) {
            result.put(tag, new JSONArray(tables.getJSONArray(tag).toString()));
            if (tag.equals("sucty")) {
                result.put("suctypohyby", new JSONArray(tables.getJSONArray("suctypohyby").toString()));
            }
        }
        return new JSONObject().put("data", result);
    }

    /**
     * /getData: {"queries":[{"tablename","select":[columns],"where"}...]}. The where clause is
     * "COLUMN=value" conditions joined by AND (values may be quoted, columns may name their table);
     * the answer holds each table's selected columns of the matching rows.
     */
    private JSONObject select(BackOffice.Call call) throws Exception {
        JSONArray queries = call.json().getJSONArray("queries");
        JSONObject datasets = new JSONObject();
        synchronized (data) {
            for (int q = 0; q < queries.length(); q++) {
                JSONObject query = queries.getJSONObject(q);
                String table = query.getString("tablename");
                JSONObject source = data.getJSONObject("datasets").optJSONObject(table);
                if (source == null) {
                    source = Bills.dataset(data, table);
                }
                if (source == null) {
                    throw new BackOffice.Refusal(-5, "Neznáma tabuľka " + table);
                }
                datasets.put(table, select(source, query));
            }
        }
        return new JSONObject().put("datasets", datasets);
    }

    private static JSONObject select(JSONObject source, JSONObject query) throws JSONException {
        JSONArray fields = source.getJSONArray("fields");
        JSONArray columns = query.getJSONArray("select");
        int[] picked = new int[columns.length()];
        JSONArray names = new JSONArray();
        for (int c = 0; c < picked.length; c++) {
            picked[c] = indexOf(fields, columns.getString(c));
            names.put(fields.getString(picked[c]));
        }
        String where = query.isNull("where") ? "" : query.getString("where").trim();
        JSONArray rows = source.getJSONArray("data");
        JSONArray result = new JSONArray();
        for (int r = 0; r < rows.length(); r++) {
            JSONArray row = rows.getJSONArray(r);
            if (matches(fields, row, where)) {
                JSONArray out = new JSONArray();
                for (int index : picked) {
                    out.put(row.getString(index));
                }
                result.put(out);
            }
        }
        return new JSONObject().put("fields", names).put("data", result).put("next", false);
    }

    private static boolean matches(JSONArray fields, JSONArray row, String where) throws JSONException {
        if (where.isEmpty()) {
            return true;
        }
        for (String condition : where.split("(?i)\\s+and\\s+")) {
            String[] parts = condition.split("=", 2);
            String value = parts[1].trim().replaceAll("^'|'$", "").replace("''", "'");
            if (!row.getString(indexOf(fields, parts[0].trim())).equals(value)) {
                return false;
            }
        }
        return true;
    }

    /** A column by its name; a "table." in front of it is dropped. */
    private static int indexOf(JSONArray fields, String name) throws JSONException {
        name = name.substring(name.indexOf('.') + 1);
        for (int i = 0; i < fields.length(); i++) {
            if (fields.getString(i).equalsIgnoreCase(name)) {
                return i;
            }
        }
        throw new JSONException("no column " + name);
    }
}
