package keyboard;

import android.content.Context;
import android.util.Log;

import app.model.MealMenu;
import app.model.PriceList;
import app.model.UserKey;

import util.MathUtils;
import util.ValueParser;

import repository.DiscountLookup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shared static state: setAutoKeys must run before buildLayout or insertAutoKeys, and
 * insertAutoKeys also reads currentPage.
 */
public class KeyboardDefaults {
    public static KeyboardPage currentPage;
    public static int pageIndex;
    public static List<KeyItem> autoKeys;
    public static List<Integer> autoKeyPositions;

    /**
     * Adds a spacer to the given keys.
     */
    private static void addSpacer(List<KeyItem> keyItems) {
        keyItems.add(new KeyItem(true));
    }

    /**
     * Adds a spacer with predefined column and row.
     */
    private static void addPositionedSpacer(List<KeyItem> keyItems, int row, int column) {
        keyItems.add(new KeyItem(true, column, row));
    }

    /**
     * Returns null when the product has no price list entry; createProductKeys skips such keys.
     */
    private static KeyItem createProductKey(Context context, MealMenu product, String color) {

        // Products without a price list entry get no key.
        PriceList itemPrice = DiscountLookup.findByPlu(context, product.getIdAlias());
        if (itemPrice == null) {
            return null;
        }

        String text = buildKeyText(product, itemPrice);

        KeyItem pluKey = new KeyItem();
        pluKey.setSpacer(false);
        pluKey.setFunctionName("listok_id");
        // Product keys are looked up by product id, while item keys use the price list's idAlias.
        pluKey.setFunctionParam(Long.toString(product.getId()));
        pluKey.setText(text);
        pluKey.setColor(color);

        return pluKey;
    }

    /**
     * Creates corresponding key from provided item. Key text comprises only of item's code.
     * Function name and param used to search for item.
     */
    private static KeyItem createItemKey(PriceList itemPrice, String color) {
        if (itemPrice == null) {
            Log.w("KeyboardUtils", "Null item cannot be processed to Key");
            return null;
        }
        String text = itemPrice.getCode();
        KeyItem pluKey = new KeyItem();
        pluKey.setSpacer(false);
        pluKey.setFunctionName("plu");
        pluKey.setFunctionParam("" + itemPrice.getIdAlias());
        pluKey.setText(text);
        pluKey.setColor(color);
        return pluKey;
    }

    /**
     * Creates keyboard key title based on provided {@link MealMenu} and {@link PriceList}.
     *
     * @return String representation of key title.
     */
    private static String buildKeyText(MealMenu product, PriceList itemPrice) {
        // Builds "[count] price code" by inserting at the front in reverse order; e.g. count 2,
        // code "17" and a zero price give "[2] 17".
        StringBuilder keyTextBuilder = new StringBuilder(itemPrice.getCode());

        String group = formatGroupCode(product);
        String price = formatPrice(product);

        if (!price.isEmpty()) {
            keyTextBuilder.insert(0, " ");
            keyTextBuilder.insert(0, price);
        }

        if (!group.isEmpty()) {
            keyTextBuilder.insert(0, " ");
            keyTextBuilder.insert(0, group);
        }

        return keyTextBuilder.toString();
    }

    public static List<KeyItem> createItemKeys(Context context, List<PriceList> items, String fontColor) {
        List<KeyItem> itemsArray = new ArrayList<>(items.size());

        for (PriceList item : items) {
            itemsArray.add(createItemKey(item, fontColor));
        }

        // A trailing spacer is always appended, so empty input yields a single spacer.
        addSpacer(itemsArray);
        return itemsArray;
    }

    public static List<KeyItem> createProductKeys(Context context, List<MealMenu> products, String fontColor) {
        List<KeyItem> pluArray = new ArrayList<>(products.size());
        for (MealMenu product : products) {

            // Spacers move the key to its position in the layout.
            for (int i = 0; i < product.getPosition(); i++) {
                addSpacer(pluArray);
            }
            KeyItem key = createProductKey(context, product, fontColor);
            if (key != null) {
                pluArray.add(key);
            }
        }

        addSpacer(pluArray);
        return pluArray;
    }

    /**
     * Filters given keys to match provided column and row constraints and fills them
     * with spacers.
     */
    private static List<KeyItem> layoutKeys(int column, int row, List<KeyItem> keys) {
        // Expects keys sorted by row, then column. Walks the grid row by row, emitting a matching
        // key or a spacer for each cell. Keys outside the grid are dropped without advancing the
        // column. Once the keys run out, the remaining cells get no spacers. E.g. 2 columns, 1
        // row, one key at column 2 gives spacer, key, then the final spacer.
        List<KeyItem> res = new ArrayList<>(keys.size());

        int keyIndex = 0;
        int currentRow = 1;
        int currentCol = 1;

        for (; currentRow <= row; currentRow++) {
            for (currentCol = 1; currentCol <= column && keyIndex != keys.size(); currentCol++) {
                KeyItem key = keys.get(keyIndex);

                // keys don't fit into grid, skip them
                if (key.getColumn() > column || key.getRow() > row) {
                    keyIndex++;
                    currentCol--;
                    continue;
                }

                // key belongs to the current position
                if (key.getColumn() == currentCol && key.getRow() == currentRow) {
                    res.add(key);
                    keyIndex++;
                    continue;
                }

                // we don't have key for current position, so insert spacer
                addPositionedSpacer(res, currentRow, currentCol);
            }
        }

        // Always appended, positioned one row past the last grid row.
        addPositionedSpacer(res, currentRow, currentCol);
        return res;
    }

    /**
     * Replaces any previous lists; positions are indices into the page's key list, recorded in
     * ascending order.
     */
    public static void setAutoKeys(KeyboardPage page) {
        autoKeys = new ArrayList<>();
        autoKeyPositions = new ArrayList<>();

        for (int i = 0; i < page.getKeys().size(); i++) {
            KeyItem item = page.getKeys().get(i);
            if (item.isAutomatic()) {
                autoKeys.add(item);
                autoKeyPositions.add(i);
            }
        }
    }

    /**
     * Creates formatted group count, returns empty string if {@link MealMenu} has not
     * been provided or its count is zero.
     */
    private static String formatGroupCode(MealMenu product) {
        if (product == null || product.getCount() == 0) {
            return "";
        } else {
            return "[" + product.getCount() + "]";
        }
    }

    /**
     * Converts string representation of keyboard into list of {@link KeyItem}
     * objects, one per line. Returns empty list if string is empty.
     */
    private static List<KeyItem> parseKeys(String keyValues) {
        List<KeyItem> res = new ArrayList<>();

        int start = 0;
        while (start < keyValues.length()) {
            // Lines end at "\n"; a trailing "\r" is removed by the trim in parseKey.
            int end = keyValues.indexOf("\n", start);
            if (end == -1) {
                end = keyValues.length();
            }
            KeyItem key = parseKey(keyValues.substring(start, end));
            if (key != null) {
                res.add(key);
            }
            start = end + 1;
        }

        return res;
    }

    /**
     * Formats the product price into correct string format. Returns empty
     * string for a missing product or a zero price.
     *
     * @return Price as string
     */
    private static String formatPrice(MealMenu product) {
        if (product == null || MathUtils.isZero(product.getPrice())) {
            return "";
        }

        return ValueParser.format(product.getPrice());
    }

    public static KeyboardPage buildPage(UserKey userKey) {

        List<KeyItem> items = parseKeys(userKey.getKeyValue());
        // Sorting first is required because layoutKeys only matches keys in row-then-column order.
        Collections.sort(items);
        // getSortOrder() serves as the column count and getPageNumber() as the row count of the
        // grid.
        items = layoutKeys(userKey.getSortOrder(), userKey.getPageNumber(), items);
        return new KeyboardPage(
                items,
                userKey.getSortOrder(),
                userKey.getPageNumber(),
                userKey.getColumn(),
                userKey.getRow()
        );
    }

    /**
     * Parse individual keys string into {@link KeyItem}
     */
    private static KeyItem parseKey(String line) {

        KeyItem key = new KeyItem();
        line = line.trim();
        if (line.isEmpty()) {
            return null;
        }

        // Line format is "column,row=part;part;..." with each part written as "name=value".
        int position = line.indexOf("=");
        String grid = line.substring(0, position);
        String[] gridDet = grid.split(",");
        key.setColumn(Integer.parseInt(gridDet[0]));
        key.setRow(Integer.parseInt(gridDet[1]));

        String keyDetails = line.substring(position + 1);
        String[] parts = keyDetails.split(";");

        // A line with a single part becomes a colorless spacer; that part is still applied below.
        if (parts.length == 1) {
            key.setSpacer(true);
            key.setColor(null);
        }

        for (String part : parts) {
            String[] function = part.split("=");

            // Parts with no "=" or with more than one are ignored.
            if (function.length != 2) {
                continue;
            }

            switch (function[0]) {
                case "funkcia":
                    // Split limit 2 keeps any further ':' inside the parameter.
                    String[] extractedFunc = function[1].split(":", 2);
                    key.setFunctionName(extractedFunc[0]);
                    key.setFunctionParam(extractedFunc[1]);
                    break;
                case "sortplu":
                    key.setSortType(function[1]);
                    break;
                case "konst":
                    key.setConstant(function[1]);
                    break;
                case "autotext":
                    // Only the value "A" enables autotext.
                    key.setAutoText("A".equals(function[1]));
                    break;
                case "plulink":
                    // The value is a space-separated list.
                    key.setPluLinks(function[1].split(" "));
                    break;
                case "color":
                    key.setColor(MathUtils.toHexColor(function[1]));
                    break;
                case "text":
                    String keyText = function[1];
                    String keyParam = keyText.substring(0, keyText.length());
                    // substitute the line breaks in the name of the key
                    key.setText(unescapeLineBreaks(MathUtils.stripQuotes(keyParam)));
                    break;
            }
        }

        return key;
    }

    /**
     * Adds automatic keys into given keys layout.
     */
    public static List<KeyItem> insertAutoKeys(List<KeyItem> keys) {
        // Positions are applied in ascending order, so each key lands at its recorded index; a key
        // whose index is past the end is appended.
        List<KeyItem> list = new ArrayList<>(keys);
        for (int i = 0; i < autoKeys.size(); i++) {
            if (list.size() <= autoKeyPositions.get(i)) {
                list.add(autoKeys.get(i));
            } else {
                list.add(autoKeyPositions.get(i), autoKeys.get(i));
            }
        }
        int row = list.size() / currentPage.getColumnCount() + 1;
        layoutKeys(currentPage.getColumnCount(), row, list);
        return list;
    }

    public static List<KeyItem> buildLayout(List<KeyItem> regularKeys, int column, int rows) {
        // Automatic keys are added first, so a regular key in the same cell, being equal to it, is
        // dropped.
        List<KeyItem> items = new ArrayList<>(autoKeys);

        for (KeyItem item : regularKeys) {
            if (!items.contains(item)) {
                items.add(item);
            }
        }

        Collections.sort(items);
        int lastRow = 0;
        if (autoKeys != null && autoKeys.size() > 0) {
            lastRow = autoKeys.get(autoKeys.size() - 1).getRow();
        }
        // The grid is grown to reach the last automatic key's row, and one extra row is passed to
        // layoutKeys.
        rows = Math.max(rows, lastRow);
        return layoutKeys(column, rows + 1, items);
    }

    /**
     * Unescapes line breaks in the given <code>text</code>
     *
     * @param text input
     * @return output with unescaped line breaks
     */
    private static String unescapeLineBreaks(String text) {
        // Each "<CRLF>" marker becomes a single "\n".
        return text.replace("<CRLF>", "\n");
    }

    /**
     * Keys in a row of a grid that gives none.
     */
    public static final int DEFAULT_CELL_HEIGHT = 4;

    /**
     * The waiter's keyboard, built once, with the code it was built from and its keys in a row.
     */
    public static KeyboardPage cachedLayout;
    public static String cachedCode;
    public static int cachedRows;

    public static KeyboardPage createLayout(UserKey userKey) {
        return buildPage(userKey);
    }

    public static List<KeyItem> buildGrid(List<KeyItem> regularKeys, int column, int rows) {
        return buildLayout(regularKeys, column, rows);
    }

    public static List<KeyItem> toKeyItems(Context context, List<PriceList> items, String color) {
        return createItemKeys(context, items, color);
    }

    public static List<KeyItem> buildListItems(Context context, List<MealMenu> products, String color) {
        return createProductKeys(context, products, color);
    }

    /**
     * The page's automatic keys go into the grids opened from it.
     */
    public static void cacheLayout(KeyboardPage page) {
        currentPage = page;
        setAutoKeys(page);
    }

    public static List<KeyItem> compactItems(List<KeyItem> keys) {
        return insertAutoKeys(keys);
    }
}
