/*
 * Carries one keyboard row as an immutable value: the constructor stores every column as given and
 * the getters only return them, so a changed row means a new object. getId fulfils StatusCategory,
 * letting the row be used wherever that type is expected.
 */
package payment.entity;

import app.result.StatusCategory;

/**
 * Row of the uziv_klavesnice table: a user keyboard of columns x rows keys.
 */
public class KeyboardUser implements StatusCategory {
    private final Long id;
    private final String code;
    private final String description;
    private final int columns;
    private final int rows;
    private final String keys;
    private final int brightness;
    private final int whiteText;

    /**
     * Nothing is checked here: columns and rows are not compared with keys, and id may be null.
     */
    public KeyboardUser(Long id, String code, String description, int columns, int rows, String keys,
                        int brightness, int whiteText) {
        this.id = id;
        this.code = code;
        this.description = description;
        this.columns = columns;
        this.rows = rows;
        this.keys = keys;
        this.brightness = brightness;
        this.whiteText = whiteText;
    }

    @Override
    public Long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public int getColumns() {
        return columns;
    }

    public int getRows() {
        return rows;
    }

    public String getKeys() {
        return keys;
    }

    public int getBrightness() {
        return brightness;
    }

    public int getWhiteText() {
        return whiteText;
    }
}
