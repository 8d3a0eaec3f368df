/*
 * Implements DaldenorApi without any device I/O. It renders each payment, invoice or note as plain
 * text, hands the text to an optional LineListener, and returns a fixed response message. Payments
 * and invoices also get receipt metadata generated locally. The two counters seeded by the
 * constructor both advance on every createRecord call, so each sendPayment or sendInvoice moves
 * them by one and builds its codes from the date and the new values. Fetching receipts is
 * unsupported, isReady reports false and closeDay returns empty messages.
 */
package telnonex;

import common.Pair;
import app.document.Invoice;
import app.document.Note;
import app.document.PaymentRequest;
import app.document.Receipt;
import app.daldenor.model.FiscalDocument;
import app.model2.ValidationMessages;
import app.receipt.ReceiptInfo;
import app.receipt.ReceiptMetadata;
import fiscal.Customer;
import fiscal.MerchantInfo;
import app.types.Total;

import daldenor.DaldenorApi;
import daldenor.DaldenorException;

import field.ObjectField;
import field.TextField;
import field.ModelMeta;

import fiscal.receipt.TextFormatter;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import util.values.ValueUtils;

public class DaldenorEmulator implements DaldenorApi {

    /**
     * Total character width that formatColumns splits evenly among its columns.
     */
    private final int lineWidth;
    private final LineListener listener;
    private TextFormatter printer;

    /**
     * Pads to eight digits, so 42 becomes "00000042".
     */
    private static final DecimalFormat idFormat = new DecimalFormat("00000000");
    private static final DateFormat dateCompactFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
    private static final DateFormat dateFormat = new SimpleDateFormat("yy/MM/dd", Locale.US);
    private static final DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
    /**
     * Two decimals, a minus sign for negatives and US symbols, so the separator is a dot on any
     * device: 3.5 gives "3.50" and -2 gives "-2.00".
     */
    private static final DecimalFormat amountFormat = new DecimalFormat("#0.00;-#0.00", new DecimalFormatSymbols(Locale.US));

    private int receiptCounter;
    private int documentCounter;

    /**
     * The counters start at posSerialNum and receipt; the first record uses each seed plus one.
     */
    public DaldenorEmulator(int posSerialNum, int receipt, int lineWidth, LineListener listener, TextFormatter printer) {
        this.receiptCounter = posSerialNum;
        this.documentCounter = receipt;
        this.lineWidth = lineWidth;
        this.listener = listener;
        this.printer = printer;
    }

    private void appendItem(StringBuilder sb, ReceiptInfo item, Map<Total, String> vatMap) {
        BigDecimal vatBase = BigDecimal.valueOf(item.getTaxBase());
        BigDecimal quantity = BigDecimal.valueOf(item.getTotal());
        // Line amount is tax base times total: 2.5 and 4 give 10.0, printed as "10.00".
        BigDecimal amount = vatBase.multiply(quantity);

        String line = formatColumns(false,
                amountFormat.format(quantity.doubleValue()),
                amountFormat.format(vatBase.doubleValue()),
                vatMap.get(Total.fromName("VAT_" + item.getItemCount())),
                amountFormat.format(amount.doubleValue()));

        // The item number goes on its own line above the four value columns.
        sb.append(item.getNumber()).append("\n");
        sb.append(line).append("\n");
    }

    private String formatItems(List<? extends ReceiptInfo> items, Map<Total, String> vatMap) {
        // A null list gives empty text, the same as an empty one.
        if (items == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (ReceiptInfo item : items) {
            appendItem(sb, item, vatMap);
        }
        return sb.toString();
    }

    private String formatPaymentInfo(String variableSymbol, double depositAmount) {
        // Without a variable symbol the whole payment block is left out.
        if (variableSymbol == null) {
            return "";
        }
        return formatColumns(true, "Variabilny symbol:", variableSymbol) + "\n" +
                formatColumns(true, "Úhrada:", amountFormat.format(depositAmount)) + "\n";
    }

    private String formatColumns(boolean leftAlign, String... texts) {
        // Each column gets lineWidth / n - 1 characters, leaving room for one space between
        // columns. With lineWidth 32 and four columns each is "%7s", so the line is 31 characters.
        // Longer texts are not cut and widen the line.
        String lineFormat = "%" + (lineWidth / texts.length - 1) + "s";
        // only the first column follows leftAlign, the rest stay right-aligned
        String firstFormat = leftAlign ? lineFormat.replace("%", "%-") : lineFormat;
        StringBuilder sb = new StringBuilder(firstFormat);
        for (int i = 1; i < texts.length; i++) {
            sb.append(" ").append(lineFormat);
        }
        // The cast passes the varargs array as the format arguments, not as one single argument.
        return String.format(sb.toString(), (Object[]) texts);
    }

    private Map<Total, String> createVatMap() {
        Map<Total, String> map = new HashMap<>(3);
        map.put(Total._0, "0%");
        map.put(Total._10, "10%");
        map.put(Total._20, "20%");
        return map;
    }

    /**
     * Chooses text by doc.getCustomer(): a payment document shows the items, an invoice payment
     * shows the payment block, and anything else shows nothing.
     */
    private String pickDocumentText(Invoice doc, String items, String payment) {

        // Checked first because a switch on a null enum throws a NullPointerException.
        if (doc.getCustomer() == null) {
            return "";
        }
        switch (doc.getCustomer()) {
            case PLATOBNY_DOKLAD:
                return items;
            case UHRADA_FAKTURY:
                return payment;
        }
        return "";
    }

    private ReceiptMetadata createRecord(Date date) {
        // Both counters advance together, before any code is built from them.
        receiptCounter++;
        documentCounter++;
        String dateFormattedTime = dateFormat.format(date) + "-" + timeFormat.format(date);
        // Date and time, the padded receipt counter, "-000-", then the padded document counter.
        // Counters 7 and 12 give "...-00000007-000-00000012".
        String fiscalCode = dateFormattedTime + "-" + idFormat.format(receiptCounter) + "-000-" + idFormat.format(documentCounter);
        // The compact date is followed by the unpadded document counter.
        String qrCode = dateCompactFormat.format(date) + documentCounter;
        // fiscalCode fills three slots, so getPaymentNote, getCustomerName and getCashierCode all
        // return it, while getCustomerCode returns qrCode.
        return new FiscalRecord(receiptCounter, qrCode, fiscalCode, fiscalCode, fiscalCode);
    }

    private ValidationMessages createResponse() {
        return new ValidationMessages("Emulated daldenor response", null);
    }

    private void notifyListener(String text) {
        if (listener != null) {
            listener.accept(text);
        }
    }

    @Override
    public ObjectField sendPayment(Receipt sale) {
        double amount = sale.getAmount();
        // Only a positive amount counts as a deposit; zero and negative amounts count as
        // withdrawals. sign * amount keeps the printed value non-negative, so -20.0 prints as
        // "Výber" 20.0.
        boolean deposit = Double.compare(0, amount) < 0;
        String type = deposit ? "Vklad" : "Výber";
        int sign = deposit ? 1 : -1;
        String raw = printer.justify(type, Double.toString(sign * amount)) +
                "\nPopis: " + sale.getDescription() + "\nPrehľad platidiel: \n";
        StringBuilder sb = new StringBuilder(raw);
        for (Pair<String, Double> item : sale.getItems()) {
            // Entries with a null amount are left out of the summary.
            if (item.getSecond() == null) {
                continue;
            }
            sb.append(printer.justify(item.getFirst() + ":", Double.toString(item.getSecond())));
            sb.append("\n");
        }
        // The listener gets the text before the counters advance in createRecord.
        notifyListener(sb.toString());
        Date now = new Date();
        ReceiptMetadata response = createRecord(now);
        BigDecimal priceWithVat = BigDecimal.valueOf(amount);
        Customer type2 = ValueUtils.isNegative(amount) ? Customer.VYBER : Customer.VKLAD;
        // FiscalRecord always returns a boxed int, so the 0 fallback applies only to other
        // ReceiptMetadata types.
        int number = response.getSequenceNumber() == null ? 0 : response.getSequenceNumber();
        MerchantInfo vatSummary = new MerchantInfo();
        // Because of the mapping in createRecord, qrCode is the date-plus-counter code, and
        // fiscalCode, dateFormattedTime and getCustomerName are all the same fiscal code string.
        String qrCode = response.getCustomerCode();
        String fiscalCode = response.getPaymentNote();
        String dateFormattedTime = response.getCashierCode();
        // The same now value fills all three date arguments.
        FiscalDocument model = new FiscalDocument(number, vatSummary, qrCode, priceWithVat, now, now, now, fiscalCode, dateFormattedTime, response.getCustomerName(), type2);
        ValidationMessages meta = createResponse();
        return new ObjectField(meta, model);
    }

    @Override
    public ObjectField sendInvoice(Invoice doc) {

        Date now = new Date();
        // The record is created first, so the counters advance even if the formatting below
        // throws.
        ReceiptMetadata record = createRecord(now);

        Map<Total, String> vatMap = createVatMap();
        String items = formatItems(doc.getItems(), vatMap);
        // The invoice amount is shown as the Úhrada value in the payment block.
        String payment = formatPaymentInfo(doc.getVariableSymbol(), doc.getAmount());
        String content = pickDocumentText(doc, items, payment);

        // Layout: a blank line, the document number, the chosen content, the footer, then a blank
        // line.
        String message = "\n" + doc.getNumber() + "\n" +
                content + "\n" +
                doc.getFooter() + "\n\n";

        notifyListener(message);

        ValidationMessages meta = createResponse();
        // Returns the record itself, whereas sendPayment wraps the same values in a
        // FiscalDocument.
        return new ObjectField(meta, record);
    }

    @Override
    public ObjectField fetchReceipt(String qr) {
        // Unlike fetchLastReceipt this throws an Error, not DaldenorException, so callers catching
        // DaldenorException will not catch it.
        throw new AssertionError("Method not implemented by DaldenorEmulator");
    }

    @Override
    public ObjectField fetchLastReceipt() throws DaldenorException {
        // Callers get a checked DaldenorException with code -10007.
        throw new DaldenorException(-10007, "Unsupported operation", null);
    }

    @Override
    public TextField queryDocument(Note doc) {

        // The note text goes unchanged both to the listener and into the returned TextField.
        String message = doc.getText();

        notifyListener(message);

        ValidationMessages meta = createResponse();
        return new TextField(meta, message);
    }

    @Override
    public boolean isReady() {
        // Reports not ready even though checkConnection always returns true.
        return false;
    }

    @Override
    public boolean checkConnection() {
        return true;
    }

    @Override
    public void updateCashier(PaymentRequest login) {
        // intentionally blank
    }

    @Override
    public ModelMeta closeDay() {
        // Both the message and its second argument are null.
        return new ValidationMessages(null, null);
    }

    /**
     * Receives each rendered text block; the listener may be null, and notifyListener then skips
     * it.
     */
    public interface LineListener {
        void accept(String line);
    }


    /**
     * Holds the five values createRecord builds and returns them through ReceiptMetadata getters
     * with different names, for example getCustomerCode returns receiptId.
     */
    private static class FiscalRecord implements ReceiptMetadata {

        private final int number;
        private final String receiptId;
        private final String timestamp;
        private final String dateTime;
        private final String fiscalCode;

        /**
         * createRecord passes an int, which is boxed into this Integer and unboxed into the int
         * field.
         */
        FiscalRecord(Integer number, String receiptId, String timestamp, String dateTime, String fiscalCode) {
            this.number = number;
            this.receiptId = receiptId;
            this.timestamp = timestamp;
            this.dateTime = dateTime;
            this.fiscalCode = fiscalCode;
        }

        @Override
        public Integer getSequenceNumber() {
            return number;
        }

        @Override
        public String getCashierCode() {
            return fiscalCode;
        }

        @Override
        public String getCustomerName() {
            return dateTime;
        }

        @Override
        public String getCustomerCode() {
            return receiptId;
        }

        @Override
        public String getPaymentNote() {
            return timestamp;
        }
    }
}
