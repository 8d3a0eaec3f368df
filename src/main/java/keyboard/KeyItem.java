/*
 * Holds one keyboard key: its grid cell, text, colour, a function name with its parameter, linked
 * codes, a spacer flag and one-letter codes for constant and sort type. Equality and hashing use
 * only column and row. compareTo orders keys row by row, then by column, and returns 0 exactly
 * when equals holds for two keys of this class. The second set of accessors only forwards to the
 * first, so each pair of names reads and writes one field.
 */
package keyboard;

/**
 * Represents a single key of a keyboard layout.
 */
public class KeyItem implements Comparable<KeyItem> {

    private boolean autoText;
    /**
     * Keys made with the no-argument constructor start with this colour, while the spacer
     * constructors set it to null.
     */
    private String color = "#F0F0F0";
    private String functionName;
    private String functionParam;
    private String text;
    private String[] pluLinks;
    private boolean spacer;
    private String constant;
    private String sortType;
    private int column;
    private int row;

    public KeyItem() {}

    /**
     * Colour becomes null whatever the flag is, so even KeyItem(false) has no colour.
     */
    public KeyItem(boolean spacer) {
        this.spacer = spacer;
        this.color = null;
    }

    /**
     * Creates a key with predefined column and row.
     */
    public KeyItem(boolean spacer, int column, int row) {
        // Because this delegates first, the colour is null here as well.
        this(spacer);
        this.column = column;
        this.row = row;
    }

    public void setAutoText(boolean autoText) {
        this.autoText = autoText;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public void setFunctionParam(String params) {
        functionParam = params;
    }

    public void setSpacer(boolean spacer) {
        this.spacer = spacer;
    }

    public void setConstant(String constant) {
        this.constant = constant;
    }

    public void setPluLinks(String[] plulinks) {
        this.pluLinks = plulinks;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setSortType(String sort) {
        this.sortType = sort;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing classes means an instance of a subclass is never equal to a plain KeyItem.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        KeyItem that = (KeyItem) o;

        // Text, function and colour are ignored, so two different keys in the same cell count as
        // equal, and a list's contains sees them as duplicates.
        if (column != that.column) {
            return false;
        }
        return row == that.row;
    }

    @Override
    public int compareTo(KeyItem another) {
        // Row decides first: a key at column 5, row 1 sorts before one at column 1, row 2.
        if (this.row < another.getRow()) {
            return -1;
        } else if (this.row > another.getRow()) {
            return 1;
        } else if (this.column < another.getColumn()) {
            return -1;
        } else if (this.column > another.getColumn()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals; column 2, row 3 gives 31 * 2 + 3 = 65.
        int result = column;
        result = 31 * result + row;
        return result;
    }

    public String getColor() {
        return this.color;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getFunctionParam() {
        return functionParam;
    }

    public String[] getPluLinks() {
        return this.pluLinks;
    }

    public int getColumn() {
        return column;
    }

    public int getRow() {
        return this.row;
    }

    public String getText() {
        return text;
    }

    public boolean isAutoText() {
        return autoText;
    }

    public boolean isSpacer() {
        return spacer;
    }

    public boolean isAutomatic() {
        // Only the constant "A" marks a key as automatic; null or any other value gives false.
        return "A".equals(constant);
    }

    public boolean isSortPositional() {
        // A sort type of "P" or "U" makes one of these two true; null or any other value makes
        // both false.
        return "P".equals(sortType);
    }

    public boolean isSortUnordered() {
        return "U".equals(sortType);
    }

    // The names the keyboard screens use.

    public String getLabel() {
        // Each method from here forwards to a primary getter or setter and adds no logic of its
        // own.
        return getText();
    }

    public boolean isEmpty() {
        return isSpacer();
    }

    public String getType() {
        return getFunctionName();
    }

    public void setType(String type) {
        setFunctionName(type);
    }

    public String getMacroType() {
        return getFunctionName();
    }

    public String getCode() {
        return getFunctionParam();
    }

    public void setCode(String code) {
        setFunctionParam(code);
    }

    public String getMacroValue() {
        return getFunctionParam();
    }

    public boolean isMacro() {
        // Reads the autoText flag, not the function name that getMacroType returns.
        return isAutoText();
    }

    public String[] getSubItems() {
        return getPluLinks();
    }

    /**
     * The colour of the key, which the keys it opens take over.
     */
    public String getGroup() {
        // Shares the color field, so setGroup also changes what getColor returns.
        return getColor();
    }

    public void setGroup(String group) {
        setColor(group);
    }

    public boolean isByPlu() {
        return isSortPositional();
    }

    public boolean isByStorage() {
        return isSortUnordered();
    }
}
