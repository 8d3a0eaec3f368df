/*
 * Loads a flat JSON settings object once, in the constructor, into final fields and exposes them
 * through plain getters, so an instance never changes after it is built. Five flags are read with
 * getBoolean and make construction fail with JSONException when they are missing or not boolean.
 * Every other key is optional and falls back to false, 0, an empty string, or the explicit default
 * passed at its read. Callers only have to build it from the parsed JSON and then query the
 * getters; there is no shared state and no call order beyond that.
 */
package app.config;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreConfig {

    /**
     * Every field is final and set only in the constructor, so reading the getters from several
     * threads after construction needs no locking.
     */
    private final boolean users;
    /**
     * Comes from optInt, so an absent or non-numeric key gives 0. No range check is applied, so
     * zero or negative minutes reach callers unchanged.
     */
    private final int userAutoLogoffMinutes;
    /**
     * One of the five mandatory flags. If it is absent, the constructor throws instead of
     * defaulting it to false.
     */
    private final boolean addressBook;
    private final boolean addressBookUpdate;
    private final boolean communication;
    private final boolean invoice;
    private final boolean priceList;
    /**
     * optString yields an empty string, not null, for an absent key, so getId and getDataVersion
     * can be used without a null check.
     */
    private final String id;
    private final String dataVersion;
    private final boolean priceListEan;
    private final boolean priceListStock;
    //stavFyzicky
    private final boolean priceListPhysicalStock;
    private final boolean priceListStockAvailability;
    private final boolean priceListCode;
    private final boolean priceListName2;
    private final boolean priceListAssortment;
    private final boolean priceListVendor;
    private final boolean priceListStorage;
    //mj2
    private final boolean priceListUnit2;
    //mj3
    private final boolean priceListUnit3;
    //koefJc
    private final boolean priceListUnitCoefficient;
    private final boolean priceListWeight;
    private final boolean priceListSupplier;
    private final boolean priceListCost;
    private final boolean priceLevel1;
    private final boolean priceLevel2;
    private final boolean priceLevel3;
    private final boolean priceLevel4;
    private final boolean priceLevel5;
    /**
     * Plain int with no bounds check; 0 when its key is absent.
     */
    private final int priceListPlaceCount;

    private final boolean priceListUpdateEan;
    private final boolean priceListUpdateEan2;
    private final boolean priceListUpdateCode;
    private final boolean priceListUpdateStorage;
    private final boolean priceListPrintEtiket;
    /**
     * This and the following five ints come from the pohyby_desmiesta keys. Each is 0 when absent
     * and is returned unchanged by its getter.
     */
    private final int placementCount;
    private final int placementCostCount;
    private final int placementBaseUnitCost;
    private final int placementBaseTotal;

    private final int placementSecondaryUnit;
    private final int placementSecondaryTotal;
    private final boolean goodsReceipt;
    private final boolean goodsReceiptPrice;
    private final boolean goodsIssue;
    private final boolean goodsIssuePrice;
    private final boolean goodsIssuePercent;
    /**
     * Explicit 0.0 fallback, so a missing or non-numeric value reads as 0.0 rather than NaN.
     */
    private final double goodsIssueMaxPercent;
    private final boolean goodsIssuePieces;
    private final boolean inventory;
    private final String warehouseFolder;
    private final boolean issue;
    private final boolean issuePrice;
    private final boolean issuePercent;
    private final double issueMaxPercent;
    private final boolean orders;
    private final boolean orderFulfilment;
    private final boolean orderFulfilmentFirm;
    private final boolean orderFulfilmentDocs;
    /**
     * Any int from the JSON is kept as is; 0 when absent.
     */
    private final int orderSortMode;
    private final boolean orderFulfilmentIssue;
    private final boolean receiptFulfilment;
    private final boolean issueFulfilment;
    /**
     * Empty string when skladvybavovanie is absent.
     */
    private final String warehouseFulfilment;
    private final boolean tobacco;
    //platby
    private final boolean bankCardPayment;
    /**
     * The two limits have different fallbacks: this one is 0 and cashMaxChange is 100 when their
     * keys are absent.
     */
    private final int bankCardMaxChange;
    private final boolean cashPayment;
    private final int cashMaxChange;
    //DALDENOR
    private final String daldenorType;
    private final String daldenorPort;
    private final int daldenorCharCount;
    // platobný terminál aktívny
    private final boolean daldenorPosActive;
    private final boolean daldenorPosReceipt;
    private final boolean daldenorTransferLog;
    private final int daldenorTransferPrefix;

    /**
     * Reads every field in a single pass. Any JSONException from the getBoolean calls propagates
     * out, so no partly filled instance is ever returned. Example: an object holding only the five
     * mandatory keys loads with isBankCardPayment true, isCashPayment false, getCashMaxChange 100,
     * getBankCardMaxChange 0 and getId empty.
     */
    public StoreConfig(JSONObject obj) throws JSONException {
        // The one-argument optBoolean returns false for an absent key or a value it cannot read as
        // a boolean.
        this.users = obj.optBoolean("uzivatelia");
        this.userAutoLogoffMinutes = obj.optInt("uzivatelia_autologoffmin");
        // From here through scennik, the keys are mandatory. getBoolean throws JSONException
        // unless the value is a boolean or the string true or false in any letter case.
        this.addressBook = obj.getBoolean("adresar");
        this.addressBookUpdate = obj.getBoolean("adresar_update");
        this.communication = obj.getBoolean("adrkomunikacie");
        this.invoice = obj.getBoolean("usdoklady");
        this.priceList = obj.getBoolean("scennik");
        // From this point on, every read is optional again.
        this.id = obj.optString("id");
        this.dataVersion = obj.optString("data_verzia");
        this.priceListEan = obj.optBoolean("scennik_ean");
        this.priceListStock = obj.optBoolean("scennik_stav");
        this.priceListPhysicalStock = obj.optBoolean("scennik_stavfyzicky");
        this.priceListStockAvailability = obj.optBoolean("scennik_stavdisponibilny");
        this.priceListCode = obj.optBoolean("scennik_kod");
        this.priceListName2 = obj.optBoolean("scennik_nazov2");
        this.priceListAssortment = obj.optBoolean("scennik_sortiment");
        this.priceListVendor = obj.optBoolean("scennik_vyrobca");
        this.priceListStorage = obj.optBoolean("scennik_ulozenie");
        this.priceListUnit2 = obj.optBoolean("scennik_mj2");
        this.priceListUnit3 = obj.optBoolean("scennik_mj3");
        this.priceListUnitCoefficient = obj.optBoolean("scennik_koefjc");
        this.priceListWeight = obj.optBoolean("scennik_hmotnost");
        this.priceListSupplier = obj.optBoolean("scennik_dodavatel");
        this.priceListCost = obj.optBoolean("scennik_cenaskl");
        this.priceLevel1 = obj.optBoolean("scennik_cenhladina1");
        this.priceLevel2 = obj.optBoolean("scennik_cenhladina2");
        this.priceLevel3 = obj.optBoolean("scennik_cenhladina3");
        this.priceLevel4 = obj.optBoolean("scennik_cenhladina4");
        this.priceLevel5 = obj.optBoolean("scennik_cenhladina5");
        // Read from scennik_popisneplu; 0 when absent.
        this.priceListPlaceCount = obj.optInt("scennik_popisneplu");
        this.priceListUpdateEan = obj.optBoolean("scennik_updateean");
        this.priceListUpdateEan2 = obj.optBoolean("scennik_updateean2");
        this.priceListUpdateCode = obj.optBoolean("scennik_updatekod");
        this.priceListUpdateStorage = obj.optBoolean("scennik_updateulozenie");
        this.priceListPrintEtiket = obj.optBoolean("scennik_printetik");
        this.placementCount = obj.optInt("pohyby_desmiestapocet");
        this.placementCostCount = obj.optInt("pohyby_desmiestacenaskl");
        this.placementBaseUnitCost = obj.optInt("pohyby_desmiestacenapredBmj");
        this.placementBaseTotal = obj.optInt("pohyby_desmiestacenapredBspolu");
        this.placementSecondaryUnit = obj.optInt("pohyby_desmiestacenapredSmj");
        this.placementSecondaryTotal = obj.optInt("pohyby_desmiestacenapredSspolu");
        this.goodsReceipt = obj.optBoolean("pohyby_prijem");
        this.goodsReceiptPrice = obj.optBoolean("pohyby_prijemcena");
        this.goodsIssue = obj.optBoolean("pohyby_vydaj");
        this.goodsIssuePrice = obj.optBoolean("pohyby_vydajcena");
        this.goodsIssuePercent = obj.optBoolean("pohyby_vydajperczlavy");
        // opt reads that pass an explicit default act the same as the plain forms whenever that
        // default equals the type's usual fallback.
        this.goodsIssueMaxPercent = obj.optDouble("pohyby_vydajmaxperczlavy", 0.0);
        this.goodsIssuePieces = obj.optBoolean("pohyby_vydajkosiky", false);
        this.inventory = obj.optBoolean("pohyby_inventura");
        this.warehouseFolder = obj.optString("pohyby_priecinok");
        this.issue = obj.optBoolean("vydaj", false);
        this.issuePrice = obj.optBoolean("vydaj_cena", false);
        this.issuePercent = obj.optBoolean("vydaj_perczlavy", false);
        this.issueMaxPercent = obj.optDouble("vydaj_maxperczlavy", 0.0);
        this.orders = obj.optBoolean("objednavky");
        this.orderFulfilment = obj.optBoolean("objednavkyvybavovanie");
        this.orderFulfilmentFirm = obj.optBoolean("objednavkyvybavovanie_firmy");
        this.orderFulfilmentDocs = obj.optBoolean("objednavkyvybavovanie_doklady");
        this.orderSortMode = obj.optInt("objednavkyvybavovanie_triedenie");
        this.orderFulfilmentIssue = obj.optBoolean("objednavkyvybavovanie_vydajka");
        this.receiptFulfilment = obj.optBoolean("prijemkyvybavovanie");
        this.issueFulfilment = obj.optBoolean("vydajkyvybavovanie");
        this.warehouseFulfilment = obj.optString("skladvybavovanie");
        this.tobacco = obj.optBoolean("tabak");
        // prednastavene povolené
        this.bankCardPayment = obj.optBoolean("platidla_bankarta", true);
        this.bankCardMaxChange = obj.optInt("platidla_bankartamaxvydavok", 0);
        // prednastavene zakazane, ak je pride sek v konfig. subore nastavi sa aktivna
        this.cashPayment = obj.optBoolean("platidla_sek", false);
        // Falls back to 100 rather than 0, so getCashMaxChange is 100 even when platidla_sek is
        // present but this key is not.
        this.cashMaxChange = obj.optInt("platidla_sekmaxvydavok", 100);
        // nastavenia DALDENOR
        this.daldenorType = obj.optString("daldenor_typchdu");
        this.daldenorPort = obj.optString("daldenor_port");
        this.daldenorCharCount = obj.optInt("daldenor_pocetznakov");
        //pos
        // prednastavene vypnute
        this.daldenorPosActive = obj.optBoolean("daldenor_posaktivny", false);
        this.daldenorPosReceipt = obj.optBoolean("daldenor_pospotvrdenka", false);
        //daldenor prenosy
        this.daldenorTransferLog = obj.optBoolean("daldenor_evidovatprenosy", false);
        // Integer prefix; 0 when absent.
        this.daldenorTransferPrefix = obj.optInt("daldenor_prenospredvolba", 0);
    }

    public boolean isOrderFulfilmentFirm() {
        return orderFulfilmentFirm;
    }

    public boolean isOrderFulfilmentIssue() {
        return orderFulfilmentIssue;
    }

    /**
     * True when platidla_bankarta is absent, because of the true fallback in the constructor.
     */
    public boolean isBankCardPayment() {
        return bankCardPayment;
    }


    /**
     * False unless platidla_sek is present and true.
     */
    public boolean isCashPayment() {
        return cashPayment;
    }

    public boolean isInventory() {
        return inventory;
    }

    public boolean isGoodsReceipt() {
        return goodsReceipt;
    }

    public boolean isGoodsReceiptPrice() {
        return goodsReceiptPrice;
    }

    public boolean isGoodsIssue() {
        return goodsIssue;
    }

    public boolean isGoodsIssuePrice() {
        return goodsIssuePrice;
    }

    public boolean isGoodsIssuePercent() {
        return goodsIssuePercent;
    }

    public boolean isPriceList() {
        return priceList;
    }

    public boolean isPriceListCost() {
        return priceListCost;
    }

    public boolean isPriceLevel1() {
        return priceLevel1;
    }

    public boolean isPriceLevel2() {
        return priceLevel2;
    }

    public boolean isPriceLevel3() {
        return priceLevel3;
    }

    public boolean isPriceLevel4() {
        return priceLevel4;
    }

    public boolean isPriceLevel5() {
        return priceLevel5;
    }

    public boolean isPriceListSupplier() {
        return priceListSupplier;
    }

    public boolean isPriceListEan() {
        return priceListEan;
    }

    public boolean isPriceListWeight() {
        return priceListWeight;
    }

    public boolean isPriceListCode() {
        return priceListCode;
    }

    public boolean isPriceListUnitCoefficient() {
        return priceListUnitCoefficient;
    }

    public boolean isPriceListUnit2() {
        return priceListUnit2;
    }

    public boolean isPriceListUnit3() {
        return priceListUnit3;
    }

    public boolean isPriceListName2() {
        return priceListName2;
    }

    public boolean isPriceListAssortment() {
        return priceListAssortment;
    }

    public boolean isPriceListStock() {
        return priceListStock;
    }

    public boolean isPriceListStockAvailability() {
        return priceListStockAvailability;
    }

    public boolean isPriceListPhysicalStock() {
        return priceListPhysicalStock;
    }

    public boolean isPriceListStorage() {
        return priceListStorage;
    }

    public boolean isPriceListUpdateEan() {
        return priceListUpdateEan;
    }

    public boolean isPriceListUpdateEan2() {
        return priceListUpdateEan2;
    }

    public boolean isPriceListUpdateCode() {
        return priceListUpdateCode;
    }

    public boolean isPriceListVendor() {
        return priceListVendor;
    }

    /**
     * Empty, never null, when skladvybavovanie is absent.
     */
    public String getWarehouseFulfilment() {
        return warehouseFulfilment;
    }

    public boolean isInvoice() {
        return invoice;
    }

    public boolean isUsers() {
        return users;
    }

    /**
     * Empty string when data_verzia is absent.
     */
    public String getDataVersion() {
        return dataVersion;
    }

    public int getDaldenorCharCount() {
        return daldenorCharCount;
    }

    public String getDaldenorPort() {
        return daldenorPort;
    }

    public int getDaldenorTransferPrefix() {
        return daldenorTransferPrefix;
    }

    public String getDaldenorType() {
        return daldenorType;
    }

    public String getId() {
        return id;
    }

    /**
     * 0 when objednavkyvybavovanie_triedenie is absent. Any other int is returned exactly as it
     * appeared in the JSON.
     */
    public int getOrderSortMode() {
        return orderSortMode;
    }

    public int getBankCardMaxChange() {
        return bankCardMaxChange;
    }

    /**
     * 100 when platidla_sekmaxvydavok is absent.
     */
    public int getCashMaxChange() {
        return cashMaxChange;
    }

    public int getPlacementBaseUnitCost() {
        return placementBaseUnitCost;
    }

    public int getPlacementBaseTotal() {
        return placementBaseTotal;
    }

    public int getPlacementSecondaryUnit() {
        return placementSecondaryUnit;
    }

    public int getPlacementSecondaryTotal() {
        return placementSecondaryTotal;
    }

    public int getPlacementCostCount() {
        return placementCostCount;
    }

    public int getPlacementCount() {
        return placementCount;
    }

    /**
     * 0.0 when pohyby_vydajmaxperczlavy is absent or not numeric.
     */
    public double getGoodsIssueMaxPercent() {
        return goodsIssueMaxPercent;
    }

    public int getPriceListPlaceCount() {
        return priceListPlaceCount;
    }

    /**
     * 0 when uzivatelia_autologoffmin is absent; callers must decide what zero means.
     */
    public int getUserAutoLogoffMinutes() {
        return userAutoLogoffMinutes;
    }



    /**
     * Always reflects a value that was present in the JSON, since adresar is mandatory.
     */
    public boolean isAddressBook() {
        return addressBook;
    }

    public boolean isCommunication() {
        return communication;
    }


    public boolean isDaldenorTransferLog() {
        return daldenorTransferLog;
    }

    /**
     * False unless daldenor_posaktivny is explicitly true.
     */
    public boolean isDaldenorPosActive() {
        return daldenorPosActive;
    }

    public boolean isDaldenorPosReceipt() {
        return daldenorPosReceipt;
    }

    public boolean isOrders() {
        return orders;
    }

    public boolean isOrderFulfilment() {
        return orderFulfilment;
    }

    /**
     * False when objednavkyvybavovanie_doklady is absent.
     */
    public boolean isOrderFulfilmentDocs() {
        return orderFulfilmentDocs;
    }
}
