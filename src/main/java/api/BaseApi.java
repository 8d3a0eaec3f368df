package api;

import app.daldenor.model.PhysicalAddress;
import app.daldenor.model.PlaceInfo;
import app.daldenor.model.PrinterSettings;
import app.document.Invoice;
import app.document.Note;
import app.document.PaymentRequest;
import app.document.Receipt;
import app.invoice.InvoiceSummary;
import app.json.request.LocationRequest;
import app.json.request.LocationRequestContract;
import app.json.request.PrintDataRequest;
import app.json.request.ReceiptRequest;
import app.model.DocumentEntry;
import app.receipt.ReceiptInfo;
import fiscal.Customer;
import app.model2.ValidationMessages;
import daldenor.DaldenorApi;
import daldenor.DaldenorException;
import field.ModelMeta;
import field.ObjectField;
import field.TextField;
import json.parse.JsonProvider;
import payload.EmptyPayload;
import payload.FooterPayload;
import rest.RestClient;
import status.PrinterStatus;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An eKasa device with a REST api (PAPAYA, QR-code). Documents go to /document/receipt (a sale
 * with its items and payments), /document/cash (a deposit or withdrawal) and /print (a text);
 * each answers the fiscal result (uuid, okp, sequenceId) or its "error". The device's status is
 * /status and its location /location. A device that prints on a network printer gets its
 * settings with every request.
 */
public abstract class BaseApi implements DaldenorApi {
    private final RestClient client;
    private final PrinterSettings printer;

    public BaseApi(RestClient client, PrinterSettings printer) {
        this.client = client;
        this.printer = printer;
    }

    public abstract boolean isTemplateBased();

    protected RestClient prepare(ApiRequest<?> request) {
        if (request.printer == null) {
            request.printer = printer;
        }
        return client;
    }

    private ObjectField document(String path, JsonProvider body) throws DaldenorException {
        ApiRequest<ObjectField> request = new ApiRequest<ObjectField>(path, body, null) {
            @Override
            protected ObjectField parse(JSONObject object) {
                ValidationMessages meta = new ValidationMessages(object);
                if (meta.getMessage() != null) {
                    return new ObjectField(meta, null);
                }
                return new ObjectField(meta, new InvoiceSummary(object.optString("okp", null),
                        object.optString("uuid", null), object.optInt("sequenceId")));
            }
        };
        return request.execute(prepare(request));
    }

    public ObjectField printInvoice(Invoice invoice) throws DaldenorException {
        List<DocumentEntry> entries = new ArrayList<>();
        for (ReceiptInfo item : invoice.getItems()) {
            entries.add(new DocumentEntry(item));
        }
        Customer type = invoice.getVariableSymbol() != null ? Customer.UHRADA_FAKTURY : Customer.PLATOBNY_DOKLAD;
        return document("/document/receipt", new ReceiptRequest(invoice.getNumber(), invoice.getFooter(), type,
                invoice.getAmount(), entries, invoice.getHeader(), invoice.getVariableSymbol(), null, null,
                invoice.getPayments(), false));
    }

    public ObjectField printReceipt(Receipt receipt) throws DaldenorException {
        return submitFooter(new FooterPayload(receipt.getId(), receipt.getAmount(), receipt.getDescription()));
    }

    public ObjectField submitFooter(FooterPayload footer) throws DaldenorException {
        return document("/document/cash", footer);
    }

    public ObjectField printLine(String line) throws DaldenorException {
        return document("/print", new PrintDataRequest(line, false));
    }

    public TextField printNote(Note note) throws DaldenorException {
        ObjectField printed = document("/print", new PrintDataRequest(note.getText(), false));
        return new TextField(printed.getMeta(), printed.getMeta().getMessage() == null ? note.getText() : null);
    }

    public void printPayment(PaymentRequest paymentRequest) throws DaldenorException {
        setLocation(new LocationRequest(buildPlaceInfo(paymentRequest)));
    }

    public void setLocation(LocationRequestContract location) throws DaldenorException {
        ApiRequest<ValidationMessages> request = new ApiRequest<ValidationMessages>("/location", location, null) {
            @Override
            protected ValidationMessages parse(JSONObject object) {
                return new ValidationMessages(object);
            }
        };
        String error = request.execute(prepare(request)).getMessage();
        if (error != null) {
            throw new DaldenorException(-30003, "Location was not accepted: " + error, null);
        }
    }

    public PlaceInfo buildPlaceInfo(PaymentRequest request) {
        if (request.hasAddress()) {
            return new PlaceInfo(new PhysicalAddress(request.getStreet(), request.getBuildingNumber(), request.getCity(),
                    request.getPostalCode(), request.getRegistrationNumber()), null, null);
        }
        return new PlaceInfo(null, null, request.getLocationText());
    }

    public boolean checkStatus() throws DaldenorException {
        ApiRequest<PrinterStatus> request = new ApiRequest<PrinterStatus>("/status", new EmptyPayload(), null) {
            @Override
            protected PrinterStatus parse(JSONObject object) {
                return new PrinterStatus(object);
            }
        };
        PrinterStatus status = request.execute(prepare(request));
        if (status.getValidation().getMessage() != null) {
            throw new DaldenorException(-30003, "Received error from printer status check: " + status.getValidation().getMessage(), null);
        }
        return status.isReady();
    }

    @Override
    public boolean isReady() {
        return false;
    }

    /**
     * The printer check: a printer that is not ready is reported as the message.
     */
    @Override
    public ModelMeta closeDay() throws DaldenorException {
        return new ValidationMessages(null, checkStatus() ? null : "Tlačiareň nie je pripravená");
    }

    @Override
    public ObjectField sendInvoice(Invoice invoice) throws DaldenorException {
        return printInvoice(invoice);
    }

    @Override
    public ObjectField fetchLastReceipt() throws DaldenorException {
        throw new DaldenorException(-10007, "Unsupported operation", null);
    }

    @Override
    public boolean checkConnection() throws DaldenorException {
        return checkStatus();
    }

    @Override
    public void updateCashier(PaymentRequest request) throws DaldenorException {
        printPayment(request);
    }

    @Override
    public ObjectField sendPayment(Receipt payment) throws DaldenorException {
        return printReceipt(payment);
    }

    @Override
    public ObjectField fetchReceipt(String reference) throws DaldenorException {
        throw new DaldenorException(-10007, "Unsupported operation", null);
    }

    @Override
    public TextField queryDocument(Note note) throws DaldenorException {
        return printNote(note);
    }
}
