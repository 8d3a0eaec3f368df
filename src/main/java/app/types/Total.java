package app.types;

/**
 * VAT rate of an item, named in the device JSON as "VAT_0", "VAT_10" and "VAT_20".
 */
public enum Total {
    _0, _10, _20;

    public static Total fromName(String name) {
        return valueOf(name.substring(name.indexOf('_')));
    }
}
