/*
 * Extends BaseApi for a printer backend that is not template based. After an invoice, a payment
 * footer, a document query or a cashier update, it posts a setup request with hidden set to true.
 * A failed setup request is printed and swallowed, so the main call's result is still returned.
 * checkConnection reads the printer status and turns a validation message into an exception.
 */
package printer;

import api.ApiRequest;
import api.BaseApi;
import common.Pair;
import app.document.Invoice;
import app.document.Note;
import app.document.PaymentRequest;
import app.document.Receipt;
import daldenor.DaldenorException;
import app.daldenor.model.PlaceInfo;
import field.ObjectField;
import field.TextField;
import fiscal.receipt.TextFormatter;
import app.json.request.HideFrontRequest;
import app.model2.ValidationMessages;
import rest.RestClient;
import org.json.JSONException;
import org.json.JSONObject;
import payload.EmptyPayload;
import payload.FooterPayload;
import payload.LocationInfo;
import status.PrinterStatus;

public class DaldenorPrinterApi extends BaseApi {

  private TextFormatter formatter;

  public DaldenorPrinterApi(RestClient config, TextFormatter formatter) {
    super(config, null);
    this.formatter = formatter;
  }

  @Override public boolean isTemplateBased() {
    return false;
  }

  private void postSetup(final Boolean hidden) throws DaldenorException {
    // Sends HideFrontRequest to /setup after BaseApi's prepare step; the parsed ValidationMessages
    // reply is discarded.
    ApiRequest<ValidationMessages> request = new ApiRequest<ValidationMessages>("/setup", new HideFrontRequest(hidden),
      null) {
      @Override protected ValidationMessages parse(JSONObject object) {
        return new ValidationMessages(object);
      }
    };
    request.execute(prepare(request));
  }

  private void requestSetup() {
    try {
      postSetup(true);
    } catch (DaldenorException e) {
      e.printStackTrace();
    }
  }

  @Override public ObjectField sendInvoice(Invoice invoice) throws DaldenorException {
    ObjectField result = super.sendInvoice(invoice);
    // Runs only after super.sendInvoice returns; if that call throws, no setup request is sent.
    requestSetup();
    return result;
  }

  @Override public boolean checkConnection() throws DaldenorException {
    ApiRequest<PrinterStatus> request =
      new ApiRequest<PrinterStatus>("/status/printer", new EmptyPayload(), null) {
        @Override protected PrinterStatus parse(JSONObject object) throws JSONException {
          return new PrinterStatus(object);
        }
      };

    PrinterStatus status = request.execute(prepare(request));

    // A non-null validation message takes precedence over the ready flag and raises code -30003.
    String validationMessage = status.getValidation().getMessage();
    if (validationMessage != null) {
      throw new DaldenorException(-30003, "Received error from printer status check: " + validationMessage, null);
    }
    return status.isReady();
  }

  @Override public void updateCashier(PaymentRequest paymentRequest) throws DaldenorException {
    PlaceInfo loc = buildPlaceInfo(paymentRequest);
    // Copies the address, GPS and other fields of the derived place into BaseApi's location.
    super.setLocation(new LocationInfo(loc.getPhysicalAddress(),
      loc.getGps(), loc.getOther()));
    requestSetup();
  }

  @Override public ObjectField sendPayment(Receipt receipt) throws DaldenorException {
    // The footer text starts with the description, then adds one justified line per item with a
    // non-null amount; for example, item Tip with 2.5 adds a line from "Tip:" and "2.5".
    StringBuilder discountBuilder = new StringBuilder(receipt.getDescription());
    for (Pair<String, Double> item : receipt.getItems()) {
      if (item.getSecond() != null) {
        String line = formatter.justify(item.getFirst() + ":", Double.toString(item.getSecond()));
        discountBuilder.append(line);
        discountBuilder.append("\n");
      }
    }
    ObjectField result = submitFooter(new FooterPayload(receipt.getId(), receipt.getAmount(), discountBuilder.toString()));
    requestSetup();
    return result;
  }

  @Override public ObjectField fetchReceipt(String line) {
    // Always throws AssertionError, so callers must not use this method on this API.
    throw new AssertionError("Method not implemented by PapayaDaldenorApiCalls");
  }

  @Override public TextField queryDocument(Note note) throws DaldenorException {
    TextField result = super.queryDocument(note);
    requestSetup();
    return result;
  }
}
