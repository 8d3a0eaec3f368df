/*
 * Delivers the text right away, with no delay, when the field's last character is a newline; the
 * trim in consume removes that newline.
 */
package textwatch;

import android.text.Editable;

class LineEndWatcher extends InputWatcher {
    private final TextCallback listener;

    LineEndWatcher(TextCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onText(TextSnapshot textSnapshot) {
        Editable text = textSnapshot.getText();

        // The length check prevents charAt(-1) on an empty field.
        if (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
            textSnapshot.consume(listener);
        }
    }
}
