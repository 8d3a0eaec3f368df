/*
 * Printer configuration whose socket, row width and coding number are fixed at construction while
 * the character size can be set later. toJson writes all four as one flat JSON object.
 */
package app.daldenor.model;

import json.parse.JsonProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class PrinterSettings implements JsonProvider {
    private final String socket;
    private final int numberOfCharInRow;
    private final int codingNumber;
    /**
     * Stays null until setCharSize is called. Until then getCharSize returns null and toJson omits
     * the key, because putOpt skips null values.
     */
    private Integer charSize = null;

    public PrinterSettings(String socket, int numberOfCharInRow, int codingNumber) {
        this.socket = socket;
        this.numberOfCharInRow = numberOfCharInRow;
        this.codingNumber = codingNumber;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        final JSONObject json = new JSONObject();
        json.put("socket", socket);
        json.put("numberOfCharInRow", numberOfCharInRow);
        json.put("codingNumber", codingNumber);
        json.putOpt("charSize", charSize);
        return json;
    }

    public Integer getCharSize() {
        return charSize;
    }

    public int getNumberOfCharInRow() {
        return numberOfCharInRow;
    }

    public void setCharSize(int charSize) {
        this.charSize = charSize;
    }
}
