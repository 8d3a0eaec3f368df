/*
 * Field that carries a fixed text string next to the parent ModelMeta kept by BaseField.
 */
package field;

public class TextField extends BaseField {

    private final String text;

    public TextField(ModelMeta parent, String text) {
        super(parent);
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
