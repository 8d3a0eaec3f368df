/*
 * Implements ModelMeta with a single message. A null message signals success in FiscalDevice.
 */
package app.fiscal;

import field.ModelMeta;

public class MessageResult
implements ModelMeta {

    private final String message;


    MessageResult(String message) {
        this.message = message;
    }


    @Override
    public String getMessage() {
        return this.message;
    }
}
