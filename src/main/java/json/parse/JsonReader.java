/*
 * Wraps one JSONObject and reads typed values from it by key for the fiscal, invoice and queue
 * model classes. Plain readers such as readDecimal, readKind and readIntSet throw JSONException
 * when a key is missing or malformed. The OrNull and Optional readers return null instead, either
 * by catching that exception or by using the opt accessors of org.json. Nested objects and arrays
 * are handed to model constructors. Enum lookups route IllegalArgumentException through enumError,
 * so an unknown constant appears as JSONException.
 */
package json.parse;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import fiscal.Code;
import fiscal.Customer;
import fiscal.Detail;
import fiscal.Line;
import fiscal.Mode;
import fiscal.MerchantInfo;
import fiscal.ParseContext;
import fiscal.Settings;
import fiscal.State;
import fiscal.Unit;

import app.daldenor.model.FiscalDocument;
import app.daldenor.model.GpsLocation;
import app.daldenor.model.QueuedDocument;
import app.invoice.Invoice;

public class JsonReader {
    private JSONObject json;
    
    /**
     * SimpleDateFormat keeps mutable parse state, so each reader owns its own instance; readDate
     * parses only with this day.month.year pattern followed by 24-hour time with seconds.
     */
    private final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

    public JsonReader(JSONObject json) {
        this.json = json;
    }
    
    private Date parseDateTime(String dateTime) throws ParseException {
        return dateTimeFormat.parse(dateTime);
    }
    
    /**
     * A missing value gives null instead of an exception; a present string that does not match the
     * pattern throws ParseException, which readDate turns into JSONException.
     */
    private Date parseDateOrNull(String date) throws ParseException {
        if (date == null) {
            return null;
        }
        return parseDateTime(date);
    }

    /**
     * getJSONObject throws JSONException when the key is absent or does not hold an object;
     * readOptionalEntity relies on that to return null.
     */
    private Detail readObject(String name) throws JSONException {
        JSONObject object = json.getJSONObject(name);
        return new Detail(object);
    }
    
    private State readState(String name) throws JSONException {
        try {
            return State.valueOf(json.getString(name));
        } catch (IllegalArgumentException e) {
            throw enumError(State.class.getSimpleName(), e.getMessage());
        }
    }
    
    /**
     * The enum readers share this so that an unknown constant surfaces as JSONException with the
     * enum's simple name, and the OrNull variants need to catch only one exception type.
     */
    private JSONException enumError(String enumName, String message) {
        return new JSONException("Unknown value of " + enumName + " enum. Caused by: " + message);
    }

    public BigDecimal readDecimal(String name) throws JSONException {
        // Absent and non-numeric values both come back as null from readDecimalOrNull, so both
        // produce the same not-found error; readDecimalMap relies on this to reject a map entry
        // that is not a number.
        BigDecimal result = readDecimalOrNull(name);
        if (result == null)
            throw new JSONException("JSONObject[" + JSONObject.quote(name) + "] not found.");
        return result;
    }

    public ParseContext readKind(String name) throws JSONException {
        try {
            return ParseContext.valueOf(json.getString(name));
        } catch (IllegalArgumentException e) {
            throw enumError(ParseContext.class.getSimpleName(), e.getMessage());
        }
    }

    public Set<Integer> readIntSet(String name) throws JSONException {
        JSONArray array = json.getJSONArray(name);
        // Duplicates collapse, so [3, 3, 5] yields {3, 5}; a missing key, or an element that
        // cannot be read as a number, throws.
        Set<Integer> result = new HashSet<>(array.length());
        for (int ix = 0; ix < array.length(); ++ix) {
            result.add(array.getInt(ix));
        }
        return result;
    }

    public JSONObject getJson() {
        return json;
    }

    public Mode readMode(String name) throws JSONException {
        try {
            return Mode.valueOf(json.getString(name));
        } catch (IllegalArgumentException e) {
            throw enumError(Mode.class.getSimpleName(), e.getMessage());
        }
    }

    public Code readCode(String name) throws JSONException {
        try {
            return Code.fromString(json.getString(name));
        } catch (IllegalArgumentException e) {
            throw enumError(Code.class.getSimpleName(), e.getMessage());
        }
    }

    /**
     * Built from the double's decimal string form, so a value like 0.1 becomes exactly 0.1.
     * NaN is used to mean "absent or not a number".
     */
    public BigDecimal readDecimalOrNull(String name) {
        double d = json.optDouble(name, Double.NaN);
        // BigDecimal.valueOf goes through Double.toString, so a JSON integer 20 comes back as 20.0
        // with scale 1, which affects equals but not compareTo.
        return Double.isNaN(d) ? null : BigDecimal.valueOf(d);
    }

    public FiscalDocument readOptionalDetail(String name) throws JSONException {
        // optJSONObject gives null both for a missing key and for a non-object value, so either
        // case returns null; the local name shadows the field.
        JSONObject json = this.json.optJSONObject(name);
        if (json == null) {
            return null;
        }
        return new FiscalDocument(json);
    }

    public Settings readOptionalSettings(String name) {
        JSONObject json = this.json.optJSONObject(name);
        if (json == null) {
            return null;
        }
        return new Settings(json);
    }

    public Date readDate(String name) throws JSONException {
        try {
            // The null default of optString passes null to parseDateOrNull for a missing key, so
            // an absent date reads as null rather than as an error.
            return parseDateOrNull(json.optString(name, null));
        } catch (ParseException e) {
            throw new JSONException("Failed to parse Date value: " + e.getMessage());
        }
    }

    public Invoice readOptionalInfo(String name) throws JSONException {
        JSONObject json = this.json.optJSONObject(name);
        if (json == null) {
            return null;
        }
        return new Invoice(json);
    }

    public Line[] readNestedArray(String name) throws JSONException {
        // A missing or non-array value returns null and an empty array returns an empty array; an
        // element that is not an object makes getJSONObject throw, and the whole array is
        // abandoned.
        JSONArray array = json.optJSONArray(name);
        if (array == null) {
            return null;
        }
        Line[] result = new Line[array.length()];
        for (int ix = 0; ix < result.length; ++ix) {
            JSONObject json = array.getJSONObject(ix);
            result[ix] = new Line(json);
        }
        return result;
    }

    public ParseContext readKindOrNull(String name) {
        try {
            // A missing key (from getString) and an unknown constant (via enumError) both arrive
            // as JSONException and become null.
            return readKind(name);
        } catch (JSONException e) {
            return null;
        }
    }

    public Customer readTypeOrNull(String name) {
        try {
            // A missing key passes null to Customer.fromString; only IllegalArgumentException is
            // mapped to null, so any other exception from fromString propagates.
            return Customer.fromString(json.optString(name, null));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public GpsLocation readOptionalSummary(String name) throws JSONException {
        JSONObject json = this.json.optJSONObject(name);
        if (json == null) {
            return null;
        }
        return new GpsLocation(json);
    }
    
    public Integer readIntegerOrNull(String name) {
        // The has check separates absence from presence; optInt yields 0 for a present value that
        // is not a number.
        if (!json.has(name)) {
            return null;
        }
        return json.optInt(name);
    }

    public QueuedDocument readOptionalBlock(String name) throws JSONException {
        JSONObject json = this.json.optJSONObject(name);
        if (json == null) {
            return null;
        }
        return new QueuedDocument(json);
    }

    public MerchantInfo readOptionalUnit(String name) {
        JSONObject json = this.json.optJSONObject(name);
        if (json == null) {
            return null;
        }
        return new MerchantInfo(json);
    }

    public Map<String, BigDecimal> readDecimalMap(String name) throws JSONException {
        Map<String, BigDecimal> result = new HashMap<>();
        JSONObject json = this.json.optJSONObject(name);
        // For {"A": 20, "B": 10}, a nested reader reads each key through readDecimal, giving
        // A=20.0 and B=10.0; a single non-numeric entry throws and the map is discarded.
        if (json == null) {
            return null;
        }
        JsonReader reader = new JsonReader(json);
        for (Iterator<String> it = json.keys(); it.hasNext();) {
            String tax = it.next();
            BigDecimal value = reader.readDecimal(tax);
            result.put(tax, value);
        }
        return result;
    }

    public Detail readOptionalEntity(String name) {
        try {
            return readObject(name);
        } catch (JSONException e) {
            return null;
        }
    }

    public State readStateOrNull(String name) {
        try {
            return readState(name);
        } catch (JSONException e) {
            return null;
        }
    }

    public String readStringOrNull(String name) {
        // Uses the same presence test as readIntegerOrNull; for a present non-string value,
        // optString returns its string form.
        if (!json.has(name)) {
            return null;
        }
        return json.optString(name);
    }

    public Unit[] readUnitArray(String name) throws JSONException {
        JSONArray array = json.optJSONArray(name);
        if (array == null) {
            return null;
        }
        Unit[] result = new Unit[array.length()];
        for (int ix = 0; ix < result.length; ++ix) {
            JSONObject json = array.getJSONObject(ix);
            result[ix] = new Unit(json);
        }
        return result;
    }
}
