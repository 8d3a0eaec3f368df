/*
 * Plain value holder for one keyboard grid. The keys list is kept as passed and not copied, so
 * later changes by the caller show through getKeys and getItems.
 */
package keyboard;

import java.util.List;

/**
 * A keyboard laid out in its grid: its keys, the number of keys in a row (POCET_X) and of rows
 * (POCET_Y), the brightness correction of its colours and the luminance below which its labels are
 * white.
 */
public class KeyboardPage {

    private final List<KeyItem> keys;
    private final int columnCount;
    private final int rowCount;
    private final int brightness;
    private final int luminanceThreshold;

    public KeyboardPage(List<KeyItem> keys, int columnCount, int rowCount, int brightness, int luminanceThreshold) {
        this.keys = keys;
        this.columnCount = columnCount;
        this.rowCount = rowCount;
        this.brightness = brightness;
        this.luminanceThreshold = luminanceThreshold;
    }

    public List<KeyItem> getKeys() {
        return keys;
    }

    /**
     * Returns the same list object as getKeys.
     */
    public List<KeyItem> getItems() {
        return keys;
    }

    public int getColumnCount() {
        return columnCount;
    }

    /**
     * The keys in a row, which the grid takes as its number of columns.
     */
    public int getRows() {
        // Returns the same value as getColumnCount. For example, 5 keys per row and 4 rows give 5
        // here and 4 from getColumns.
        return columnCount;
    }

    /**
     * The rows of the keyboard.
     */
    public int getColumns() {
        return rowCount;
    }

    public int getBrightness() {
        return brightness;
    }

    public int getLuminanceThreshold() {
        return luminanceThreshold;
    }
}
