/*
 * Immutable triple of a text description, a transfer kind flag and a price breakdown, exposed
 * through getters and printed field by field by toString.
 */
package app.receipt;

public class TransferMethodAmounts {
    private final String description;
    private final TransferKind typeFlag;
    private final PriceBreakdown sums;

    /**
     * Stores all three references as given, with no null checks.
     */
    public TransferMethodAmounts(String description, TransferKind typeFlag, PriceBreakdown sums) {
        this.description = description;
        this.typeFlag = typeFlag;
        this.sums = sums;
    }

    public String getDescription() {
        return description;
    }

    public PriceBreakdown getSums() {
        return sums;
    }

    public TransferKind getTypeFlag() {
        return typeFlag;
    }

    @Override
    public String toString() {
        return "TransferMethodAmounts{" +
                "description='" + description + '\'' +
                ", typeFlag=" + typeFlag +
                ", sums=" + sums +
                '}';
    }
}
