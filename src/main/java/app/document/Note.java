/*
 * Wraps one block of text for printing as an internal device document.
 */
package app.document;

public class Note {

    private final String text;


    public Note(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
