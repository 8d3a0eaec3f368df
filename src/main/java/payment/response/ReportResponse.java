/*
 * Builds a report response from JSON. The base fields come from the object itself, a JsonReader
 * reads the host and terminal counters as order lists, and the customer and merchant receipts are
 * read as optional strings. Only the host counters have a getter.
 */
package payment.response;

import java.util.List;

import app.json.JsonReader;
import org.json.JSONException;
import org.json.JSONObject;
import qualarix.OrderRecord;

public class ReportResponse extends BaseResponse {

    private List<OrderRecord> hostCounters;
    private List<OrderRecord> terminalCounters;
    private String customerReceipt;
    private String merchantReceipt;

    /**
     * Routing through this private constructor lets a single JsonReader serve all four reads,
     * because no local variable can be declared before this(...).
     */
    private ReportResponse(JsonReader jsonReader) throws JSONException {
        this(
                jsonReader.getJson(),
                jsonReader.getOrders("hostCounters"),
                jsonReader.getOrders("terminalCounters"),
                jsonReader.getJson().optString("customerReceipt"),
                jsonReader.getJson().optString("merchantReceipt")
        );
    }

    public ReportResponse(JSONObject restResponse) throws JSONException {
        this(new JsonReader(restResponse));
    }

    private ReportResponse(JSONObject restResponse, List<OrderRecord> hostCounters, List<OrderRecord> terminalCounters, String customerReceipt, String merchantReceipt) throws JSONException {

        super(restResponse);

        this.hostCounters = hostCounters;
        this.terminalCounters = terminalCounters;
        this.customerReceipt = customerReceipt;
        this.merchantReceipt = merchantReceipt;
    }

    public List<OrderRecord> getHostCounters() {
        return hostCounters;
    }
}
