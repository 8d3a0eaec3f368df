/*
 * Parses a reconciliation reply JSON object through a JsonReader into four values: the
 * reconciliation id, its type, the result response and the per-transaction totals. Parsing happens
 * once in the constructors, and the instance only holds the results.
 */
package app.payment.response;

import app.json.JsonReader;
import app.response.PaymentSummary;
import app.response.ReconciliationType;
import app.response.ResultResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ReconciliationResponse {
    private final int poiReconciliationId;
    private final ReconciliationType reconciliationType;
    private final ResultResponse response;
    private final PaymentSummary[] transactionTotals;

    private ReconciliationResponse(int poiReconciliationId,
                                   ReconciliationType reconciliationType,
                                   ResultResponse response,
                                   PaymentSummary[] transactionTotals) {
        this.poiReconciliationId = poiReconciliationId;
        this.reconciliationType = reconciliationType;
        this.response = response;
        this.transactionTotals = transactionTotals;
    }

    private ReconciliationResponse(JsonReader in) throws JSONException {
        // Arguments are evaluated left to right, so the first failure stops parsing. org.json's
        // getInt throws JSONException when POIReconciliationID is missing or cannot be read as an
        // int.
        this(
            in.getJson().getInt("POIReconciliationID"),
            in.getKind("ReconciliationType"),
            in.getMerchant("Response"),
            in.getLines("TransactionTotals")
        );
    }

    public ReconciliationResponse(JSONObject target) throws JSONException {
        this(new JsonReader(target));
    }

    /**
     * Returns the stored array itself, so a caller's changes to its elements are seen by this
     * instance.
     */
    public PaymentSummary[] getTransactionTotals() {
        return transactionTotals;
    }
}
