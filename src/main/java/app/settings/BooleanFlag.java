/*
 * Immutable holder for one boolean, read through getFlag.
 */
package app.settings;

public class BooleanFlag {
    private final boolean flag;

    public BooleanFlag(final boolean value)
    {
        this.flag = value;
    }

    public boolean getFlag() {
        return flag;
    }
}
