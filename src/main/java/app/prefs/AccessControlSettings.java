/*
 * Persists a company's store configuration as flat key-value preferences and reads selected
 * entries back as typed values. saveSettings copies every field of a StoreConfig into preferences
 * inside one batch, while the getters each read a single key and fall back to a default when it
 * was never written. Most getters use the false, 0 or null defaults of PreferencesStore; a few
 * supply their own. getDaldenorTypeValue turns the stored type string into a DaldenorType and
 * falls back to Emulator when that conversion throws.
 */
package app.prefs;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

import app.config.StoreConfig;
import util.ValueParser;
import daldenor.core.DaldenorType;
import logging.LoggerProvider;
import scenario.Logger;

/**
 * Access control settings stored in shared preferences
 */
public class AccessControlSettings extends PreferencesStore {

    /**
     * Each company id gets its own preferences file named from it, so id 42 uses 42_ACS; a null id
     * becomes null_ACS through string concatenation.
     */
    public AccessControlSettings(Context context, String companyId) {
        super(context, companyId + "_ACS");
    }

    // Prefs ids

    private static final String ID = "id";

    private static final String SERVER_VERSION = "ServerVersion";

    private static final String SYNC_JEDALNY_LISTOK = "sync_jedalny_listok";

    private static final String USERS = "Uzivatelia";

    private static final String USER_AUTO_LOGOFF_MINUTES = "UzivateliaAutoLogoutMinutes";

    private static final String COMMUNICATION = "Adrkomunikacie";

    private static final String INVOICE = "Usdoklady";

    private static final String PRICE_LIST = "Scennik";

    private static final String PRICE_LIST_STOCK = "ScennikStav";

    private static final String PRICE_LIST_STOCK_AVAILABILITY = "ScennikStavDisponibilny";

    private static final String PRICE_LIST_CODE = "ScennikKod";

    private static final String PRICE_LIST_NAME_2 = "ScennikNazov2";

    private static final String PRICE_LIST_ASSORTMENT = "ScennikSortiment";

    private static final String PRICE_LIST_VENDOR = "ScennikVyrobca";

    private static final String PRICE_LIST_STORAGE = "ScennikUlozenie";

    private static final String PRICE_LIST_UNIT_2 = "ScennikMj2";

    private static final String PRICE_LIST_UNIT_3 = "ScennikMj3";

    private static final String PRICE_LIST_UNIT_COEF = "ScennikKoefJc";

    private static final String PRICE_LIST_WEIGHT = "ScennikHmotnost";

    private static final String PRICE_LIST_SUPPLY = "ScennikDodavatel";

    private static final String PRICE_LIST_COST = "ScennikCenaSkl";

    /**
     * A format pattern rather than a key: saveSettings fills %d with 1 to 5, giving keys such as
     * ScennikCenHladina3.
     */
    private static final String PRICE_LEVEL_x = "ScennikCenHladina%d";

    private static final String PLU_DESCRIPTION = "ScennikPopisnePLU";

    private static final String PRICE_LIST_UPDATE_EAN = "ScennikUpdateEan";

    private static final String PRICE_LIST_UPDATE_EAN_2 = "ScennikUpdateEan2";

    private static final String PRICE_LIST_UPDATE_KOD = "ScennikUpdateKod";

    private static final String PRICE_LIST_EAN = "ScennikEan";

    private static final String PRICE_LIST_STOCK_PHYSICAL = "ScennikStavFyzicky";

    private static final String POHYBY_DESMIESTA_POCET = "pohyby_desmiestapocet";

    private static final String POHYBY_DESMIESTA_CENA_SKL = "pohyby_desmiestacenaskl";

    private static final String POHYBY_DESMIESTA_CENA_PRED_BMJ = "pohyby_desmiestacenapredBmj";

    private static final String POHYBY_DESMIESTA_CENA_PRED_B_SPOLU = "pohyby_desmiestacenapredBspolu";

    private static final String POHYBY_DESMIESTA_CENA_PRED_S_MJ = "pohyby_desmiestacenapredSmj";

    private static final String POHYBY_DESMIESTA_CENA_PRED_S_SPOLU = "pohyby_desmiestacenapredSspolu";

    private static final String POHYBY_PRIJEM = "PohybyPrijem";

    private static final String POHYBY_PRIJEM_CENA = "PohybyPrijemCena";

    private static final String POHYBY_VYDAJ = "PohybyVydaj";

    private static final String POHYBY_VYDAJ_CENA = "PohybyVydajcena";

    private static final String POHYBY_VYDAJ_PERC = "pohyby_vydajperczlavy";

    private static final String POHYBY_VYDAJ_MAX_PERC = "pohyby_vydajmaxperczlavy";

    private static final String POHYBY_INVENTURA = "PohybyInventura";

    private static final String OBJEDNAVKY = "Objednavky";

    private static final String OBJEDNAVKY_VYBAVOVANIE = "objednavkyvybavovanie";

    private static final String OBJ_VYBAV_FIRMY = "objednavkyvybavovanie_firmy";

    private static final String OBJ_VYBAV_DOKLADY = "objednavkyvybavovanie_doklady";

    private static final String OBJ_VYBAV_VYDAJKA = "objednavkyvybavovanie_vydajka";

    private static final String OBJ_VYBAV_TRIEDENIE = "objednavkyvybavovanie_triedenie";

    private static final String SKLAD_VYBAVOVANIE = "skladvybavovanie";

    private static final String ADRESAR = "Adresar";

    private static final String PLATIDLA_SEK = "platidlaSek";

    private static final String PLATIDLA_SEK_MAX_VYDAVOK = "platidlaSekMaxVydavok";

    private static final String PLATIDLA_BANK_KARTA = "platidlaBankKarta";

    private static final String PLATIDLA_BANK_KARTA_MAX_VYDAVOK = "platidlaBankKartaMaxVydavok";



    private static final String DALDENOR_TYP_CHDU = "daldenor_typchdu";

    private static final String DALDENOR_PORT = "daldenor_port";

    /** Daldenor character count */
    private static final String DALDENOR_POCET_ZNAKOV = "daldenor_pocetznakov";

    private static final String DALDENOR_POS_AKTIVNY = "daldenor_posaktivny";

    private static final String DALDENOR_POS_POTVRDENKA = "daldenor_pospotvrdenka";

    private static final String DALDENOR_EVIDOVAT_PRENOSY = "daldenor_evidovatprenosy";

    private static final String DALDENOR_PREDVOLBA_PRENOSY = "daldenor_prenospredvolba";


    // Getters

    public String getWarehouseSettings()
    {
        // Null when saveSettings never ran or stored a null warehouse value.
        return getString(SKLAD_VYBAVOVANIE);
    }

    public int getUserAutoLogoutMinutes() {
        // Defaults to 0 when no settings have been saved.
        return getInt(USER_AUTO_LOGOFF_MINUTES);
    }

    public boolean isUsersEnabled()
    {
        return getBoolean(USERS);
    }

    public boolean isDaldenorPosActive()
    {
        return getBoolean(DALDENOR_POS_AKTIVNY);
    }

    public boolean isDaldenorReceiptConfirmation()
    {
        return getBoolean(DALDENOR_POS_POTVRDENKA);
    }

    public boolean isDaldenorTransferRecording() {
        // Same false default as getBoolean, only written out explicitly.
        return getBooleanOr(DALDENOR_EVIDOVAT_PRENOSY, false);
    }

    // Setters
    public void saveSettings(StoreConfig settings)
    {
        // Batch mode stops each put from applying on its own, so all writes below reach storage in
        // the single apply done by commit. If a StoreConfig getter throws before commit, batch
        // mode stays on and the queued edits remain in the shared editor until some later commit.
        beginBatch();

        putString(ID, settings.getId());
        putString(SERVER_VERSION, settings.getDataVersion());

        putBoolean(USERS, settings.isUsers());
        putInt(USER_AUTO_LOGOFF_MINUTES, settings.getUserAutoLogoffMinutes());
        putBoolean(ADRESAR, settings.isAddressBook());
        putBoolean(COMMUNICATION, settings.isCommunication());
        putBoolean(INVOICE, settings.isInvoice());

        putBoolean(PRICE_LIST, settings.isPriceList());
        putBoolean(PRICE_LIST_EAN, settings.isPriceListEan());
        putBoolean(PRICE_LIST_STOCK, settings.isPriceListStock());
        putBoolean(PRICE_LIST_STOCK_PHYSICAL, settings.isPriceListPhysicalStock());
        putBoolean(PRICE_LIST_STOCK_AVAILABILITY, settings.isPriceListStockAvailability());
        putBoolean(PRICE_LIST_CODE, settings.isPriceListCode());
        putBoolean(PRICE_LIST_NAME_2, settings.isPriceListName2());
        putBoolean(PRICE_LIST_ASSORTMENT, settings.isPriceListAssortment());
        putBoolean(PRICE_LIST_VENDOR, settings.isPriceListVendor());
        putBoolean(PRICE_LIST_STORAGE, settings.isPriceListStorage());
        putBoolean(PRICE_LIST_UNIT_2, settings.isPriceListUnit2());
        putBoolean(PRICE_LIST_UNIT_3, settings.isPriceListUnit3());
        putBoolean(PRICE_LIST_UNIT_COEF, settings.isPriceListUnitCoefficient());
        putBoolean(PRICE_LIST_WEIGHT, settings.isPriceListWeight());
        putBoolean(PRICE_LIST_SUPPLY, settings.isPriceListSupplier());
        putBoolean(PRICE_LIST_COST, settings.isPriceListCost());
        // Locale.ROOT keeps the %d digit ASCII whatever the device locale, so keys stay identical
        // across locales: 1 gives ScennikCenHladina1.
        putBoolean(String.format(Locale.ROOT, PRICE_LEVEL_x, 1), settings.isPriceLevel1());
        putBoolean(String.format(Locale.ROOT, PRICE_LEVEL_x, 2), settings.isPriceLevel2());
        putBoolean(String.format(Locale.ROOT, PRICE_LEVEL_x, 3), settings.isPriceLevel3());
        putBoolean(String.format(Locale.ROOT, PRICE_LEVEL_x, 4), settings.isPriceLevel4());
        putBoolean(String.format(Locale.ROOT, PRICE_LEVEL_x, 5), settings.isPriceLevel5());
        // Stored under the PLU description key from the place count getter; getPluDescriptionMode
        // reads this value back.
        putInt(PLU_DESCRIPTION, settings.getPriceListPlaceCount());
        putBoolean(PRICE_LIST_UPDATE_EAN, settings.isPriceListUpdateEan());
        putBoolean(PRICE_LIST_UPDATE_EAN_2, settings.isPriceListUpdateEan2());
        putBoolean(PRICE_LIST_UPDATE_KOD, settings.isPriceListUpdateCode());

        putInt(POHYBY_DESMIESTA_POCET, settings.getPlacementCount());
        putInt(POHYBY_DESMIESTA_CENA_SKL, settings.getPlacementCostCount());
        putInt(POHYBY_DESMIESTA_CENA_PRED_BMJ, settings.getPlacementBaseUnitCost());
        putInt(POHYBY_DESMIESTA_CENA_PRED_B_SPOLU, settings.getPlacementBaseTotal());
        putInt(POHYBY_DESMIESTA_CENA_PRED_S_MJ, settings.getPlacementSecondaryUnit());
        putInt(POHYBY_DESMIESTA_CENA_PRED_S_SPOLU, settings.getPlacementSecondaryTotal());
        putBoolean(POHYBY_PRIJEM, settings.isGoodsReceipt());
        putBoolean(POHYBY_PRIJEM_CENA, settings.isGoodsReceiptPrice());
        putBoolean(POHYBY_VYDAJ, settings.isGoodsIssue());
        putBoolean(POHYBY_VYDAJ_CENA, settings.isGoodsIssuePrice());
        putBoolean(POHYBY_VYDAJ_PERC, settings.isGoodsIssuePercent());
        // The maximum percent is parsed by ValueParser.parseDouble with 1 as its second argument
        // and narrowed from double to float before storing.
        putFloat(POHYBY_VYDAJ_MAX_PERC, (float) ValueParser.parseDouble(settings.getGoodsIssueMaxPercent(), 1));
        putBoolean(POHYBY_INVENTURA, settings.isInventory());

        putBoolean(OBJEDNAVKY, settings.isOrders());
        putBoolean(OBJEDNAVKY_VYBAVOVANIE, settings.isOrderFulfilment());
        putBoolean(OBJ_VYBAV_FIRMY, settings.isOrderFulfilmentFirm());
        putBoolean(OBJ_VYBAV_DOKLADY, settings.isOrderFulfilmentDocs());
        putInt(OBJ_VYBAV_TRIEDENIE, settings.getOrderSortMode());
        putBoolean(OBJ_VYBAV_VYDAJKA, settings.isOrderFulfilmentIssue());
        // A null value removes the key, since SharedPreferences.Editor treats putString with null
        // as a removal.
        putString(SKLAD_VYBAVOVANIE, settings.getWarehouseFulfilment());

        putBoolean(PLATIDLA_BANK_KARTA, settings.isBankCardPayment());
        putInt(PLATIDLA_BANK_KARTA_MAX_VYDAVOK, settings.getBankCardMaxChange());
        putBoolean(PLATIDLA_SEK, settings.isCashPayment());
        putInt(PLATIDLA_SEK_MAX_VYDAVOK, settings.getCashMaxChange());

        // A null or empty type here makes hasDaldenorType() false afterwards.
        putString(DALDENOR_TYP_CHDU, settings.getDaldenorType());
        putString(DALDENOR_PORT, settings.getDaldenorPort());
        putInt(DALDENOR_POCET_ZNAKOV, settings.getDaldenorCharCount());
        putString(DALDENOR_PORT, settings.getDaldenorPort());
        putInt(DALDENOR_POCET_ZNAKOV, settings.getDaldenorCharCount());
        putBoolean(DALDENOR_POS_AKTIVNY, settings.isDaldenorPosActive());
        putBoolean(DALDENOR_POS_POTVRDENKA, settings.isDaldenorPosReceipt());
        putBoolean(DALDENOR_EVIDOVAT_PRENOSY, settings.isDaldenorTransferLog());
        // Read back by getDaldenorTransferPrefix, which returns 0 when the key is absent.
        putInt(DALDENOR_PREDVOLBA_PRENOSY, settings.getDaldenorTransferPrefix());
        // Applies all batched edits at once and leaves batch mode, so later single setters such as
        // setSyncLunchMenu apply immediately again.
        commit();
    }


    public void setSyncLunchMenu(boolean enabled) {
        // Outside a batch this applies at once; inside one it waits for the next commit.
        putBoolean(SYNC_JEDALNY_LISTOK, enabled);
    }

    /** Synchronize lunch menu? */
    public boolean isSyncLunchMenu() {
        // Unlike the other flags, lunch menu sync defaults to true until explicitly set, and
        // saveSettings never writes this key.
        return getBooleanOr(SYNC_JEDALNY_LISTOK, true);
    }

    public boolean hasDaldenorType() {
        // TextUtils.isEmpty treats null and an empty string alike, so both a never-saved and a
        // blank type count as absent.
        return !TextUtils.isEmpty(getDaldenorType());
    }

    public boolean isAddressBookEnabled()
    {
        return getBoolean(ADRESAR);
    }


    public String getDaldenorType() {
        return getString(DALDENOR_TYP_CHDU);
    }

    public int getDaldenorCharCount() {
        // Returns 0 if no character count was ever saved.
        return this.getInt(DALDENOR_POCET_ZNAKOV);
    }

    public String getDaldenorPort() {
        // Null when no port was saved.
        return this.getString(DALDENOR_PORT);
    }

    public int getDaldenorTransferPrefix() {
        return this.getIntOr(DALDENOR_PREDVOLBA_PRENOSY, 0);
    }

    /**
     * Get value of daldenor type setting as a {@link DaldenorType}.
     *
     * @return Daldenor type
     */
    public DaldenorType getDaldenorTypeValue() {
        // Each step of lookup and conversion is logged at verbose level; only a failed conversion
        // logs at info level.
        final Logger log = LoggerProvider.getLogger();
        try {
            log.verbose("AccessControlStorage", "Getting Daldenor type");
            String serverValue = getDaldenorType();
            log.verbose("AccessControlStorage", "Raw Daldenor type from storage: " + serverValue);
            // fromServerValue receives the raw string, which is null when no type was saved; an
            // IllegalArgumentException or NullPointerException from it is caught below.
            DaldenorType type = DaldenorType.fromServerValue(serverValue);
            log.verbose("AccessControlStorage", "Returning Daldenor type: " + type);
            return type;
        } catch (IllegalArgumentException | NullPointerException e) {
            log.info("AccessControlStorage",
                            "Failed to deserialize Daldenor type: " + e.getClass().getSimpleName() + ": " + e.getMessage());
            // A failed conversion yields Emulator rather than passing the exception on to the
            // caller.
            return DaldenorType.Emulator;
        }
    }
    public String getId() {
        // Id string copied from StoreConfig by saveSettings; null before the first save.
        return getString(ID);
    }

    /** Bank card payment enabled? */
    public boolean isBankCardEnabled() {
        return getBoolean(PLATIDLA_BANK_KARTA);
    }

    /** Maximum amount change that can be administered via bank card. */
    public int getBankCardMaxChange() {
        // Defaults to 0 when never saved, unlike getCashMaxChange which defaults to 100.
        return getInt(PLATIDLA_BANK_KARTA_MAX_VYDAVOK);
    }

    /** Cash payment enabled? */
    public boolean isCashEnabled() {
        return getBoolean(PLATIDLA_SEK);
    }

    /** Maximum amount change that can be administered via cash. */
    public int getCashMaxChange() {
        // Falls back to 100 only when the key is absent; a saved 0 is returned as 0.
        return getIntOr(PLATIDLA_SEK_MAX_VYDAVOK, 100);
    }

    public int getPluDescriptionMode() {
        // Returns the int written from getPriceListPlaceCount, or 0 if never saved.
        return getInt(PLU_DESCRIPTION);
    }

    public String getServerVersion() {
        // Holds the data version string from StoreConfig; null before the first save.
        return getString(SERVER_VERSION);
    }
}
