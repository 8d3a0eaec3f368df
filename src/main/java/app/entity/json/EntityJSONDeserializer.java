package app.entity.json;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import util.MathUtils;
import util.ValueParser;

import app.error2.AppException;
import app.model.Assortment;
import app.model.DescriptionText;
import app.model.MealCode;
import app.model.MealMenu;
import app.model.Movement;
import app.model.PriceList;
import app.model.AccountCode;
import app.model.Total;
import app.model.Area;
import app.model.TouchOperation;
import app.model.User;
import app.model.UserKey;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import lookup.ItemLookup;

public class EntityJSONDeserializer {

    private static DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy H:mm:ss");

    private static PriceList buildPriceListItem(Context context, JSONArray jsonItem) throws JSONException, AppException {

        if(jsonItem.length() < 7)
            throw new AppException(-5, "Incorrect length of array in item building function.");


        Long serverId;

        String insideCode;
        String shortcutCode;
        String name;
        Double basePrice;
        String additionalInfo;

        Boolean priceEnabled;

        Long templateId = null;
        String templateString;

        String addInfo;

        insideCode = jsonItem.getString(1);
        shortcutCode = jsonItem.getString(2);
        name = jsonItem.getString(3);
        additionalInfo = jsonItem.getString(5);
        priceEnabled = !jsonItem.getString(6).isEmpty();
        if(jsonItem.length() > 7) {
            templateString = jsonItem.getString(7);
            if(!TextUtils.isEmpty(templateString)) {
                DescriptionText text = ItemLookup.findDescriptionText(context, templateString);
                if(text != null) templateId = text.getId();
            }
        }
        addInfo = jsonItem.length() > 8 ? jsonItem.getString(8) : "";

        try {
            serverId = Long.parseLong(jsonItem.getString(0));
            basePrice = MathUtils.parseDouble(jsonItem.getString(4));
        } catch(NumberFormatException e) {
            Log.w("EntityJSONDeserializer", "Data parsing error: "+e.getMessage());
            throw new AppException(-5, "Data parsing error.");
        }
        String movementCreationRequisite = jsonItem.length() > 9 ? jsonItem.getString(9) : "";
        boolean startNewTotal = "A".equals(movementCreationRequisite);
        return new PriceList(null, serverId, insideCode, shortcutCode, name, basePrice,
                additionalInfo, priceEnabled, templateId, addInfo, startNewTotal);
    }

    private static TouchOperation buildTouchOperation(JSONArray jsonItem) throws JSONException, AppException {

        if(jsonItem.length() < 4)
            throw new AppException(-5, "Incorrect length of array in item building function.");


        String totalDocSerial;
        String customName;
        String customCode;
        String tsState;
        String refVar1;
        String refVar2;

        boolean tsEnabled;

        totalDocSerial = jsonItem.getString(0);
        customName = jsonItem.getString(1);
        customCode = jsonItem.getString(2);
        tsState = jsonItem.getString(3);
        refVar1 = jsonItem.length() > 4 ? jsonItem.getString(4) : "";
        refVar2 = jsonItem.length() > 5 ? jsonItem.getString(5) : "";

        tsEnabled = !"A".equals(tsState);

        return new TouchOperation(totalDocSerial, customName, customCode, tsEnabled, refVar1, refVar2);
    }

    private static MealMenu buildSeatTicket(JSONArray jsonItem) throws JSONException, AppException {
        if(jsonItem.length() < 2)
            throw new AppException(-5, "Incorrect length of array in item building function.");


        Long serverId;

        String insideCode;
        Double basePrice;
        int foreignVatRate;
        int vatRate;
        String longName;

        insideCode = jsonItem.getString(0);

        try {
            serverId = Long.parseLong(jsonItem.getString(1));
            foreignVatRate = jsonItem.length() > 2 ? ValueParser.parseInt(jsonItem.getString(2)) : 0;
            vatRate = jsonItem.length() > 3 ? ValueParser.parseInt(jsonItem.getString(3)) : 0;
            basePrice = jsonItem.length() > 4 ? MathUtils.parseDouble(jsonItem.getString(4)) : 0.0;
        } catch(NumberFormatException e) {
            Log.w("EntityJSONDeserializer", "Data parsing error: "+e.getMessage());
            throw new AppException(-5, "Data parsing error.");
        }

        longName = jsonItem.length() > 5 ? jsonItem.getString(5) : "";

        return new MealMenu(null, serverId, insideCode, foreignVatRate, vatRate, basePrice, longName);
    }

    private static MealCode buildSeatTicketCode(JSONArray jsonItem) throws JSONException, AppException {
        if(jsonItem.length() < 2)
            throw new AppException(-5, "Incorrect length of array in item building function.");

        String numCode;
        String currCode;
        numCode = jsonItem.getString(0);
        currCode = jsonItem.getString(1);

        return new MealCode(null,numCode,currCode);
    }

    private static DescriptionText buildDescriptionText(JSONArray jsonItem) throws JSONException, AppException {
        if(jsonItem.length() < 4)
            throw new AppException(-5, "Incorrect length of array in item building function.");

        String title;
        String completeness;
        String note;
        String docNumberCheck;

        title = jsonItem.getString(0);
        completeness = jsonItem.getString(1);
        note = jsonItem.getString(2);
        docNumberCheck = jsonItem.getString(3);

        boolean docNumberChecked = !docNumberCheck.isEmpty();
        return new DescriptionText(null,title,completeness,docNumberChecked,note);
    }

    private static Assortment buildAssortment(JSONArray jsonItem) throws JSONException, AppException {
        if(jsonItem.length() < 2)
            throw new AppException(-5, "Incorrect length of array in item building function.");

        String appCode;
        String title;

        appCode = jsonItem.getString(0);
        title = jsonItem.getString(1);

        return new Assortment(null,appCode,title);
    }

    private static Total buildTotal(JSONArray jsonItem) throws JSONException, AppException {
        if(jsonItem.length() < 5)
            throw new AppException(-5, "Incorrect length of array in item building function.");

        Long serverId;

        Date firstLineTime;

        String plisCode;
        Double priceWithVat;
        Long entityOrdinal;
        Long executiveId;

        String sign;

        String comment;

        plisCode = jsonItem.getString(2);
        comment = jsonItem.getString(3);
        try {
            serverId = Long.parseLong(jsonItem.getString(0));
            firstLineTime = dateFormat.parse(jsonItem.getString(1));
            priceWithVat = MathUtils.parseDouble(jsonItem.getString(4));
            if(jsonItem.length() > 5) {
                String strEntityOrdinal = jsonItem.getString(5);
                if(strEntityOrdinal != null && !strEntityOrdinal.isEmpty())
                    entityOrdinal = Long.parseLong(strEntityOrdinal);
                else entityOrdinal = null;
            } else entityOrdinal = null;
            if(jsonItem.length() > 6) {
                String strExecutiveId = jsonItem.getString(6);
                if(strExecutiveId != null && !strExecutiveId.isEmpty())
                    executiveId = Long.parseLong(strExecutiveId);
                else executiveId = null;
            } else executiveId = null;
            sign = jsonItem.length() > 7 ? jsonItem.getString(7) : "H";

            return new Total(serverId, serverId, firstLineTime, plisCode, comment, priceWithVat,
                    2, entityOrdinal, executiveId, false, sign);
        } catch(ParseException|NumberFormatException e) {
            Log.w("EntityJSONDeserializer", "Data parsing error: "+e.getMessage());
            throw new AppException(-5, "Data parsing error.");
        }
    }

    private static AccountCode buildTotalCode(JSONArray jsonItem) throws JSONException, AppException {
        if(jsonItem.length() < 10)
            throw new AppException(-5, "Incorrect length of array in item building function.");

        String plCode;
        String plTitle;
        String plAppCode;
        String sign;
        String cost;

        String plType;
        String formFlag;
        String selectionToken;
        String tabTitlesFlag;

        Integer sequence;

        plCode = jsonItem.getString(0);
        plTitle = jsonItem.getString(1);
        plAppCode = jsonItem.getString(2);
        sign = jsonItem.getString(3);
        cost = MathUtils.formatDecimal(jsonItem.getString(4));

        plType = jsonItem.getString(5);
        formFlag = jsonItem.getString(6);
        selectionToken = jsonItem.getString(7);
        tabTitlesFlag = jsonItem.getString(8);

        try {
            sequence = Integer.parseInt(jsonItem.getString(9));
        } catch(NumberFormatException e) {
            Log.w("EntityJSONDeserializer", "Data parsing error: "+e.getMessage());
            throw new AppException(-5, "Data parsing error.");
        }
        return new AccountCode(null, plCode, plTitle, plAppCode, sign, cost, plType, formFlag, selectionToken, tabTitlesFlag, sequence);
    }


    private static Movement buildTotalError(JSONArray jsonItem, Date now) throws JSONException, AppException {
        if(jsonItem.length() < 10)
            throw new AppException(-5, "Incorrect length of array in item building function.");

        Long serverId;

        Long paisId;
        Integer quantity;
        Long totalDocId;

        String entryCode;
        Double costPerUnit;
        String stockingUnit;
        Double price;
        Double lineSpecRepeat;

        String masterTdLineId;
        Long masterLineId;

        entryCode = jsonItem.getString(4);
        stockingUnit = jsonItem.getString(6);

        try {
            serverId = Long.parseLong(jsonItem.getString(0));

            paisId = Long.parseLong(jsonItem.getString(1));
            quantity = Integer.parseInt(jsonItem.getString(2));
            totalDocId = Long.parseLong(jsonItem.getString(3));
            costPerUnit = MathUtils.parseDouble(jsonItem.getString(5));
            price = MathUtils.parseDouble(jsonItem.getString(7));
            lineSpecRepeat = MathUtils.parseDouble(jsonItem.getString(8));
            masterTdLineId = jsonItem.getString(9);
            masterLineId = masterTdLineId.isEmpty() ? null : Long.parseLong(masterTdLineId);
        } catch(NumberFormatException e) {
            Log.w("EntityJSONDeserializer", "Data parsing error: "+e.getMessage());
            throw new AppException(-5, "Data parsing error.");
        }

        return new Movement(null, serverId, masterLineId, paisId, serverId,
                quantity, totalDocId, entryCode, costPerUnit,
                stockingUnit, price, lineSpecRepeat, 1, now);
    }

    private static Area buildTotalSpace(JSONArray jsonItem) throws JSONException, AppException {
        if(jsonItem.length() < 4)
            throw new AppException(-5, "Incorrect length of array in item building function.");

        String numCode, codeName, cost, entityOrdinals;

        numCode = jsonItem.getString(0);
        codeName = jsonItem.getString(1);
        cost = MathUtils.formatDecimal(jsonItem.getString(2));
        entityOrdinals = jsonItem.getString(3);


        return new Area(null,numCode,codeName,cost,entityOrdinals);
    }

    private static UserKey buildUserKeyboard(JSONArray jsonItem) throws JSONException, AppException {
        if(jsonItem.length() < 5)
            throw new AppException(-5, "Incorrect length of array in item building function.");

        Integer keyboardIndex;
        Integer pageNumber;

        String tag;
        String type;
        Integer horizontalIndex;
        Integer verticalIndex;

        String versionCode;

        type = jsonItem.getString(0);
        versionCode = jsonItem.getString(1);
        tag = jsonItem.getString(4);
        try {
            keyboardIndex = Integer.parseInt(jsonItem.getString(2));
        } catch(NumberFormatException e) {
            Log.w("EntityJSONDeserializer", "Data parsing error: "+e.getMessage());
            throw new AppException(-5, "Data parsing error.");
        }
        try {
            pageNumber = Integer.parseInt(jsonItem.getString(3));
        } catch(NumberFormatException e) {
            Log.w("EntityJSONDeserializer", "Data parsing error: "+e.getMessage());
            throw new AppException(-5, "Data parsing error.");
        }

        try {
            horizontalIndex = jsonItem.length() > 5 ? ValueParser.parseInt(jsonItem.getString(5)) : 0;
        } catch(NumberFormatException e) {
            Log.w("EntityJSONDeserializer", "Data parsing error: "+e.getMessage());
            throw new AppException(-5, "Data parsing error.");
        }
        try {
            verticalIndex = jsonItem.length() > 6 ? ValueParser.parseInt(jsonItem.getString(6)) : 0;
        } catch(NumberFormatException e) {
            Log.w("EntityJSONDeserializer", "Data parsing error: "+e.getMessage());
            throw new AppException(-5, "Data parsing error.");
        }

        return new UserKey(null, type, versionCode, keyboardIndex, pageNumber, tag, horizontalIndex, verticalIndex);
    }

    private static User buildUser(JSONArray jsonItem) throws JSONException, AppException {
        if(jsonItem.length() < 5)
            throw new AppException(-5, "Incorrect length of array in item building function.");


        Long serverId;

        String fullName;
        String name;
        String mechanicalId;
        String rights;

        Boolean userRights;
        Boolean administrativeMode;

        fullName = jsonItem.getString(1);
        name = jsonItem.getString(2);
        rights = jsonItem.getString(3);
        mechanicalId = jsonItem.getString(4);

        try {
            serverId = Long.parseLong(jsonItem.getString(0));
        } catch(NumberFormatException e) {
            Log.w("EntityJSONDeserializer", "Data parsing error: "+e.getMessage());
            throw new AppException(-5, "Data parsing error.");
        }

        userRights = "A".equals(rights);
        administrativeMode = "A".equals(mechanicalId);


        return new User(serverId, fullName, name, userRights, administrativeMode);
    }


    public static List<PriceList> parsePriceList(Context context, JSONArray jsonArray) {
        if(jsonArray == null) return null;
        List<PriceList> dbListItems = new ArrayList<>();
        JSONArray jsonItem = null;
        for(int i = 0; i < jsonArray.length(); i++) {
            try {
                jsonItem = jsonArray.getJSONArray(i);
                PriceList priceListItem = buildPriceListItem(context, jsonItem);
                dbListItems.add(priceListItem);
            } catch(Exception e) {
                logItemError("scennikrest", jsonItem, e);
            }
        }
        return dbListItems;
    }

    public static List<TouchOperation> parseTouchOperations(JSONArray jsonArray) {
        if(jsonArray == null) return null;
        List<TouchOperation> dbListItems = new ArrayList<>();
        JSONArray jsonItem = null;
        for(int i = 0; i < jsonArray.length(); i++) {
            try {
                jsonItem = jsonArray.getJSONArray(i);
                TouchOperation touchOperation = buildTouchOperation(jsonItem);
                dbListItems.add(touchOperation);
            } catch(Exception e) {
                logItemError("sdotykoperacie", jsonItem, e);
            }
        }
        return dbListItems;
    }

    public static List<MealMenu> parseSeatTickets(JSONArray jsonArray) {
        if(jsonArray == null) return null;
        List<MealMenu> dbListItems = new ArrayList<>();
        JSONArray jsonItem = null;
        for(int i = 0; i < jsonArray.length(); i++) {
            try {
                jsonItem = jsonArray.getJSONArray(i);
                MealMenu seatTicket = buildSeatTicket(jsonItem);
                dbListItems.add(seatTicket);
            } catch(Exception e) {
                logItemError("sjedalnylistok", jsonItem, e);
            }
        }
        return dbListItems;
    }

    public static List<MealCode> parseSeatTicketCodes(JSONArray jsonArray) {
        if(jsonArray == null) return null;
        List<MealCode> dbListItems = new ArrayList<>();
        JSONArray jsonItem = null;
        for(int i = 0; i < jsonArray.length(); i++) {
            try {
                jsonItem = jsonArray.getJSONArray(i);
                MealCode seatTicketCode = buildSeatTicketCode(jsonItem);
                dbListItems.add(seatTicketCode);
            } catch(Exception e) {
                logItemError("sjedalnylistokkody", jsonItem, e);
            }
        }
        return dbListItems;
    }

    public static List<DescriptionText> parseDescriptionTexts(JSONArray jsonArray) {
        if(jsonArray == null) return null;
        List<DescriptionText> dbListItems = new ArrayList<>();
        JSONArray jsonItem = null;
        for(int i = 0; i < jsonArray.length(); i++) {
            try {
                jsonItem = jsonArray.getJSONArray(i);
                DescriptionText descriptionText = buildDescriptionText(jsonItem);
                dbListItems.add(descriptionText);
            } catch(Exception e) {
                logItemError("spopistexty", jsonItem, e);
            }
        }
        return dbListItems;
    }

    public static List<Assortment> parseAssortments(JSONArray jsonArray) {
        if(jsonArray == null) return null;
        List<Assortment> dbListItems = new ArrayList<>();
        JSONArray jsonItem = null;
        for(int i = 0; i < jsonArray.length(); i++) {
            try {
                jsonItem = jsonArray.getJSONArray(i);
                Assortment assortment = buildAssortment(jsonItem);
                dbListItems.add(assortment);
            } catch(Exception e) {
                logItemError("ssortimenty", jsonItem, e);
            }
        }
        return dbListItems;
    }

    public static List<Total> parseTotals(JSONArray jsonArray) {
        if(jsonArray == null) return null;
        List<Total> dbListItems = new ArrayList<>();
        JSONArray jsonItem = null;
        for(int i = 0; i < jsonArray.length(); i++) {
            try {
                jsonItem = jsonArray.getJSONArray(i);
                Total total = buildTotal(jsonItem);
                dbListItems.add(total);
            } catch(Exception e) {
                logItemError("sucty", jsonItem, e);
            }
        }
        return dbListItems;
    }

    public static List<AccountCode> parseTotalCodes(JSONArray jsonArray) {
        if(jsonArray == null) return null;
        List<AccountCode> dbListItems = new ArrayList<>();
        JSONArray jsonItem = null;
        for(int i = 0; i < jsonArray.length(); i++) {
            try {
                jsonItem = jsonArray.getJSONArray(i);
                AccountCode totalCode = buildTotalCode(jsonItem);
                dbListItems.add(totalCode);
            } catch(Exception e) {
                logItemError("suctykody", jsonItem, e);
            }
        }
        return dbListItems;
    }

    public static List<Movement> parseTotalErrors(JSONArray jsonArray) {
        if(jsonArray == null) return null;
        List<Movement> dbListItems = new ArrayList<>();
        JSONArray jsonItem = null;
        Date now = new Date();
        for(int i = 0; i < jsonArray.length(); i++) {
            try {
                jsonItem = jsonArray.getJSONArray(i);
                Movement totalError = buildTotalError(jsonItem, now);
                dbListItems.add(totalError);
            } catch(Exception e) {
                logItemError("suctypohyby", jsonItem, e);
            }
        }
        return dbListItems;
    }

    public static List<Area> parseTotalSpaces(JSONArray jsonArray) {
        if(jsonArray == null) return null;
        List<Area> dbListItems = new ArrayList<>();
        JSONArray jsonItem = null;
        for(int i = 0; i < jsonArray.length(); i++) {
            try {
                jsonItem = jsonArray.getJSONArray(i);
                Area totalSpace = buildTotalSpace(jsonItem);
                dbListItems.add(totalSpace);
            } catch(Exception e) {
                logItemError("suctypriestory", jsonItem, e);
            }
        }
        return dbListItems;
    }

    public static List<UserKey> parseUserKeyboards(JSONArray jsonArray) {
        if(jsonArray == null) return null;
        List<UserKey> dbListItems = new ArrayList<>();
        JSONArray jsonItem = null;
        for(int i = 0; i < jsonArray.length(); i++) {
            try {
                jsonItem = jsonArray.getJSONArray(i);
                UserKey userKeyboard = buildUserKeyboard(jsonItem);
                dbListItems.add(userKeyboard);
            } catch(Exception e) {
                logItemError("suzivklavesnice", jsonItem, e);
            }
        }
        return dbListItems;
    }

    public static List<User> parseUsers(JSONArray jsonArray) {
        if(jsonArray == null) return null;
        List<User> dbListItems = new ArrayList<>();
        JSONArray jsonItem = null;
        for(int i = 0; i < jsonArray.length(); i++) {
            try {
                jsonItem = jsonArray.getJSONArray(i);
                User user = buildUser(jsonItem);
                dbListItems.add(user);
            } catch(Exception e) {
                logItemError("uzivatelia", jsonItem, e);
            }
        }
        return dbListItems;
    }

    // Logs a rejected item; parsing continues with the next one.
    private static void logItemError(String tag, JSONArray item, Exception e) {
        AppException ame = e instanceof AppException ?
                (AppException)e : new AppException(-5, e.getMessage());
        Log.w("EntityJSONDeserializer", ame.getCode()+" : "+ame.getMessage());
        Log.e("EntityJSONDeserializer", "Error in "+tag+" item: "+item);
    }
}
