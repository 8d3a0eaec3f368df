/*
 * Implements DaldenorApi by posting each operation as JSON to a fixed device path and reading the
 * reply into a model whose meta holds the device's messages. Every call goes through post. post
 * wraps the body and parser in an ApiRequest, runs it through prepare to add the X-Printer header
 * on template-based devices, and lets ApiRequest.execute map transport failures. document and cash
 * pair a reply's meta with its document or cash part as an ObjectField. status serves both
 * closeDay and checkConnection.
 */
package api;

import app.daldenor.model.PhysicalAddress;
import app.daldenor.model.PlaceInfo;
import app.daldenor.model.PrinterSettings;
import app.document.Invoice;
import app.document.Note;
import app.document.PaymentRequest;
import app.document.Receipt;
import app.json.request.EmptyRequest;
import app.json.request.ExternalAmountRequest;
import app.json.request.LocationRequest;
import app.json.request.LocationRequestContract;
import app.json.request.PrintDataRequest;
import app.json.request.ReceiptRequest;
import app.model2.CashPaymentModel;
import app.model2.DocumentModel;
import app.model2.LocationModel;
import app.model2.RawDataModel;
import app.model2.ValidationMessages;
import daldenor.DaldenorApi;
import daldenor.DaldenorException;
import field.ModelMeta;
import field.ObjectField;
import field.TextField;
import fiscal.Line;
import app.receipt.ReceiptInfo;
import json.parse.JsonProvider;
import payload.FooterPayload;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rest.RestClient;

/**
 * A fiscal device behind the eKasa REST API ("http://host:port/api"): documents, cash
 * transfers, notes and the location are posted as JSON and the replies carry the signed document
 * with the device's validation messages. A template-based device is sent its printer settings
 * with each call.
 */
public abstract class BaseApi implements DaldenorApi {

    private final RestClient client;
    /**
     * May be null, and then no X-Printer header is ever sent.
     */
    private final PrinterSettings printer;

    protected BaseApi(RestClient client, PrinterSettings printer) {
        this.client = client;
        this.printer = printer;
    }

    public abstract boolean isTemplateBased();

    /** The client a request goes through; a template-based device gets the printer settings. */
    protected RestClient prepare(ApiRequest<?> request) {
        // The header goes onto this request's own live map, so it applies to this request only.
        if (isTemplateBased() && printer != null) {
            request.getHeaders().put("X-Printer", jsonOf(printer));
        }
        return client;
    }

    private static String jsonOf(JsonProvider provider) {
        try {
            return provider.toJson().toString();
        } catch (JSONException e) {
            // A provider that fails to serialize still sends the header, with an empty JSON
            // object.
            return "{}";
        }
    }

    /** A reply read into its model. */
    protected interface Parser<T> {
        T parse(JSONObject object) throws JSONException;
    }

    /** Posts the body to the path on this device and reads the reply with the parser. */
    protected <T> T post(String path, JsonProvider body, Parser<T> parser) throws DaldenorException {
        // No extra headers are passed, so the request carries Content-Type plus whatever prepare
        // adds.
        ApiRequest<T> request = new ApiRequest<T>(path, body, null) {
            @Override
            protected T parse(JSONObject object) throws JSONException {
                return parser.parse(object);
            }
        };
        // prepare runs as the argument is evaluated, before execute, so its header is already on
        // the request when the client reads it.
        return request.execute(prepare(request));
    }

    private ObjectField document(String path, JsonProvider body) throws DaldenorException {
        // DocumentModel::new parses the reply object. The ObjectField keeps the model's meta and
        // its document together.
        DocumentModel model = post(path, body, DocumentModel::new);
        return new ObjectField(model.getMeta(), model.getDocument());
    }

    private ObjectField cash(String path, JsonProvider body) throws DaldenorException {
        CashPaymentModel model = post(path, body, CashPaymentModel::new);
        return new ObjectField(model.getMeta(), model.getCash());
    }

    private ModelMeta status() throws DaldenorException {
        // The body is empty, and the reply is read only for its validation messages.
        return post("/status", new EmptyRequest(), ValidationMessages::new);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public ModelMeta closeDay() throws DaldenorException {
        // This is the same /status call as checkConnection. The device's messages are returned for
        // the caller to inspect.
        return status();
    }

    @Override
    public boolean checkConnection() throws DaldenorException {
        // Reports connected only when the status reply carries no message. A failed call throws
        // instead of returning false.
        return status().getMessage() == null;
    }

    @Override
    public ObjectField sendInvoice(Invoice invoice) throws DaldenorException {
        // A null item list stays null rather than becoming an empty list, so ReceiptRequest
        // receives null.
        List<Line> entries = null;
        if (invoice.getItems() != null) {
            entries = new ArrayList<>();
            for (ReceiptInfo item : invoice.getItems()) {
                entries.add(toLine(item));
            }
        }
        // The two nulls and the trailing false are the same for every invoice. The other arguments
        // come straight from the invoice.
        ReceiptRequest body = new ReceiptRequest(invoice.getNumber(), invoice.getFooter(), invoice.getCustomer(), invoice.getAmount(),
                entries, invoice.getHeader(), invoice.getVariableSymbol(), null, null, invoice.getPayments(), false);
        return document("/receipt", body);
    }

    /** A receipt line as the eKasa document JSON holds it. */
    private static Line toLine(ReceiptInfo item) throws DaldenorException {
        try {
            // Each key takes the value of the getter beside it. The putOpt keys are omitted when
            // that value is null.
            return new Line(new JSONObject()
                    .put("type", item.getType().getCode())
                    .put("name", item.getNumber())
                    .put("unitPrice", item.getTaxBase())
                    .put("quantity", item.getTotal())
                    .put("price", item.getTaxAmount())
                    .putOpt("unit", item.getCashierName())
                    .put("vatRate", item.getItemCount())
                    .putOpt("specialRegulation", item.getFooter())
                    .putOpt("referenceDocumentId", item.getSignature()));
        } catch (JSONException e) {
            // One line that cannot be built aborts the whole invoice before anything is posted,
            // with code -30003.
            throw new DaldenorException(-30003, "Invalid receipt line: " + e.getMessage(), e);
        }
    }

    @Override
    public ObjectField fetchLastReceipt() throws DaldenorException {
        return document("/receipt/last", new EmptyRequest());
    }

    @Override
    public ObjectField fetchReceipt(String reference) throws DaldenorException {
        // Looks a receipt up by its reference, with the amount fixed at 0.
        return document("/receipt/find", new ExternalAmountRequest(reference, 0));
    }

    @Override
    public ObjectField sendPayment(Receipt payment) throws DaldenorException {
        // Posts the payment's id and amount to /cash. submitFooter posts a footer body to the same
        // path.
        return cash("/cash", new ExternalAmountRequest(payment.getId(), payment.getAmount()));
    }

    protected ObjectField submitFooter(FooterPayload footer) throws DaldenorException {
        return cash("/cash", footer);
    }

    @Override
    public TextField queryDocument(Note note) throws DaldenorException {
        // The false flag is fixed. The reply's raw data is returned as text together with its
        // meta.
        RawDataModel model = post("/print", new PrintDataRequest(note.getText(), false), RawDataModel::new);
        return new TextField(model.getMeta(), model.getRawData());
    }

    @Override
    public void updateCashier(PaymentRequest request) throws DaldenorException {
        // Goes through buildPlaceInfo, so a request with an address sends a structured address and
        // any other request sends its location text.
        setLocation(new LocationRequest(buildPlaceInfo(request)));
    }

    protected void setLocation(LocationRequestContract location) throws DaldenorException {
        // Unlike the other calls, here any message from the device counts as a failure. It becomes
        // the exception text with code -30003 and no cause.
        String error = post("/location", location, LocationModel::new).getMeta().getMessage();
        if (error != null) {
            throw new DaldenorException(-30003, error, null);
        }
    }

    /** An address when the request has one, otherwise the free text of the location. */
    protected PlaceInfo buildPlaceInfo(PaymentRequest request) {
        if (request.hasAddress()) {
            return new PlaceInfo(new PhysicalAddress(request.getStreet(), request.getBuildingNumber(), request.getCity(),
                    request.getPostalCode(), request.getRegistrationNumber()), null, null);
        }
        return new PlaceInfo(null, null, request.getLocationText());
    }
}
