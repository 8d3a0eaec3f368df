package app.storage;

import app.receipt.ReceiptReference;

import pos.session.PrinterSource;

/**
 * Keeps a {@link ReceiptReference} in a {@link TokenStore}.
 */
public class TokenRepository implements PrinterSource {

    private final TokenStore store;

    public TokenRepository(TokenStore store) {
        this.store = store;
    }

    /**
     * Store the passed reference.
     * To clear it, {@link #cancel()} should be used instead.
     * @param reference {@link ReceiptReference}
     */
    @Override
    public void print(ReceiptReference reference)
    {
        // Storing a reference whose value is null has the same effect as cancel.
        store.setValue(reference.getReference());
    }

    /**
     * Clear the stored reference.
     */
    @Override
    public void cancel()
    {
        store.setValue(null);
    }

    /**
     * Get the currently stored (or not) reference.
     * @return {@link ReceiptReference}
     */
    @Override
    public ReceiptReference getReceipt()
    {
        // Always returns an object, whose value is null when nothing is stored; use isPrinting to
        // find out whether a reference is stored.
        return new ReceiptReference(store.getValue());
    }

    /**
     * Check whether a reference is stored at the moment.
     * @return Reference is stored
     */
    @Override
    public boolean isPrinting()
    {
        return store.getValue() != null;
    }
}
