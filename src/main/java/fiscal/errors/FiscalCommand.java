/*
 * Builds the text commands sent to a fiscal printer. Each command becomes a wire string, encoded
 * in a caller-chosen charset, and carries an int code that FiscalExecutor passes to every send and
 * receive. The string comes from a chain of describe() overrides. BaseCommand writes the command
 * tag, ValueCommand appends its value, and TypedCommand appends a detail after that, so a typed
 * command reads tag + field letter + payload. The nested enums supply those letters and codes
 * through toString(), and no command changes after it is built.
 */
package fiscal.errors;

import java.nio.charset.Charset;

public interface FiscalCommand {

    /**
     * Passed with the encoded bytes to EnvelopeExchange.send and receive, so a reply is received
     * under the same code as its request.
     */
    int getCode();

    /**
     * When true, FiscalExecutor.sendFirstReady never returns this command's response. Of the
     * commands shown, only ImplementationIdCommand answers true.
     */
    boolean isStatusOnly();

    /**
     * Bytes of the command's describe() text in the given charset, so any non-ASCII text depends
     * on the charset the executor was built with.
     */
    byte[] encode(Charset charset);

    /**
     * Command prefixes that always lead the wire string. getWireCode() returns the string given to
     * each constant.
     */
    enum CommandTag {
        STATUS("FRSTAT"),
        INFO("FRINFO"),
        TEXT("FTEXT"),
        TEXT_CENTERED("FTXTC"),
        OPEN("FTOPEN"),
        CLOSE("FTCLOSE"),
        UID("FTUID"),
        REFERENCE_NUMBER("FTREFNR"),
        DOCUMENT_SUM("FTOTA"),
        DOCUMENT_ITEM("FITEM"),
        DOCUMENT_ITEM_DISCOUNT("FIDIS"),
        PAY("FPAY"),
        CURRENT_DOCUMENT_INFO("FTDOCINFO"),
        IMPLEMENTATION_ID("FSIMPNR"),
        LOCATION("FSGPS"),
        GET_OKP("FTEKASAGETOKP");

        private String text;

        CommandTag(String text) {
            this.text = text;
        }

        public String getWireCode() {
            return text;
        }
    }

    /**
     * Keeps the code given at construction, so subclasses only have to provide the encoding.
     */
    abstract class AbstractFiscalCommand implements FiscalCommand {

        private final int code;

        AbstractFiscalCommand(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * Commands with no payload encode to the bare tag, e.g. StatusCommand to FRSTAT and
     * CloseCommand to FTCLOSE. isStatusOnly() stays false unless a subclass overrides it.
     */
    abstract class BaseCommand extends AbstractFiscalCommand {

        final CommandTag type;

        BaseCommand(CommandTag type, int code) {
            super(code);
            this.type = type;
        }

        @Override
        public boolean isStatusOnly() {
            return false;
        }

        @Override
        public byte[] encode(Charset charset) {
            return describe().getBytes(charset);
        }

        /**
         * Each override down the hierarchy calls super first, so the tag always comes first and
         * later parts follow in class order.
         */
        public String describe() {
            return type.getWireCode();
        }
    }

    abstract class ValueCommand<T> extends BaseCommand {

        final T value;

        ValueCommand(CommandTag type, T value, int code) {
            super(type, code);
            this.value = value;
        }

        /**
         * Appends value.toString() with no separator. A null value makes this throw
         * NullPointerException.
         */
        @Override
        public String describe() {
            return super.describe() + value.toString();
        }
    }

    abstract class TypedCommand<T, R> extends ValueCommand<T> {

        final R detail;

        TypedCommand(CommandTag type, T value, R detail, int code) {
            super(type, value, code);
            this.detail = detail;
        }

        @Override
        public String describe() {
            // Appends the detail right after the value, e.g. a QuantityCommand of 2.0 gives FITEM
            // + Q + 2.0 = FITEMQ2.0. A null detail throws NullPointerException here.
            return super.describe() + detail.toString();
        }
    }

    final class StatusCommand extends BaseCommand {

        public StatusCommand(int code) {
            super(CommandTag.STATUS, code);
        }
    }

    final class CloseCommand extends BaseCommand {

        public CloseCommand(int code) {
            super(CommandTag.CLOSE, code);
        }
    }

    /**
     * Encodes as FTOPEN followed by the receipt type's number, e.g. FTOPEN2 for RETURN and FTOPEN0
     * for SELL.
     */
    final class OpenCommand extends ValueCommand<ReceiptType> {

        public OpenCommand(ReceiptType receiptType, int code) {
            super(CommandTag.OPEN, receiptType, code);
        }
    }

    final class CurrentDocumentInfoCommand extends BaseCommand {

        public CurrentDocumentInfoCommand(int code) {
            super(CommandTag.CURRENT_DOCUMENT_INFO, code);
        }
    }

    /**
     * Free text written straight after FTEXT, e.g. Hello encodes as FTEXTHello.
     */
    final class TextCommand extends ValueCommand<String> {

        public TextCommand(String text, int code) {
            super(CommandTag.TEXT, text, code);
        }
    }

    final class UidCommand extends ValueCommand<String> {

        public UidCommand(String uid, int code) {
            super(CommandTag.UID, uid, code);
        }
    }

    /**
     * The reference string follows FTREFNR with nothing in between, e.g. 123 encodes as
     * FTREFNR123.
     */
    final class ReferenceNumberCommand extends ValueCommand<String> {

        public ReferenceNumberCommand(String referenceNumber, int code) {
            super(CommandTag.REFERENCE_NUMBER, referenceNumber, code);
        }
    }

    /**
     * The Double is printed by Double.toString, so 12.5 gives FTOTA12.5, 10 gives FTOTA10.0 and
     * 1e7 gives FTOTA1.0E7.
     */
    final class DocumentSumCommand extends ValueCommand<Double> {

        public DocumentSumCommand(Double totalSum, int code) {
            super(CommandTag.DOCUMENT_SUM, totalSum, code);
        }
    }

    /**
     * toString() yields the numeric code rather than the constant name, and that number is what
     * OpenCommand writes after its tag.
     */
    enum ReceiptType {
        SELL(0),
        RETURN(2),
        INVOICE(10),
        STORNO(11),
        DEPOSIT(20),
        WITHDRAWAL(21),
        INTERNAL(30);

        private final int value;

        ReceiptType(int value) {
            this.value = value;
        }

        public String toString() {
            return Integer.toString(value);
        }
    }

    /**
     * All item lines share the FITEM tag. The ItemField letter is the value and the typed payload
     * is the detail.
     */
    abstract class ItemCommand<T> extends TypedCommand<ItemField, T> {

        ItemCommand(ItemField field, T detail, int code) {
            super(CommandTag.DOCUMENT_ITEM, field, detail, code);
        }
    }

    /**
     * Example: Milk encodes as FITEMTMilk.
     */
    final class TextItemCommand extends ItemCommand<String> {

        public TextItemCommand(String text, int code) {
            super(ItemField.TEXT, text, code);
        }
    }

    /**
     * Example: a sum of 3.5 encodes as FITEMA3.5, with Double.toString formatting.
     */
    final class SumCommand extends ItemCommand<Double> {

        public SumCommand(Double sum, int code) {
            super(ItemField.SUM, sum, code);
        }
    }

    final class QuantityCommand extends ItemCommand<Double> {

        public QuantityCommand(Double quantity, int code) {
            super(ItemField.QUANTITY, quantity, code);
        }
    }

    final class UnitsCommand extends ItemCommand<String> {

        public UnitsCommand(String units, int code) {
            super(ItemField.UNITS, units, code);
        }
    }

    final class UnitPriceCommand extends ItemCommand<Double> {

        public UnitPriceCommand(Double unitPrice, int code) {
            super(ItemField.UNIT_PRICE, unitPrice, code);
        }
    }

    /**
     * Example: VAT index 1 encodes as FITEMV1.
     */
    final class VatIndexCommand extends ItemCommand<Integer> {

        public VatIndexCommand(Integer vatIndex, int code) {
            super(ItemField.VAT_INDEX, vatIndex, code);
        }
    }

    final class OldItemCommand extends ItemCommand<String> {
        public OldItemCommand(String old, int code) {
            super(ItemField.OLD, old, code);
        }
    }

    final class DaldenorTypeCommand extends ItemCommand<String> {

        public DaldenorTypeCommand(String daldenorType, int code) {
            super(ItemField.DALDENOR_TYPE, daldenorType, code);
        }
    }

    /**
     * Writes the regulation's raw code, e.g. VAT_FREE encodes as FITEMGOOD.
     */
    class SpecialRegulationCommand extends ItemCommand<SpecialRegulation> {

        public SpecialRegulationCommand(SpecialRegulation specialRegulation, int code) {
            super(ItemField.SPECIAL_REGULATION, specialRegulation, code);
        }
    }

    /**
     * Single-letter selectors that toString() writes right after FITEM.
     */
    enum ItemField {
        CANCEL("C"),
        TEXT("T"),
        QUANTITY("Q"),
        UNIT_PRICE("P"),
        SUM("A"),
        VAT_INDEX("V"),
        NETTO("N"),
        INDEX("I"),
        BARCODE("B"),
        SERIAL_NUMBER("S"),
        UNITS("U"),
        DALDENOR_TYPE("H"),
        OLD("O"),
        SPECIAL_REGULATION("G");

        private final String text;

        ItemField(String text) {
            this.text = text;
        }

        public String toString() {
            return text;
        }
    }

    /**
     * Takes the tag as a parameter, and each subclass here passes DOCUMENT_ITEM_DISCOUNT. That
     * gives FIDIS + type letter + payload, e.g. an AmountDiscountCommand of 1.5 encodes as
     * FIDISA1.5.
     */
    abstract class DocumentItemDiscountCommand<T> extends TypedCommand<DiscountType, T> {

        DocumentItemDiscountCommand(CommandTag commandTag, DiscountType discountType, T detail, int code) {
            super(commandTag, discountType, detail, code);
        }
    }

    final class TextDiscountCommand extends DocumentItemDiscountCommand<String> {

        public TextDiscountCommand(String text, int code) {
            super(CommandTag.DOCUMENT_ITEM_DISCOUNT, DiscountType.TEXT, text, code);
        }
    }

    final class AmountDiscountCommand extends DocumentItemDiscountCommand<Double> {

        public AmountDiscountCommand(Double amount, int code) {
            super(CommandTag.DOCUMENT_ITEM_DISCOUNT, DiscountType.AMOUNT, amount, code);
        }
    }

    final class VatDiscountCommand extends DocumentItemDiscountCommand<Integer> {

        public VatDiscountCommand(Integer vatIndex, int code) {
            super(CommandTag.DOCUMENT_ITEM_DISCOUNT, DiscountType.VAT, vatIndex, code);
        }
    }

    enum DiscountType {
        TEXT("T"),
        AMOUNT("A"),
        VAT("V");

        private final String type;

        DiscountType(String type) {
            this.type = type;
        }

        public String toString() {
            return type;
        }
    }

    /**
     * Payment lines read FPAY + PayField letter + payload, e.g. an IndexCommand of 0 encodes as
     * FPAYI0.
     */
    abstract class PayCommand<T> extends TypedCommand<PayField, T> {

        PayCommand(PayField field, T detail, int code) {
            super(CommandTag.PAY, field, detail, code);
        }
    }

    final class AmountCommand extends PayCommand<Double> {

        public AmountCommand(Double amount, int code) {
            super(PayField.AMOUNT, amount, code);
        }
    }

    /**
     * Uses letter D, so a rounding of 0.02 encodes as FPAYD0.02.
     */
    final class RoundCommand extends PayCommand<Double> {

        public RoundCommand(Double amount, int code) {
            super(PayField.ROUND, amount, code);
        }
    }

    final class IndexCommand extends PayCommand<Integer> {

        public IndexCommand(Integer paymentMeanIndex, int code) {
            super(PayField.INDEX, paymentMeanIndex, code);
        }
    }

    final class PaymentMeanReferenceCommand extends PayCommand<String> {

        public PaymentMeanReferenceCommand(String reference, int code) {
            super(PayField.REFERENCE_PAYMENT_MEAN, reference, code);
        }
    }

    /**
     * Fixes the detail to 1, giving FPAYB1. BackwardDirectionCommand below fixes it to 0, giving
     * FPAYB0.
     */
    final class ForwardDirectionCommand extends PayCommand<Integer> {

        public ForwardDirectionCommand(int code) {
            super(PayField.DIRECTION, 1, code);
        }
    }

    final class BackwardDirectionCommand extends PayCommand<Integer> {

        public BackwardDirectionCommand(int code) {
            super(PayField.DIRECTION, 0, code);
        }
    }

    enum PayField {
        INDEX("I"),
        ROUND("D"),
        AMOUNT("A"),
        DIRECTION("B"),
        REFERENCE_PAYMENT_MEAN("R"),
        REFERENCE_VARIABLE_SYMBOL("C"),
        END("E");

        private final String line;

        PayField(String line) {
            this.line = line;
        }

        public String toString() {
            return line;
        }
    }

    /**
     * Sends a fixed value after FSIMPNR and reports isStatusOnly() true, so sendFirstReady moves
     * past its response even when that response has a message.
     */
    final class ImplementationIdCommand extends ValueCommand<String> {

        public ImplementationIdCommand(int code) {
            super(CommandTag.IMPLEMENTATION_ID, "2283", code);
        }

        @Override
        public boolean isStatusOnly() {
            return true;
        }
    }

    /**
     * OKP fiscal command
     */
    final class GetOkpCommand extends TypedCommand<ReportPeriod, String> {

        /**
         * Writes FTEKASAGETOKP, then the period letter, then the from string, e.g. DAY with x
         * encodes as FTEKASAGETOKPCx.
         */
        public GetOkpCommand(ReportPeriod period, String from, int code) {
            super(CommandTag.GET_OKP, period, from, code);
        }
    }

    /**
     * toString() gives the letter GetOkpCommand writes right after its tag.
     */
    enum ReportPeriod {
        DAY("C"),
        WEEK("F");

        private final String period;

        ReportPeriod(String period) {
            this.period = period;
        }

        public String toString() {
            return period;
        }
    }

    enum LocationType {
        GPS_COORDINATES("1"), ADDRESS("2"), OTHER("3");

        private final String locationType;

        LocationType(String locationType) {
            this.locationType = locationType;
        }

        @Override
        public String toString() {
            return locationType;
        }
    }

    /**
     * Joins the location type code and the location text with one backslash, e.g. an
     * OtherLocationCommand with Shop encodes as FSGPS3\Shop.
     */
    abstract class LocationCommand extends ValueCommand<String> {

        LocationCommand(LocationType type, String location, int code) {
            super(CommandTag.LOCATION, type + "\\" + location, code);
        }
    }

    final class AddressLocationCommand extends LocationCommand {

        /**
         * The five parts are joined by backslashes in this fixed order: name, street, city, postal
         * number, country code. The result is FSGPS2\ followed by those parts.
         */
        public AddressLocationCommand(String locationName, String streetWithStreetNumber, String city, String postalIndexNumber, String countryCode, int code) {
            super(LocationType.ADDRESS, locationName + "\\" + streetWithStreetNumber + "\\" + city + "\\" + postalIndexNumber + "\\" + countryCode, code);
        }
    }

    final class OtherLocationCommand extends LocationCommand {

        public OtherLocationCommand(String customLocation, int code) {
            super(LocationType.OTHER, customLocation, code);
        }
    }

    enum SpecialRegulation {
        VAT_FORWARDING("PDP"),
        VAT_FREE("OOD"),
        TRAVEL_AGENCY("CK"),
        USED_GOODS("PT"),
        ART("UD"),
        COLLECTIBLES("ZPS");

        private final String raw;

        SpecialRegulation(String raw) {
            this.raw = raw;
        }

        /**
         * Searches the constants one by one for a matching raw code, e.g. CK gives TRAVEL_AGENCY.
         * An unknown code throws IllegalArgumentException, and a null one throws
         * NullPointerException from raw.equals.
         */
        public static SpecialRegulation fromRawValue(String raw) {
            for (SpecialRegulation value : values()) {
                if (raw.equals(value.raw)) {
                    return value;
                }
            }
            throw new IllegalArgumentException("Unknown raw value of special regulation: " + raw);
        }

        @Override
        public String toString() {
            return raw;
        }
    }
}
