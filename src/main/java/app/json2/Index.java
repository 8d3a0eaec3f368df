/*
 * Immutable wrapper holding one int, read back through getValue.
 */
package app.json2;

/**
 * Indeks w liście.
 */
public class Index {
    private final int value;

    public Index(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
