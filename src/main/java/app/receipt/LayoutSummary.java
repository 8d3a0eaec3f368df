/*
 * Immutable PaymentSummary whose four values come only from the constructor; PaymentBillJson
 * builds it from stored JSON and writes the same four values back.
 */
package app.receipt;

/**
 * Print layout of a document from the back office: two counts and the header and footer texts.
 */
public class LayoutSummary implements PaymentSummary {
    private final int lineCount;
    private final int pageCount;
    private final String label;
    private final String description;

    public LayoutSummary(int lineCount, int pageCount, String label, String description) {
        this.lineCount = lineCount;
        this.pageCount = pageCount;
        // The two texts may be null: PaymentBillJson passes null when the stored JSON lacks
        // "label" or "description".
        this.label = label;
        this.description = description;
    }

    @Override
    public int getLineCount() {
        return lineCount;
    }

    @Override
    public int getPageCount() {
        return pageCount;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getDescription() {
        return description;
    }
}
