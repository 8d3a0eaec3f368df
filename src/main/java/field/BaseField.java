/*
 * Holds the ModelMeta that a field belongs to, for every field subclass.
 */
package field;

public class BaseField {

    private final ModelMeta parent;

    public BaseField(ModelMeta parent) {
        this.parent = parent;
    }

    public ModelMeta getMeta() {
        return parent;
    }
}
