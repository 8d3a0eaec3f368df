package app.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import qualarix.OrderRecord;

import fiscal.ParseContext;
import app.response.AmountInfo;
import app.response.EmptyPayload;
import app.response.MaskedCard;
import app.response.PaymentInstrument;
import app.response.CardTransactionDetails;
import app.response.PaymentResponse;
import app.response.PaymentTotal;
import app.response.PaymentMode;
import app.response.PoiStatus;
import app.response.ReconciliationType;
import app.response.ResultResponse;
import app.response.ResultCode;
import app.response.PaymentSummary;
import app.response.TransactionType;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class used to read values of a wrapped {@link JSONObject} and convert them to domain objects.
 */
public class JsonReader {

	/**
	 * SimpleDateFormat is not thread-safe, so one reader must not parse dates from several threads
	 * at once.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());

	/**
	 * A reference to wrapped JSON object.
	 */
	private JSONObject json;

	/**
	 * Constructs a new instance of {@link JsonReader} class.
	 *
	 * @param json a {@link JSONObject} whose values will be read.
	 */
	public JsonReader(JSONObject json) {
		this.json = json;
	}

	/**
	 * Converts every object of the array to an {@link OrderRecord}.
	 *
	 * @param array a {@link JSONArray} of JSON objects.
	 * @return a list of objects.
	 */
	private List<OrderRecord> parseObjects( JSONArray array) throws JSONException {
		List<OrderRecord> objectList = new ArrayList<>(array.length());

		for (int i = 0; i < array.length(); i++) {
			JSONObject jsonObjectId = array.getJSONObject(i);
			objectList.add(new OrderRecord(jsonObjectId));
		}

		return objectList;
	}

	private JSONException unknownEnumError( String enumClassName,  String enumValue) {
		return new JSONException("Unknown value of " + enumClassName + " enum. Caused by: " + enumValue);
	}

	/**
	 * Returns null for a missing or non-numeric field, since NaN is used as the absent marker. The
	 * BigDecimal is built from the double's decimal string form, so 0.1 becomes exactly 0.1.
	 */
	private BigDecimal optDecimal(String name) {
		final double result = json.optDouble(name, Double.NaN);
		if (Double.isNaN(result)) {
			return null;
		}
		return BigDecimal.valueOf(result);
	}

	/**
	 * The format has no zone, so the last six characters are cut before parsing; for example
	 * "2020-01-02T03:04:05+01:00" is parsed as "2020-01-02T03:04:05" in the default zone. A string
	 * shorter than six characters throws StringIndexOutOfBoundsException.
	 */
	private Date parseTimestamp( String timestamp) throws ParseException {
		// strips the last six characters before parsing
		final String simpleTimestamp = timestamp.substring(0,timestamp.length() - 6);
		return dateFormat.parse(simpleTimestamp);
	}

	/**
	 * Converts JSON to a new {@link AmountInfo} instance.
	 *
	 * @param name a name of the JSON field.
	 * @return a converted object of {@link AmountInfo} type.
	 * @throws JSONException when conversion fails.
	 */
	@NonNull
	public AmountInfo getAccount( String name) throws JSONException {
		JSONObject jsonAccountInformation = json.getJSONObject(name);
		return new AmountInfo(jsonAccountInformation);
	}

	/**
	 * Throws when the field is missing or not a number, with the same message as a missing
	 * JSONObject field.
	 */
	@NonNull
	public BigDecimal getRequiredDecimal(String name) throws JSONException {
		final BigDecimal result = optDecimal(name);
		if (result == null) {
			throw new JSONException("JSONObject[" + JSONObject.quote(name) + "] not found.");
		}
		return result;
	}

	/**
	 * Converts JSON to a new {@link MaskedCard} instance.
	 *
	 * @param name a name of the JSON field.
	 * @return a converted object of {@link MaskedCard} type.
	 * @throws JSONException when conversion fails.
	 */
	@NonNull
	public MaskedCard getBilling( String name) throws JSONException {
		JSONObject jsonBillingInformation = json.getJSONObject(name);
		return new MaskedCard(jsonBillingInformation);
	}

	/**
	 * Converts JSON String to a new {@link Date} instance with {@link JsonReader#dateFormat date format}.
	 *
	 * @param name a name of the JSON field.
	 * @return a converted object of {@link Date} type.
	 * @throws JSONException when conversion fails.
	 */
	@NonNull
	public Date getDate(String  name) throws JSONException {
		// ParseException is rethrown as JSONException so callers handle a single exception type.
		try {
			return parseTimestamp(json.getString(name));
		} catch (ParseException e) {
			throw new JSONException("Failed to parse Date value: " + e.getMessage());
		}
	}

	/**
	 * Gets the wrapped {@link JSONObject}.
	 *
	 * @return a reference to the wrapped {@link JSONObject} instance.
	 */
	@NonNull
	public JSONObject getJson() {
		return json;
	}

	/**
	 * Converts JSON to a new {@link EmptyPayload} instance.
	 *
	 * @param name a name of the JSON field.
	 * @return a converted object of {@link EmptyPayload} type.
	 * @throws JSONException when conversion fails.
	 */
	@NonNull
	public EmptyPayload getCard( String name) throws JSONException {
		JSONObject jsonCardInformation = json.getJSONObject(name);
		return new EmptyPayload(jsonCardInformation);
	}

	/**
	 * Converts JSON to a new {@link PaymentInstrument} instance.
	 *
	 * @param name a name of the JSON field.
	 * @return a converted object of {@link PaymentInstrument} type.
	 * @throws JSONException when conversion fails.
	 */
	@NonNull
	public PaymentInstrument getDevice( String name) throws JSONException {
		JSONObject jsonPaymentInstrumentInformation = json.getJSONObject(name);
		return new PaymentInstrument(jsonPaymentInstrumentInformation);
	}

	/**
	 * Converts JSON to a new {@link CardTransactionDetails} instance.
	 *
	 * @param name a name of the JSON field.
	 * @return a converted object of {@link CardTransactionDetails} type.
	 * @throws JSONException when conversion fails.
	 */
	@NonNull
	public CardTransactionDetails getFee( String name) throws JSONException {
		JSONObject jsonTransactionDetails = json.getJSONObject(name);
		return new CardTransactionDetails(jsonTransactionDetails);
	}

	/**
	 * Converts JSON to a new {@link PaymentResponse} instance.
	 *
	 * @param name a name of the JSON field.
	 * @return a converted object of {@link PaymentResponse} type.
	 * @throws JSONException when conversion fails.
	 */
	@NonNull
	public PaymentResponse getGoods( String name) throws JSONException {
		JSONObject jsonTxnResponse = json.getJSONObject(name);
		return new PaymentResponse(jsonTxnResponse);
	}

	/**
	 * Finds and converts next field from wrapped JSON into a valid value of {@link PaymentMode} Enum.
	 *
	 * @param name a name of the JSON field.
	 * @return a converted object of {@link PaymentMode} Enum type.
	 * @throws JSONException when conversion fails.
	 */
	@NonNull
	public PaymentMode getStatus( String name) throws JSONException {
		try {
			// Matching is case-insensitive because the value is upper-cased first; upper-casing
			// uses the default locale.
			return PaymentMode.valueOf(json.getString(name).toUpperCase());
		} catch (IllegalArgumentException e) {
			// The error names ParseContext rather than PaymentMode.
			throw unknownEnumError(ParseContext.class.getSimpleName(), e.getMessage());
		}
	}

	/**
	 * Finds and converts next array of fields from wrapped JSON into an array of {@link PaymentTotal} objects.
	 *
	 * @param name a name of the JSON field.
	 * @return a converted object of {@link PaymentTotal} type.
	 * @throws JSONException when conversion fails.
	 */
	@NonNull
	public PaymentTotal[] getItems(String name) throws JSONException {
		// Throws if the field is missing or any element is not an object; no partial array is
		// returned.
		JSONArray jsonAdditionalAmounts = json.getJSONArray(name);
		PaymentTotal[] additionalAmounts = new PaymentTotal[jsonAdditionalAmounts.length()];

		for (int i = 0; i < jsonAdditionalAmounts.length(); i++) {

			JSONObject jsonAdditionalAmount = jsonAdditionalAmounts.getJSONObject(i);
			PaymentTotal additionalAmount = new PaymentTotal(jsonAdditionalAmount);

			additionalAmounts[i] = additionalAmount;

		}

		return additionalAmounts;
	}

	/**
	 * Converts JSON to a new {@link PoiStatus} instance.
	 *
	 * @param name a name of the JSON field.
	 * @return a converted object of {@link PoiStatus} type.
	 * @throws JSONException when conversion fails.
	 */
	@NonNull
	public PoiStatus getInvoice( String name) throws JSONException {
		JSONObject jsonPosData = json.getJSONObject(name);
		return new PoiStatus(jsonPosData);
	}

	/**
	 * Finds and converts next field from wrapped JSON into a valid value of {@link ReconciliationType} Enum.
	 *
	 * @param name a name of the JSON field.
	 * @return a converted object of {@link ReconciliationType} Enum type.
	 * @throws JSONException when conversion fails.
	 */
	@NonNull
	public ReconciliationType getKind( String name) throws JSONException {
		return ReconciliationType.fromJsonKey(json.getString(name));
	}

	/**
	 * Converts JSON to a new {@link ResultResponse} instance.
	 *
	 * @param name a name of the JSON field.
	 * @return a converted object of {@link ResultResponse} type.
	 * @throws JSONException when conversion fails.
	 */
	@NonNull
	public ResultResponse getMerchant( String name) throws JSONException {
		JSONObject jsonReversalData = json.getJSONObject(name);
		return new ResultResponse(jsonReversalData);
	}

	/**
	 * Finds and converts next field from wrapped JSON into a valid value of {@link ResultCode} Enum.
	 *
	 * @param name a name of the JSON field.
	 * @return a converted object of {@link ResultCode} Enum type.
	 * @throws JSONException when conversion fails.
	 */
	@NonNull
	public ResultCode getState( String name) throws JSONException {
		try {
			return ResultCode.valueOf(json.getString(name).toUpperCase());
		} catch (IllegalArgumentException e) {
			throw unknownEnumError(ParseContext.class.getSimpleName(), e.getMessage());
		}
	}

	/**
	 * Finds and converts next array of fields from wrapped JSON into an array of {@link PaymentSummary} objects.
	 *
	 * @param name a name of the JSON field.
	 * @return a converted object of {@link PaymentSummary} type.
	 * @throws JSONException when conversion fails.
	 */
	@NonNull
	public PaymentSummary[] getLines( String name) throws JSONException
	{
		JSONArray jsonDetailsArray = json.getJSONArray(name);
		PaymentSummary[] details = new PaymentSummary[jsonDetailsArray.length()];

		for (int i = 0; i < jsonDetailsArray.length(); i++) {

			JSONObject jsonDetails = jsonDetailsArray.getJSONObject(i);
			PaymentSummary line = new PaymentSummary(jsonDetails);

			details[i] = line;

		}

		return details;
	}

	/**
	 * Finds and converts next field from wrapped JSON into a valid value of {@link TransactionType} Enum.
	 *
	 * @param name a name of the JSON field.
	 * @return a converted object of {@link TransactionType} Enum type.
	 * @throws JSONException when conversion fails.
	 */
	@NonNull
	public TransactionType getRegion( String name) throws JSONException {
		return TransactionType.fromJsonKey(json.getString(name));
	}

	/**
	 * Converts JSON to a new instance of {@link List} of {@link OrderRecord} objects.
	 *
	 * @param name a name of the JSON field.
	 * @return a converted object of {@link List} of {@link OrderRecord} type, or null if the field is missing.
	 * @throws JSONException when conversion fails.
	 */
	@Nullable
	public List<OrderRecord> getOrders(String name) throws JSONException {
		// Unlike the other getters, a missing or non-array field gives null instead of throwing.
		JSONArray jsonArray = json.optJSONArray(name);
		if (jsonArray == null) {
			return null;
		}
		return parseObjects(jsonArray);
	}

}
