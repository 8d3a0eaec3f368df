/*
 * Implements DaldenorApi by turning Invoice, Receipt and Note objects into ordered lists of
 * FiscalCommand, handing them to the FiscalExecutor and reading results back from the device. Each
 * document builder begins with a UidCommand, contains one OpenCommand and ends with
 * CloseCommand(deviceId). sendInvoice and sendPayment push their list with sendFirstReady and read
 * the stored document back through queryDocument(String). The lastDocumentId field is written by
 * those two methods and read by fetchLastReceipt. sendInvoice, sendPayment, checkConnection and
 * queryDocument(Note) close the link in a finally block, while the other device calls leave it
 * open.
 */
package app.fiscal;

import app.document.Invoice;
import app.document.Note;
import app.document.PaymentRequest;
import app.document.Receipt;
import app.invoice.InvoiceState;
import app.invoice.InvoiceSummary;
import app.model2.ValidationMessages;
import util.values.ValueUtils;
import app.receipt.ReceiptType;
import app.receipt.PaymentEntry;
import app.receipt.PaymentMethod;
import app.receipt.ReceiptInfo;
import common.Pair;

import daldenor.DaldenorApi;
import daldenor.DaldenorException;

import field.ModelMeta;
import field.ObjectField;
import field.TextField;

import fiscal.errors.FiscalCommand;
import fiscal.errors.FiscalExecutor;
import fiscal.errors.FiscalResponse;

import fiscal.receipt.TextFormatter;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class FiscalDevice
implements DaldenorApi {

	private final FiscalExecutor link;
	/**
	 * Decodes the device's response bytes in splitResponse and queryDocument.
	 */
	private final Charset charset;
	private final TextFormatter formatter;

	/**
	 * Used only as the argument of each CloseCommand.
	 */
	private final int deviceId;
	/**
	 * Passed to every command built for invoices, receipts and payments.
	 */
	private final int operatorId;
	/**
	 * Passed to status, day report, document info, location and internal text-print commands.
	 */
	private final int sessionId;

	/**
	 * Null until sendInvoice or sendPayment runs. It is assigned before sending, so it holds the
	 * attempted document's id even when the send throws.
	 */
	private String lastDocumentId;


	public FiscalDevice(FiscalExecutor link, Charset charset, TextFormatter formatter, int deviceId, int operatorId, int sessionId) {
		this.link = link;
		this.charset = charset;
		this.formatter = formatter;
		this.deviceId = deviceId;
		this.operatorId = operatorId;
		this.sessionId = sessionId;
	}


	/**
	 * Concatenates the commands of each payment in list order, four or five per payment. A null
	 * list throws and an empty list adds nothing.
	 */
	private List<FiscalCommand> buildPayments(List<PaymentEntry> payments) {
		ArrayList<FiscalCommand> result = new ArrayList<>(payments.size() * 4);
		for (PaymentEntry payment : payments) {
			addPayment(result, payment);
		}
		return result;
	}


	private List<FiscalCommand> buildQueryLines(Note body) {
		List<FiscalCommand> result = new ArrayList<>();

		// The uid is the current time in milliseconds, so separate prints get distinct ids unless
		// they fall in the same millisecond.
		String uid = Long.toString(System.currentTimeMillis());
		result.add(new FiscalCommand.UidCommand(uid, sessionId));
		result.add(new FiscalCommand.OpenCommand(FiscalCommand.ReceiptType.INTERNAL, sessionId));
		result.addAll(toTextLines(body.getText(), sessionId));
		result.add(new FiscalCommand.CloseCommand(deviceId));
		
		return result;
	}


	private ModelMeta fetchStatus()
	throws DaldenorException {

		// Parsing the status after the error check still matters: malformed data raises
		// DaldenorException -10004 instead of returning normally.
		FiscalCommand.StatusCommand query = new FiscalCommand.StatusCommand(sessionId);
		FiscalResponse response = link.send(query);

		ModelMeta error = findError(response);
		if (error != null) {
			return error;
		}

		InvoiceState status = parseStatus(response);
		return placeholderResult(status);
	}


	private List<FiscalCommand> toTextLines(String text, int deviceType) {
		List<FiscalCommand> result = new ArrayList<>();
		// Tabs, commas and carriage returns become spaces before splitting on line feeds, and each
		// line is trimmed. For example, "A,B\r\n  C" becomes the lines "A B" and "C". Trailing
		// empty lines are dropped by split, but inner empty lines produce empty TextCommands. The
		// text must not be null.
		text = text.replaceAll("[\t,\r]", " ");
		String[] lines = text.split("\n");
		for (String line : lines) {
			line = line.trim();
			result.add(new FiscalCommand.TextCommand(line, deviceType));
		}
		return result;
	}


	private List<FiscalCommand> buildReceiptLines(Receipt receipt) {
		List<FiscalCommand> commands = new ArrayList<>();

		commands.add(new FiscalCommand.UidCommand(receipt.getId(), operatorId));

		// The sign of the amount selects both the OpenCommand type and the header text.
		boolean negative = ValueUtils.isNegative(receipt.getAmount());
		FiscalCommand.ReceiptType headerType = negative
				? FiscalCommand.ReceiptType.WITHDRAWAL
				: FiscalCommand.ReceiptType.DEPOSIT;
		String headerText = negative ? "Výber" : "Vklad";

		commands.add(new FiscalCommand.OpenCommand(headerType, operatorId));
		commands.add(new FiscalCommand.TextCommand(formatter.center("", '-'), operatorId));
		commands.add(new FiscalCommand.TextCommand(headerText, operatorId));
		commands.add(new FiscalCommand.TextCommand(receipt.getDescription(), operatorId));
		// The amount is printed with Double.toString, so 12.5 appears as "12.5" justified against
		// the label.
		commands.add(new FiscalCommand.TextCommand(formatter.justify("Suma:", Double.toString(receipt.getAmount())), operatorId));
		commands.add(new FiscalCommand.DocumentSumCommand(receipt.getAmount(), operatorId));
		commands.add(new FiscalCommand.TextCommand(formatter.center("", '-'), operatorId));

		List<Pair<String, Double>> items = receipt.getItems();
		// Every pair prints its label and amount under the cash payment code, whatever the pair
		// contains.
		for (int i = 0; i < items.size(); i++) {
			Pair<String, Double> currency = items.get(i);
			commands.add(new FiscalCommand.OldItemCommand(currency.getFirst(), operatorId));
			int paymentType = paymentTypeCode(PaymentMethod.CASH);
			commands.add(new FiscalCommand.IndexCommand(paymentType, operatorId));
			commands.add(new FiscalCommand.AmountCommand(currency.getSecond(), operatorId));
		}

		commands.add(new FiscalCommand.CloseCommand(deviceId));
		return commands;
	}


	private boolean parseFlag(int index, String[] fields)
	throws DaldenorException {

		// Only the value 1 counts as true. Non-numeric text raises DaldenorException -10004.
		int currentSession = parseInt(fields[index]);
		return (1 == currentSession);
	}


	private int parseInt(String value)
	throws DaldenorException {

		try {
			// Integer.valueOf rejects surrounding spaces, and a null value also raises
			// NumberFormatException, so both map to -10004.
			return Integer.valueOf(value);

		} catch (NumberFormatException e) {
			throw new DaldenorException(-10004, "Recieved data are not in expected format.", e);
		}
	}


	private String[] splitResponse(FiscalResponse response, int minimalResponseSize)
	throws DaldenorException {

		if (null == response.getData()) {
			throw new DaldenorException(-10004, "Recieved data does not contains any data.", null);
		}

		// Fields are the response's lines. split drops trailing empty lines, so callers indexing
		// fixed positions need the device to send enough lines.
		String data = new String(response.getData(), charset);
		return data.split("\n");
	}


	private ModelMeta findError(FiscalResponse response) {
		// A device message takes precedence over any data checks. A null return means the response
		// may be parsed.
		if (null != response.getMessage()) {
			return new MessageResult(response.getMessage());
		}

		// responses shorter than 9 bytes are treated as invalid
		if ((null == response.getData()) || (9 > response.getData().length)) {
			return new MessageResult("Invalid data received from fiskal pro device.");
		}

		return null;
	}


	private boolean hasDetails(ObjectField objectField) {
		// Returns false for a failure() result, because its value is null.
		return (null != objectField.getValue())
				&& ((null != objectField.getValue().getPaymentNote())
				|| null != objectField.getValue().getCustomerName());
	}


	private void addPayment(List<FiscalCommand> commands, PaymentEntry pay) {
		BigDecimal nominalAmount = pay.getAmount();

		// A zero amount has signum 0 and is therefore treated as a normal payment.
		boolean refund = (0 > nominalAmount.signum());

		FiscalCommand change = refund
				? new FiscalCommand.ForwardDirectionCommand(operatorId)
				: new FiscalCommand.BackwardDirectionCommand(operatorId);
		commands.add(change);

		commands.add(new FiscalCommand.OldItemCommand(pay.getNote(), operatorId));
		int code = paymentTypeCode(pay.getMethod());
		commands.add(new FiscalCommand.IndexCommand(code, operatorId));

		BigDecimal base = pay.getTendered();
		// Only cash refunds with a tendered value get a RoundCommand. For example, -20.00 cash
		// with 50 tendered yields ForwardDirection, the note, Index 1, Round 50.0 and Amount 20.0.
		if ((pay.getMethod() == PaymentMethod.CASH) && refund && (null != base)) {
			commands.add(new FiscalCommand.RoundCommand(base.doubleValue(), operatorId));
		}

		// The device always receives the absolute amount; direction is carried by the earlier
		// command.
		BigDecimal finalAmount = refund ? nominalAmount.negate() : nominalAmount;
		commands.add(new FiscalCommand.AmountCommand(finalAmount.doubleValue(), operatorId));
	}


	private InvoiceState parseStatus(FiscalResponse response)
	throws DaldenorException {
		int minimalFieldCount = 6;
		// Expects at least six lines: a status code, three flags, a text field and an integer.
		String[] buckets = splitResponse(response, minimalFieldCount);

		return new InvoiceState(
				InvoiceState.DocumentStatus.fromCode(parseInt(buckets[0])),
				parseFlag(1, buckets),
				parseFlag(2, buckets),
				parseFlag(3, buckets),
				buckets[4],
				parseInt(buckets[5]));
	}


	private void checkErrors(FiscalResponse exchange)
		throws DaldenorException {

		// Only codes 18 and 1 raise exceptions. A null exchange or any other code returns
		// normally.
		if ((null != exchange) && (18 == exchange.getCode())) {
			throw new DaldenorException(-30007, exchange.getMessage(), null);
		}

		if ((null != exchange) && (1 == exchange.getCode())) {
			throw new DaldenorException(-30009, exchange.getMessage(), null);
		}
	}


	private void releaseConnection() {
		link.close();
	}


	private FiscalCommand.SpecialRegulation parseRegulation(String option)
	throws DaldenorException {

		try {
			// A missing or empty option defaults to VAT_FREE. An unrecognised value becomes
			// DaldenorException -30005.
			if (null == option || option.isEmpty()) {
				return FiscalCommand.SpecialRegulation.VAT_FREE;
			}

			return FiscalCommand.SpecialRegulation.fromRawValue(option);

		} catch (IllegalArgumentException e) {
			throw new DaldenorException(-30005, "Unknown value of special regulation: " + option, e);
		}
	}


	/**
	 * Builds an ObjectField with the reason as its message and a null value.
	 */
	private ObjectField failure(String reason) {
		MessageResult error = new MessageResult(reason);
		return new ObjectField(error, null);
	}


	/**
	 * The status argument is not read. The result is always a ValidationMessages built from two
	 * nulls.
	 */
	private ModelMeta placeholderResult(InvoiceState status) {
		return new ValidationMessages(null, null);
	}


	private Integer parseCount(FiscalResponse details)
			throws DaldenorException {
		int requiredCount = 4;
		String[] buckets = splitResponse(details, requiredCount);

		// Returns the fourth line as an integer, or null when the response has fewer than four
		// lines.
		return (requiredCount <= buckets.length) ? parseInt(buckets[3]) : null;
	}


	private ObjectField queryDocument(String documentId)
	throws DaldenorException {

		// Two requests in sequence: the day report for the given id, then the current document
		// info. A message on either stops with failure().
		FiscalCommand.GetOkpCommand query = new FiscalCommand.GetOkpCommand(FiscalCommand.ReportPeriod.DAY, documentId, sessionId);
		FiscalResponse report = link.send(query);

		if (null != report.getMessage()) {
			return failure(report.getMessage());
		}

		FiscalCommand.CurrentDocumentInfoCommand info = new FiscalCommand.CurrentDocumentInfoCommand(sessionId);
		FiscalResponse details = link.send(info);

		if (null != details.getMessage()) {
			return failure(details.getMessage());
		}

		Integer sequenceId = parseCount(details);

		// the report holds two values separated by a backslash
		String data = new String(report.getData(), charset);
		// The limit of 2 keeps any further backslashes in the second part, so "A\B\C" gives
		// fiscalId "A" and sourceHash "B\C". With no backslash, sourceHash is null. split always
		// returns at least one element, so fiscalId is never null here.
		String[] buckets = data.split("\\\\", 2);

		String fiscalId = (buckets.length >= 1) ? buckets[0] : null;

		String sourceHash = (buckets.length >= 2) ? buckets[1] : null;

		InvoiceSummary summary = new InvoiceSummary(fiscalId, sourceHash, sequenceId);
		// A null message marks this result as a success.
		MessageResult error = new MessageResult(null);

		return new ObjectField(error, summary);
	}

	private List<FiscalCommand> buildPaymentSymbolLines(String variableSymbol, double totalAmount) {
		List<FiscalCommand> adjustments = new ArrayList<>(2);
		// Emits a sum, a text item "VS:" plus the symbol (for example "VS:123"), and VAT index 5.
		adjustments.add(new FiscalCommand.SumCommand(totalAmount, operatorId));
		adjustments.add(new FiscalCommand.TextItemCommand("VS:" + variableSymbol, operatorId));
		adjustments.add(new FiscalCommand.VatIndexCommand(5, operatorId));
		return adjustments;
	}



	private List<FiscalCommand> buildInvoiceLines(Invoice invoice)
	throws DaldenorException {
		List<FiscalCommand> commands = new ArrayList<>();

		// Command order: uid, optional payment reference, open, implementation id, number text,
		// variable-symbol lines, items, document sum, payments, footer text, close. With a
		// variable symbol the reference precedes the INVOICE open; without one the open type is
		// SELL.
		commands.add(new FiscalCommand.UidCommand(invoice.getHeader(), operatorId));

		FiscalCommand.OpenCommand open;

		if (null != invoice.getVariableSymbol()) {
			commands.add(new FiscalCommand.PaymentMeanReferenceCommand(invoice.getVariableSymbol(), operatorId));

			open = new FiscalCommand.OpenCommand(FiscalCommand.ReceiptType.INVOICE, operatorId);

		} else {
			open = new FiscalCommand.OpenCommand(FiscalCommand.ReceiptType.SELL, operatorId);
		}

		commands.add(open);
		commands.add(new FiscalCommand.ImplementationIdCommand(operatorId));

		if (null != invoice.getNumber()) {
			commands.addAll(toTextLines(invoice.getNumber(), operatorId));
		}

		if (null != invoice.getVariableSymbol()) {
			commands.addAll(buildPaymentSymbolLines(invoice.getVariableSymbol(), invoice.getAmount()));
		}

		if (null != invoice.getItems()) {
			commands.addAll(buildItems(invoice.getItems()));
		}
		commands.add(new FiscalCommand.DocumentSumCommand(Double.valueOf(invoice.getAmount()), operatorId));
		// Payments are not null-checked, unlike the other optional parts.
		commands.addAll(buildPayments(invoice.getPayments()));
		if (null != invoice.getFooter()) {
			commands.addAll(toTextLines(invoice.getFooter(), operatorId));
		}
		commands.add(new FiscalCommand.CloseCommand(deviceId));

		return commands;
	}


	private List<FiscalCommand> buildItemLines(ReceiptInfo item)
	throws DaldenorException {
		// DISCOUNT and SIMPLE_TEXT items have their own builders. Every other type is built as a
		// product.
		if (item.getType() == ReceiptType.DISCOUNT) {
			return buildDiscountLines(item);
		}

		if (item.getType() == ReceiptType.SIMPLE_TEXT) {
			return buildTextLines(item);
		}

		return buildProductLines(item);
	}


	private List<FiscalCommand> buildDiscountLines(ReceiptInfo item) {
		List<FiscalCommand> adjustments = new ArrayList<>(3);

		// The tax amount is negated, so a discount of 3.5 is sent as -3.5.
		adjustments.add(new FiscalCommand.AmountDiscountCommand(-item.getTaxAmount(), operatorId));
		adjustments.add(new FiscalCommand.TextDiscountCommand(item.getNumber(), operatorId));
		adjustments.add(new FiscalCommand.VatDiscountCommand(item.getPrintCount(), operatorId));

		return adjustments;
	}


	private List<FiscalCommand> buildProductLines(ReceiptInfo item) throws DaldenorException {
		List<FiscalCommand> commands = new ArrayList<>(8);

		// Always five base commands, then optional units and OldItem commands, then a special
		// regulation when getItemCount is 0, and finally the VAT index.
		commands.add(new FiscalCommand.SumCommand(item.getTaxAmount(), operatorId));
		commands.add(new FiscalCommand.UnitPriceCommand(item.getTaxBase(), operatorId));
		commands.add(new FiscalCommand.TextItemCommand(item.getNumber(), operatorId));
		commands.add(new FiscalCommand.DaldenorTypeCommand(item.getType().getCode(), operatorId));
		commands.add(new FiscalCommand.QuantityCommand(item.getTotal(), operatorId));

		if (null != item.getCashierName()) {
			commands.add(new FiscalCommand.UnitsCommand(item.getCashierName(), operatorId));
		}
		if (null != item.getSignature()) {
			commands.add(new FiscalCommand.OldItemCommand(item.getSignature(), operatorId));
		}
		if (0 == item.getItemCount()) {
			FiscalCommand.SpecialRegulation option = parseRegulation(item.getFooter());
			commands.add(new FiscalCommand.SpecialRegulationCommand(option, operatorId));
		}

		commands.add(new FiscalCommand.VatIndexCommand(item.getPrintCount(), operatorId));

		return commands;
	}


	private List<FiscalCommand> buildTextLines(ReceiptInfo item) {
		List<FiscalCommand> text = new ArrayList<>(1);
		// The text is sent as one command without the line splitting of toTextLines.
		text.add(new FiscalCommand.TextCommand(item.getNumber(), operatorId));
		return text;
	}


	private List<FiscalCommand> buildItems(List<? extends ReceiptInfo> items)
	throws DaldenorException {
		List<FiscalCommand> commands = new ArrayList<>(items.size() * 7);

		for (ReceiptInfo item : items) {
			commands.addAll(buildItemLines(item));
		}

		return commands;
	}


	private int paymentTypeCode(PaymentMethod method) {
		// CASH and any other method not listed fall to code 1.
		switch (method) {
			case CHECK:
				return 3;
				
			case CUSTOMER_CARD:
				return 4;

			case CARD:
				return 2;

			default:
				return 1;
		}
	}

	@Override
	public boolean isReady() {
		// Answers true without contacting the device.
		return true;
	}


	@Override
	public ModelMeta closeDay()
	throws DaldenorException {
		// Sends a status query; the link is not closed afterwards.
		return fetchStatus();
	}


	@Override
	public ObjectField sendInvoice(Invoice invoice)
	throws DaldenorException {
		try {
			lastDocumentId = invoice.getHeader();

			List<FiscalCommand> commands = buildInvoiceLines(invoice);
			// A null exchange is treated as success throughout this class. checkErrors turns codes
			// 18 and 1 into exceptions before the document is queried.
			FiscalResponse exchange = link.sendFirstReady(commands);

			checkErrors(exchange);
			ObjectField details = queryDocument(invoice.getHeader());

			// A non-null exchange becomes a failure only when the query returned no payment note
			// or customer name.
			if ((null != exchange) && !hasDetails(details)) {
				return failure(exchange.getMessage());
			}

			return details;
		} finally {
			releaseConnection();
		}
	}


	@Override
	public ObjectField fetchLastReceipt()
	throws DaldenorException {
		// Sends a close first, then looks up lastDocumentId, which may still be null. It fails
		// only when the exchange also carries a message.
		FiscalResponse exchange = link.send(new FiscalCommand.CloseCommand(deviceId));
		checkErrors(exchange);

		ObjectField details = queryDocument(lastDocumentId);

		if (null != exchange && !hasDetails(details) && (null != exchange.getMessage())) {
			return failure(exchange.getMessage());
		}

		return details;
	}


	@Override
	public boolean checkConnection()
	throws DaldenorException {
		try {
			FiscalCommand.StatusCommand query = new FiscalCommand.StatusCommand(sessionId);
			FiscalResponse response = link.send(query);

			ModelMeta error = findError(response);
			if (null != error) {
				return false;
			}

			// Any error response yields false. Malformed status data propagates as
			// DaldenorException -10004.
			InvoiceState status = parseStatus(response);
			return status.isOpen();
		} finally {
			releaseConnection();
		}
	}


	@Override
	public void updateCashier(PaymentRequest payment)
	throws DaldenorException {

		FiscalCommand.LocationCommand command;

		// The location is sent either as a structured address or as free text; the response is not
		// read.
		if (payment.hasAddress()) {
			command = new FiscalCommand.AddressLocationCommand(
					payment.getStreet(),
					payment.getBuildingNumber(),
					payment.getCity(),
					payment.getPostalCode(),
					payment.getRegistrationNumber(),
					sessionId);
		} else {
			command = new FiscalCommand.OtherLocationCommand(payment.getLocationText(), sessionId);
		}

		link.send(command);
	}


	@Override
	public ObjectField sendPayment(Receipt document)
	throws DaldenorException {

		try {
			lastDocumentId = document.getId();

			List<FiscalCommand> commands = buildReceiptLines(document);
			FiscalResponse exchange = link.sendFirstReady(commands);

			// Unlike sendInvoice, any non-null exchange is returned as a failure without querying
			// the device.
			return exchange != null
					? failure(exchange.getMessage())
					: queryDocument(document.getId());
		} finally {
			releaseConnection();
		}
	}


	@Override
	public ObjectField fetchReceipt(String documentId)
	throws DaldenorException {
		// Delegates directly to the report query without closing the link.
		return queryDocument(documentId);
	}


	@Override
	public TextField queryDocument(Note text)
	throws DaldenorException {
		try {
			List<FiscalCommand> commands = buildQueryLines(text);
			FiscalResponse exchange = link.sendFirstReady(commands);
			String errorMessage = exchange == null
					? null
					: exchange.getMessage();
			MessageResult error = new MessageResult(errorMessage);
			// On a non-null exchange the text is null and the message is carried; otherwise the
			// note's text is echoed with a null message.
			return exchange != null ? new TextField(error, null) : new TextField(error, text.getText());
		} finally {
			releaseConnection();
		}
	}
}
