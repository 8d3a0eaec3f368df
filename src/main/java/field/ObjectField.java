/*
 * Field that pairs its parent ModelMeta, kept by BaseField, with a ReceiptMetadata value fixed at
 * construction.
 */
package field;

import app.receipt.ReceiptMetadata;

public class ObjectField extends BaseField {

    private final ReceiptMetadata value;

    public ObjectField(ModelMeta parent, ReceiptMetadata value) {
        super(parent);
        this.value = value;
    }

    public ReceiptMetadata getValue() {
        return value;
    }
}
