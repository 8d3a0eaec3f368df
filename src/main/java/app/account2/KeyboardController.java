/*
 * Drives the touch keyboard grid of an order screen. It loads a keyboard layout by the code stored
 * in settings, shows it in a GridView and routes each key press by the key's type to lookups and
 * to the OrderActions callback. Opening a submenu replaces the grid's adapter and pushes the old
 * adapter onto a history stack, so back presses can restore it. A list mode is active while items
 * is non-null: a plu key with sub-items expands into a queue of entries that are consumed in
 * order, and each entry takes a set number of presses (startIndex, counted down by currentIndex).
 */
package app.account2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import util.AppSettings;
import util.MathUtils;

import app.account.KeyboardAdapter;
import app.model.MealMenu;
import app.model.PriceList;
import app.model.TouchOperation;
import app.model.UserKey;

import keyboard.KeyItem;
import keyboard.KeyboardDefaults;
import keyboard.KeyboardPage;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.R;
import sk.belvifen.casnik.v1.dao.CennikRestDao;

import de.greenrobot.dao.Property;

import repository.DiscountLookup;
import lookup.MealMenuLookup;
import lookup.TotalSpace;

public class KeyboardController {
    private Activity activity;
    private GridView gridView;

    private OrderActions callback;
    private KeyboardAdapter.OnKeyClickListener listener;

    private final View view;

    /**
     * When true, showGrid pushes the adapter it replaces onto history; pushCurrent clears it when
     * list mode starts and popHistory sets it again.
     */
    private boolean topLevel = true;
    /**
     * Adapters shown before the current one; resetHistory treats the bottom entry as the main
     * keyboard.
     */
    private final Stack<KeyboardAdapter> history = new Stack<>();

    /**
     * Queue of pending list entries, with the current one at index 0; non-null means list mode.
     */
    private List<KeyItem> items;
    /**
     * Presses each list entry takes before it is dropped; currentIndex counts down the presses
     * left for entry 0. With startIndex 3, entry 0 is removed on the third press (3, 2, 1, then
     * removed and reset to 3).
     */
    private int startIndex = 1;
    private int currentIndex = 1;

    public KeyboardController(Activity activity, View view, OrderActions callback) {
        this.activity = activity;
        this.view = view;
        gridView = view.findViewById(R.id.grid_for_keyboard);
        this.callback = callback;

        // The listener must exist before initKeyboard, because loadKeyboard hands it to the first
        // adapter.
        createListener();
        initKeyboard();
    }

    public boolean isListMode() {
        return items != null;
    }

    /**
     * Steps back one keyboard level.
     * @return true if back event was consumed, false to do default back action
     */
    public boolean onBackPressed() {
        // Branches are checked in this order: search mode pops one level and returns to top level,
        // list mode leaves the list, and a top-level press with history restores the previous
        // keyboard. Only an empty history at top level returns false.
        if (!topLevel && isSearchMode()) { //exit search mode
            popHistory();
            return true;
        } else if (!topLevel) { //leave list mode
            resetState();
            return true;
        } else if (topLevel && !history.isEmpty()) {
            //pop keyboard from history
            KeyboardAdapter lastKeyboard = history.pop();
            // The column count comes from the adapter's getCellHeight, the value it was built with
            // as cellHeight.
            gridView.setNumColumns(lastKeyboard.getCellHeight());
            gridView.setAdapter(lastKeyboard);
            // onExitSubmenu fires only when the stack has just become empty, pairing with
            // onEnterSubmenu in showGrid.
            if (history.size() == 0) {
                callback.onExitSubmenu();
            }
            return true;
        }
        return false;
    }

    // move to main keyboard
    public void resetHistory() {
        // Does nothing on the main keyboard; otherwise drops every intermediate level and restores
        // the bottom entry.
        if (history.size() > 0) {
            KeyboardAdapter startKey = history.get(0);
            history.clear();
            gridView.setNumColumns(startKey.getCellHeight());
            gridView.setAdapter(startKey);
            callback.onExitSubmenu();
        }
    }

    public void popHistory() {
        // topLevel is set even when history is empty, so later grid switches record history again.
        topLevel = true;
        if (history.size() > 0) {
            KeyboardAdapter lastKeyboard = history.pop();
            gridView.setNumColumns(lastKeyboard.getCellHeight());
            gridView.setAdapter(lastKeyboard);
        }
    }

    public void setPageIndex(int index) {
        // Applies only in list mode. Both counters take the index, so setPageIndex(2) makes the
        // current entry and every later one take two presses.
        if (items == null || topLevel) return; //sanity check

        startIndex = index;
        currentIndex = index;
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Checks if the 'close order' layout is shown, i.e. its last real item is the cancel key
     * @return true if the last real item is the cancel key and false otherwise
     */
    public boolean isCancelSelected() {
        // Before a keyboard is loaded the adapter may be null or of another type, which counts as
        // not selected.
        ListAdapter adapter = gridView.getAdapter();
        if (!(adapter instanceof KeyboardAdapter)) return false;

        KeyboardAdapter keyAdapter = (KeyboardAdapter) adapter;
        //select last real item
        KeyItem lastItem = keyAdapter.getItem(keyAdapter.getCount() - 1 - 1);
        if (lastItem == null) return false;
        // Matches the cancel key written by buildCloseMenu.
        return "uzavretie".equals(lastItem.getType()) && "cancel".equals(lastItem.getCode());
    }

    public void initKeyboard() {
        String guid = AppSettings.getInstance(activity).getKeyboardCode();
        // A missing code shows a level-2 snack. A failed load shows a level-1 snack and leaves the
        // grid's adapter unchanged.
        if (guid == null || guid.isEmpty()) {
            new SnackHelper.SnackBuilder(activity)
                    .setLevelColor(2)
                    .setTextRes(R.string.ucet_detail_no_keyboard_snack_text)
                    .setActionRes(R.string.ucet_detail_no_keyboard)
                    .show();
            return;
        }

        if (!loadKeyboard(guid)) {
            new SnackHelper.SnackBuilder(activity)
                    .setLevelColor(1)
                    .setTextRes(R.string.ucet_detail_no_keyboard_snack_text)
                    .setActionRes(R.string.ucet_detail_keyboard_unavailable)
                    .show();
        }
    }
    public void buildCloseMenu() {
        // Builds one key definition per line in the form "1,<order>=<definition>", where order is
        // the key's position.
        StringBuilder codeBuilder = new StringBuilder();
        int order = 1;
        // While a list is pending there is a single list key, so order stays 1 and cancel lands at
        // position 2.
        if (callback.isListPending()) {
            //list is queued, disable cash payments
            String listTitle = callback.getListTitle();
            boolean isDefaultTitle = TextUtils.isEmpty(listTitle);

            codeBuilder.append("1," + order).append("=").append(isDefaultTitle ?
                    "funkcia=uzavretie:DL;text=\"Dodací list\";image=;imagepos=D;color=B3B3B3;" :
                    String.format("funkcia=uzavretie:DL;text=\"%1$s\";image=;imagepos=D;color=B3B3B3;", listTitle));
        } else {
            codeBuilder.append("1," + order).append("=").append("funkcia=uzavretie:hotovost;plulink=;text=\"Hotovosť\";color=8CFF8C;");
            // Card and cheque keys each start a new line and advance order only when the server
            // parameters enable them.
            if (MKCasnikApplication.getApp(activity).getServerParams().hasCardPayment()) {
                codeBuilder.append("\n");
                order += 1;
                codeBuilder.append("1," + order).append("=").append("funkcia=uzavretie:bankkarta;plulink=;text=\"Platobná karta\";color=FF8C8C;");
            }
            if (MKCasnikApplication.getApp(activity).getServerParams().hasChequePayment()) {
                codeBuilder.append("\n");
                order += 1;
                codeBuilder.append("1," + order).append("=").append("funkcia=uzavretie:sek;plulink=;text=\"Šek\";color=8CFFFF;");
            }
        }

        // Cancel is always last, at order + 1. With card enabled and cheque disabled: cash at 1,1,
        // card at 1,2, cancel at 1,3.
        codeBuilder.append("\n").append("1," + (order + 1)).append("=").append("funkcia=uzavretie:cancel;text=Zrušiť;image=;imagepos=D;color=8C8CFF;");

        UserKey key = new UserKey(null, "_closeUcetKod", "platba", 1, order+1, codeBuilder.toString(), 0, 0);
        KeyboardPage layout = KeyboardDefaults.createLayout(key);
        // The key's getSortOrder becomes the grid's cell height. showGrid ignores the call if this
        // close menu is already shown, because title and category match.
        showGrid(layout.getItems(), "_closeUcetType", "_closeUcetKod", key.getSortOrder(), 0, 0);
    }

    /**
     * The grid is identified by its title (gridName) and category. At top level the replaced
     * adapter is pushed onto history, and onEnterSubmenu fires only when the push starts from an
     * empty stack.
     */
    private void showGrid(List<KeyItem> keyItems, String gridName, String gridCategory, int cellHeight, int brightness, int lumaThold) {
        // Assumes a KeyboardAdapter is already set, so a keyboard must have been loaded first.
        KeyboardAdapter adapter = (KeyboardAdapter) gridView.getAdapter();
        if (adapter.getCategory().equals(gridCategory) && adapter.getTitle().equals(gridName)) { //same keyboard, ignore it
            return;
        }
        KeyboardAdapter newAdapter = new KeyboardAdapter(activity, keyItems, gridName, gridCategory, cellHeight, listener, brightness, lumaThold);
        // Outside top level (list mode) the adapter is swapped without recording history.
        // pushCurrent has already saved the one level to return to.
        if (topLevel) {
            if (history.size() == 0) {
                callback.onEnterSubmenu();
            }
            history.push(adapter);
        }
        gridView.setNumColumns(newAdapter.getCellHeight());
        gridView.setAdapter(newAdapter);
    }

    private boolean loadKeyboard(String guid) {
        //build and cache the layout only once
        if (KeyboardDefaults.cachedLayout == null || !guid.equals(KeyboardDefaults.cachedCode)) {
            UserKey key = TotalSpace.findKeyboard(activity, guid);
            // Returns false when no keyboard exists under this code, and initKeyboard then shows
            // its snack.
            if (key == null) return false;

            KeyboardDefaults.cachedLayout = KeyboardDefaults.createLayout(key);
            KeyboardDefaults.cachedCode = guid;
            KeyboardDefaults.cachedRows = KeyboardDefaults.cachedLayout.getRows();
            KeyboardDefaults.cacheLayout(KeyboardDefaults.cachedLayout);
        }

        // Title "klavesnica" with the code as category identifies this keyboard to showGrid's
        // same-grid check.
        KeyboardAdapter adapter = new KeyboardAdapter(activity,
                KeyboardDefaults.cachedLayout.getItems(),
                "klavesnica",
                guid,
                KeyboardDefaults.cachedLayout.getRows(),
                listener,
                KeyboardDefaults.cachedLayout.getBrightness(),
                KeyboardDefaults.cachedLayout.getLuminanceThreshold());

        gridView.setNumColumns(adapter.getCellHeight());
        gridView.setAdapter(adapter);
        return true;
    }


    //helper for history stack push
    private void pushCurrent() {
        // Clearing topLevel first keeps the grids opened for list entries from adding more
        // history, so popHistory later returns here.
        topLevel = false;
        history.push((KeyboardAdapter) gridView.getAdapter());
    }

    private void resetState() {
        // Leaves list mode, notifies the callback, restores the adapter saved by pushCurrent and
        // resets both counters to 1.
        items = null;
        callback.onResetList();
        popHistory();
        startIndex = 1;
        currentIndex = 1;
    }

    private String getSessionId() {
        TouchOperation operation = AppSettings.getInstance(activity).getTouchOperation();
        // The session id is the touch operation's extra, or null when no operation is stored; it
        // filters the meal menu lookups.
        if (operation == null) return null;
        return operation.getExtra();
    }

    private void openOrderById(KeyItem keyItem) {
        // The key code must be a numeric id; Long.valueOf throws NumberFormatException otherwise.
        Long id = Long.valueOf(keyItem.getCode());

        app.model.MealMenu mealMenu = MealMenuLookup.findById(activity, id);
        // The price list is looked up by the menu's alias id, and payment is reported with the
        // menu's own price.
        PriceList priceList = DiscountLookup.findByPlu(activity, mealMenu.getIdAlias());
        callback.onPayment(priceList, mealMenu.getPrice());
    }

    private void openKeyboardItem(KeyItem keyItem) {
        //key reference
        UserKey key = TotalSpace.findKeyboard(activity, keyItem.getCode());
        // The key code names another keyboard; an unknown code is ignored.
        if (key == null) return;

        KeyboardPage layout = KeyboardDefaults.createLayout(key);
        showGrid(KeyboardDefaults.buildGrid(layout.getItems(), layout.getRows(), layout.getColumns()),
                keyItem.getType(), keyItem.getCode(), key.getSortOrder(), key.getColumn(), key.getRow());
    }

    private void applyCoefficient(KeyItem keyItem) {
        // The code holds four comma fields: factor, R value, F value, source. Split limit -1 keeps
        // trailing empty fields so the count stays 4. The R value wins over F. "1.5,2,,x" gives
        // factor 1.5, type R, value 2; "1.5,,,x" applies nothing.
        String[] parts = keyItem.getCode().trim().split(",", -1);
        if (parts.length != 4) return;

        try {
            float factor = Float.parseFloat(parts[0]);
            float value;
            String code;
            if (!parts[1].isEmpty()) {
                code = "R";
                value = Float.parseFloat(parts[1]);
            } else if (!parts[2].isEmpty()) {
                code = "F";
                value = Float.parseFloat(parts[2]);
            } else {
                return;
            }
            String source = MathUtils.normalize(parts[3]);
            callback.onKoefApplied(source, factor, code, value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void openOrderList(KeyItem keyItem) {
        String group = keyItem.getCode();
        String sessionId = getSessionId();

        // An empty group code loads every menu for the session; otherwise only menus matching the
        // code.
        List<app.model.MealMenu> mealMenus = group.isEmpty() ?
                MealMenuLookup.findAllByGroup(activity, sessionId) :
                MealMenuLookup.findByCodeAndGroup(activity, group, sessionId);

        KeyboardAdapter adapter = (KeyboardAdapter) gridView.getAdapter();
        // The list grid keeps the current grid's brightness and threshold. Category "listok:" +
        // group separates lists from keyboards in the same-grid check.
        int oldBrightness = adapter.getBrightness();
        int oldLumaThold = adapter.getLuminanceThreshold();
        showGrid(KeyboardDefaults.buildListItems(activity, mealMenus, keyItem.getGroup()), keyItem.getType(), "listok:" + group, 0, oldBrightness, oldLumaThold);
    }

    private void openPluItems(KeyItem keyItem) {
        PriceList pricelist = DiscountLookup.findByPlu(activity, Long.parseLong(keyItem.getCode()));
        // Codes without a price list are ignored.
        if (pricelist == null) return;

        // Each sub-item must have the form code:type and becomes a list entry with the pressed
        // key's group.
        if (keyItem.getSubItems() != null) {
            items = new ArrayList<>(keyItem.getSubItems().length);
            for (String requestCode : keyItem.getSubItems()) {
                String[] parts = requestCode.split(":");
                KeyItem item = new KeyItem();
                item.setCode(parts[0]);
                item.setType(parts[1]);
                item.setGroup(keyItem.getGroup());
                items.add(item);
            }
            // The callback learns the entry count before list mode starts, then the first entry is
            // dispatched at once so its grid shows.
            callback.onListCreated(pricelist, items.size());
            startIndex  = 1;
            currentIndex = 1;

            pushCurrent();
            KeyItem firstItem = items.get(0);
            dispatchAction(firstItem);
        } else {
            // Without sub-items the price list goes straight to payment with count 0.
            callback.onPayment(pricelist, 0d);
        }
    }

    private void openSortiment(KeyItem keyItem) {
        String code = keyItem.getCode();
        Property[] properties;
        // Search columns: PLU only, storage then name, or else the ASCII name.
        if (keyItem.isByPlu()) {
            properties = new Property[]{CennikRestDao.Properties.Plu};
        } else if (keyItem.isByStorage()) {
            properties = new Property[]{CennikRestDao.Properties.Ulozenie, CennikRestDao.Properties.Nazov};
        } else {
            properties = new Property[]{CennikRestDao.Properties.Nazov_ascii};
        }
        List<PriceList> priceLists = DiscountLookup.findByProperties(activity, code, properties);
        List<KeyItem> keyItems = KeyboardDefaults.toKeyItems(activity, priceLists,
                keyItem.getGroup());
        TouchOperation touchOperation = AppSettings.getInstance(activity).getTouchOperation();
        // Items are compacted only while the touch operation is enabled.
        if (touchOperation.getEnabled()) {
            keyItems = KeyboardDefaults.compactItems(keyItems);
        }
        KeyboardAdapter adapter = (KeyboardAdapter) gridView.getAdapter();
        int oldBrightness = adapter.getBrightness();
        int oldLumaThold = adapter.getLuminanceThreshold();

        showGrid(keyItems, keyItem.getType(), code, 0, oldBrightness, oldLumaThold);
    }

    private void applyDiscount(KeyItem keyItem) {
        // Same four-field layout as the coefficient. A first field with an empty second gives a
        // percent discount ("10,,," gives 10). Otherwise non-empty third and fourth fields give an
        // item discount (",,5,42" gives 5 on item 42). Any other mix applies nothing.
        String[] parts = keyItem.getCode().trim().split(",", -1);
        if (parts.length != 4) return;


        try {
            float value;
            if (!parts[0].isEmpty() && parts[1].isEmpty()) {
                value = Float.parseFloat(parts[0]);
                callback.onPercentDiscount(value);
            } else if (!parts[2].isEmpty() && !parts[3].isEmpty()) {
                value = Float.parseFloat(parts[2]);
                long id = Long.parseLong(parts[3]);
                callback.applyDiscountToItem(id, value);
            }

            boolean applyToTotal = "A".equals(parts[1]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private boolean isSearchMode() {
        // Search mode is detected only by the current grid's title prefix.
        KeyboardAdapter adapter = (KeyboardAdapter) gridView.getAdapter();
        String title = adapter.getTitle();
        return title.startsWith("_searchType");
    }

    private void dispatchAction(KeyItem keyItem) {
        if (keyItem.getType() == null) { //item without action
            return;
        }

        // The type is lower-cased before matching; unknown types do nothing.
        switch (keyItem.getType().toLowerCase()) {
            case "listok_id":
                openOrderById(keyItem);
                break;
            case "uzavretie":
                callback.onCloseOrder(keyItem.getCode());
                // After the close is reported, the back step leaves the close menu.
                onBackPressed();
                break;
            case "zlava":
                applyDiscount(keyItem);
                break;
            case "koef":
                applyCoefficient(keyItem);
                break;
            case "plu":
                openPluItems(keyItem);
                break;
            case "listok":
                openOrderList(keyItem);
                break;
            case "sortiment":
                openSortiment(keyItem);
                break;
            case "klavesnica":
                openKeyboardItem(keyItem);
                break;
        }
    }

    private void consumeItem(KeyItem keyItem) {
        // The type checks here match exact case, unlike dispatchAction. A key that is neither plu
        // nor listok_id and has no sub-items leaves list mode, then runs as a normal key.
        if (!"plu".equals(keyItem.getType()) && !"listok_id".equals(keyItem.getType()) && keyItem.getSubItems() == null) { //keyboard item
            resetState();
            dispatchAction(keyItem);
            return;
        } else if ("listok_id".equals(keyItem.getType())) {
             openOrderById(keyItem);
        } else {
            openPluItems(keyItem);
        }
        //count down the current list item; when used up, drop it and restart the counter
        if (currentIndex != 1) {
            currentIndex = currentIndex - 1;
        } else {
            items.remove(0);
            currentIndex = startIndex;
        }
        // An empty queue ends list mode; otherwise the head entry is dispatched so its grid is
        // shown.
        if (items.size() == 0) {
            resetState();
        } else {
            dispatchAction(items.get(0));
        }
    }

    private void createListener() {
        listener = new KeyboardAdapter.OnKeyClickListener() {
            @Override
            public void onKeyClick(KeyItem keyItem) {
                // In list mode each press feeds the queue instead of running directly.
                if (isListMode()) {
                    consumeItem(keyItem);
                } else {
                    dispatchAction(keyItem);
                }
            }
        };
    }

    /**
     * Implemented by the order screen. The on* methods receive results, and isListPending and
     * getListTitle are read by buildCloseMenu.
     */
    public interface OrderActions {
        void onResetList();

        void onListCreated(PriceList priceList, int count);
        void applyDiscountToItem(long id, float percentage);

        void onPercentDiscount(float factor);
        void onPayment(PriceList item, double count);

        void onCloseOrder(String payment);

        void onEnterSubmenu();
        void onExitSubmenu();

        void onKoefApplied(String source, float factor, String type, float value);

        boolean isListPending();
        String getListTitle();
    }
}
