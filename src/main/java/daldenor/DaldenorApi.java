package daldenor;

import app.document.Invoice;
import app.document.Note;
import app.document.PaymentRequest;
import app.document.Receipt;

import field.ModelMeta;
import field.ObjectField;
import field.TextField;

/**
 * Calls that go to the device. Each one either returns a response whose meta carries an error
 * message, or throws DaldenorException with a numeric code.
 */
public interface DaldenorApi {

    boolean isReady();

    ModelMeta closeDay() throws DaldenorException;

    ObjectField sendInvoice(Invoice invoice) throws DaldenorException;

    ObjectField fetchLastReceipt() throws DaldenorException;

    boolean checkConnection() throws DaldenorException;

    void updateCashier(PaymentRequest request) throws DaldenorException;

    ObjectField sendPayment(Receipt payment) throws DaldenorException;

    ObjectField fetchReceipt(String reference) throws DaldenorException;

    TextField queryDocument(Note note) throws DaldenorException;
}
