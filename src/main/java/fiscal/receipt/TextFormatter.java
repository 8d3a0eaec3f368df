/*
 * Lays out plain text for a fixed character width: it wraps lines at spaces, right-aligns a value
 * against a left label, and centres text between rim characters.
 */
package fiscal.receipt;

import java.util.regex.Pattern;

public class TextFormatter {

    private final int width;

    public TextFormatter(int width) {
        this.width = width;
    }

    /**
     * Greedy wrap in which each output line keeps a trailing space after its last word and ends in
     * a newline. With width 10, "aaaa bbbb cccc" gives "aaaa bbbb " and "cccc ". A word longer
     * than width stays whole, and if it is the first word, the empty buffer is flushed first, so
     * the output starts with an empty line.
     */
    private String wrapLine(String line) {
        if (line.length() == 0) {
            return "\n";
        }
        if (line.length() <= width) {
            return line + "\n";
        }
        String[] words = line.split(" ");
        StringBuilder allLines = new StringBuilder();
        StringBuilder trimmedLine = new StringBuilder();
        for (String word : words) {
            if (trimmedLine.length() + 1 + word.length() > width) {
                allLines.append(trimmedLine);
                allLines.append("\n");
                trimmedLine = new StringBuilder();
            }
            trimmedLine.append(word).append(" ");
        }
        if (trimmedLine.length() > 0) {
            allLines.append(trimmedLine);
        }
        allLines.append("\n");

        return allLines.toString();
    }

    public String justify(String left, String right) {
        // Space is at least 1, so over-long text still keeps one blank between the two parts. With
        // width 20, "Total" and "9.98" get 11 spaces and fill 20 characters.
        int space = width - left.length() - right.length();
        if (space < 1) space = 1;
        return left + padLeft(right, space + right.length());
    }

    public String centerWithEquals(String text) {
        return center(text, '=');
    }

    public String center(String text, char rim) {
        // Integer division: with width 20 and "ABC", 17 / 2 = 8 rims on each side give 19
        // characters. Text longer than width makes space negative, so the loop adds nothing.
        int space = (width - text.length()) / 2;
        StringBuilder sb = new StringBuilder(text);
        for (int i = 0; i < space; i++) {
            sb.insert(0, rim).append(rim);
        }
        return sb.toString();
    }

    public String padLeft(String text, int length) {
        // The %Ns format right-aligns text in N characters and returns longer text unchanged.
        return String.format("%1$" + length + "s", text);
    }

    public String wrapText(String rows) {
        StringBuilder allRows = new StringBuilder();
        // Pattern.quote makes the split literal. split drops trailing empty strings, so trailing
        // newlines add no blank lines, while inner empty lines become a bare newline and empty
        // input yields a single newline.
        String[] lines = rows.split(Pattern.quote("\n"));

        for (String line : lines) {
            allRows.append(wrapLine(line));
        }

        return allRows.toString();
    }


}
