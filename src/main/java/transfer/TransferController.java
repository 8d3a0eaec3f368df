/*
 * Edits a transfer through TransferFormFields that the TransferStore builds from a
 * TransferReceipt, and each setter reports whether the value really changed. The store looks up
 * two ids that are cached in TransferIds: the sale id comes from the form's amount and the
 * transfer id from its description. Both stay null until updateSaleId or updateTransferId runs,
 * and the setters never refresh them. createState passes the current fields back to the store.
 */
package transfer;

import app.receipt.ReceiptPaymentMethod;
import app.receipt.TransferFormFields;
import app.receipt.TransferKind;
import app.receipt.TransferReceipt;
import repository.TransferStore;
import sk.belvifen.daldenor.architecture.entity.TransferType;
import util.values.ValueUtils;

public class TransferController {

    private final TransferStore provider;

    private final TransferIds transferIds;

    private final TransferFormFields state;

    private TransferType transferType;

    private boolean enabled;

    /**
     * The transfer type is fixed here and is read only by isDeposit, and enabled starts true.
     */
    public TransferController(TransferStore provider, TransferReceipt transfer, TransferType transferType) {
        this.provider = provider;
        this.transferType = transferType;

        this.transferIds = new TransferIds();
        this.state = provider.toFormFields(transfer);

        this.enabled = true;
    }

    private ReceiptPaymentMethod getPaymentMethod() {
        return state.getPaymentMethod();
    }

    /**
     * Uses equals on the stored amount, so a null stored amount throws NullPointerException, while
     * a null argument simply compares unequal.
     */
    private boolean hasReference(String reference) {
        return getReference().equals(reference);
    }

    private boolean hasCategory(String category) {
        return getCategory().equals(category);
    }

    /**
     * true maps to INITIAL and false to REGULAR; if the stored kind is neither, both checks are
     * false and setInitial always writes.
     */
    private boolean isInitialFlag(boolean initial) {
        TransferKind kind = initial ? TransferKind.INITIAL : TransferKind.REGULAR;
        return state.getTransferKind() == kind;
    }

    private boolean hasMethod(ReceiptPaymentMethod method) {
        return getPaymentMethod() == method;
    }

    private boolean hasEnabled(boolean active) {
        return isEnabled() == active;
    }

    // The setters return true only when the stored value actually changes.
    private boolean setMethod(ReceiptPaymentMethod method) {
        if (!hasMethod(method)) {
            state.setPaymentMethod(method);
            return true;
        }

        return false;
    }

    public boolean updateTransferId() {
        Integer id = provider.findTransferId(state.getDescription());
        // Example: the cached transfer id is null and the lookup returns 7, so 7 is cached and
        // true is returned; a second call that again finds 7 returns false.
        if (ValueUtils.isDifferent(id, getTransferId())) {
            this.transferIds.setSecond(id);
            return true;
        }

        return false;
    }

    /**
     * The reference is the form's amount text: setReference writes the same field, and
     * updateSaleId looks it up.
     */
    public String getReference(){
        return state.getAmount();
    }

    public Integer getSaleId() {
        return transferIds.getFirst();
    }

    public String getCategory() {
        return state.getDescription();
    }

    public Integer getTransferId() {
        return transferIds.getSecond();
    }

    public boolean isCard(){
        return getPaymentMethod() == ReceiptPaymentMethod.CARD;
    }

    public boolean isCash(){
        return getPaymentMethod() == ReceiptPaymentMethod.CASH;
    }

    public boolean isCheck(){
        return getPaymentMethod() == ReceiptPaymentMethod.CHECK;
    }

    public boolean isDeposit() {
        return TransferType.DEPOSIT == transferType;
    }

    public boolean isInitial(){
        return state.getTransferKind() == TransferKind.INITIAL;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Example: with amount 10.00, setReference("10.00") returns false and changes nothing.
     * setReference("12.00") stores the new value and returns true, and the cached sale id stays
     * stale until updateSaleId runs.
     */
    public boolean setReference(String reference){
        if (!hasReference(reference)) {
            state.setAmount(reference);
            return true;
        }

        return false;
    }

    public boolean setCard(){
        return setMethod(ReceiptPaymentMethod.CARD);
    }

    public boolean setCash(){
        return setMethod(ReceiptPaymentMethod.CASH);
    }

    public boolean setCheck(){
        return setMethod(ReceiptPaymentMethod.CHECK);
    }

    /**
     * Changing the category changes the description that updateTransferId looks up, so call it
     * afterwards to refresh the cached transfer id.
     */
    public boolean setCategory(String category){
        if (!hasCategory(category)) {
            state.setDescription(category);
            return true;
        }

        return false;
    }

    public boolean setInitial(boolean initial) {
        if (!isInitialFlag(initial)) {
            state.setTransferKind(initial ? TransferKind.INITIAL : TransferKind.REGULAR);
            return true;
        }

        return false;
    }

    public boolean setEnabled(boolean enabled) {
        if (!hasEnabled(enabled)) {
            this.enabled = enabled;
            return true;
        }

        return false;
    }

    /**
     * Hands the current fields to the store's copyFields and returns its result, while the
     * controller keeps editing its own state object.
     */
    public TransferFormFields createState() {
        return provider.copyFields(state);
    }

    public boolean updateSaleId() {
        Integer id = provider.findSaleId(state.getAmount());
        if (ValueUtils.isDifferent(id, getSaleId())) {
            this.transferIds.setFirst(id);
            return true;
        }

        return false;
    }
}
