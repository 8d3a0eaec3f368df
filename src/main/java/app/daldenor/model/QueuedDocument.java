/*
 * A queued document parsed from a JSONObject. The public constructor wraps the object in a
 * JsonReader, whose per-key reads feed a private all-fields constructor. The gps entry is read as
 * a nested location and the creation date through the reader's date helper.
 */
package app.daldenor.model;

import java.util.Date;

import json.parse.JsonReader;

import org.json.JSONException;
import org.json.JSONObject;

public class QueuedDocument {

    /**
     * These boxed Integer fields are filled by readIntegerOrNull, so they can hold null.
     */
    private final Integer id;
    private final GpsLocation gps;
    private final Date createDate;
    private final String cashRegisterCode;
    private final Integer merchantId;
    private final Integer sendingCount;

    private QueuedDocument(
            Integer id,
            GpsLocation gps,
            Date createDate,
            String cashRegisterCode,
            Integer merchantId,
            Integer sendingCount
    )
    {
        this.id = id;
        this.gps = gps;
        this.createDate = createDate;
        this.cashRegisterCode = cashRegisterCode;
        this.merchantId = merchantId;
        this.sendingCount = sendingCount;
    }

    public QueuedDocument(JSONObject json) throws JSONException {
        this(new JsonReader(json));
    }

    private QueuedDocument(final JsonReader reader) throws JSONException {
        this(reader.readIntegerOrNull("id"),
             reader.readOptionalSummary("gps"),
             reader.readDate("createDate"),
             reader.getJson().optString("cashRegisterCode"),
             reader.readIntegerOrNull("merchantId"),
             reader.readIntegerOrNull("sendingCount"));
    }
}
