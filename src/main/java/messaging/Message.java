/*
 * Immutable holder of one text. Nothing checks the text, so it may be null.
 */
package messaging;

/**
 * A text a use case reports to the screen, such as the cause of a failed call.
 */
public class Message {

    private final String text;

    public Message(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
