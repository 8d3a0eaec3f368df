/*
 * Gives the form view models names for BindingIds constants. A model notifies a change under a
 * FieldId name, and the binding refreshes whichever property that BindingIds id belongs to.
 * Several names share one id, for example CITY and NUMBER, HOLDER and MONTH, EXPIRY and YEAR, and
 * note and zip, so notifying either name of a pair refreshes the same binding.
 */
package fields;

import layoutids.BindingIds;

/**
 * The form view models' names for the binding property ids they notify, each the id of the
 * property whose getter the form's binding reads.
 */
public final class FieldId {
    /**
     * The BindingIds name on the right decides which property a notification reaches; for example,
     * notifying STREET reaches the holder property.
     */
    public static final int CITY = BindingIds.number;
    public static final int EXPIRY = BindingIds.year;
    public static final int HOLDER = BindingIds.month;
    public static final int MONTH = BindingIds.month;
    public static final int NUMBER = BindingIds.number;
    public static final int STREET = BindingIds.holder;
    public static final int YEAR = BindingIds.year;
    public static final int CASH = BindingIds.takingsCash;
    public static final int CHECK = BindingIds.takingsCheck;
    public static final int CURRENT_DAY_CARD = BindingIds.currentDayCard;
    public static final int CURRENT_DAY_CASH = BindingIds.currentDayCash;
    public static final int CURRENT_DAY_CHECK = BindingIds.currentDayCheck;
    public static final int NEXT_DAY_CARD = BindingIds.nextDayCash;
    public static final int NEXT_DAY_CASH = BindingIds.nextDayCard;
    public static final int NEXT_DAY_CHECK = BindingIds.takingsCard;
    public static final int TAKINGS_CARD = BindingIds.cashFieldValue;
    public static final int TAKINGS_CASH = BindingIds.checkFieldValue;
    public static final int TAKINGS_CHECK = BindingIds.customerCode;
    public static final int addressVisibility = BindingIds.addressVisibility;
    public static final int noteVisibility = BindingIds.noteVisibility;
    public static final int name = BindingIds.phone;
    public static final int note = BindingIds.note;
    public static final int phone = BindingIds.city;
    public static final int street = BindingIds.email;
    public static final int country = BindingIds.name;
    public static final int zip = BindingIds.note;
    /**
     * The error names map to the ResId ids; for example, nameError maps to streetResId.
     */
    public static final int nameError = BindingIds.streetResId;
    public static final int phoneError = BindingIds.cityResId;
    public static final int streetError = BindingIds.nameResId;
    public static final int cityError = BindingIds.phoneResId;
    public static final int countryError = BindingIds.emailResId;
    public static final int zipError = BindingIds.noteResId;
    /**
     * From here on, the names map to generic form ids: the first and second error and text, three
     * option flags, a checkbox and input enablement.
     */
    public static final int saleId = BindingIds.firstError;
    public static final int transferId = BindingIds.secondError;
    public static final int reference = BindingIds.firstText;
    public static final int category = BindingIds.secondText;
    public static final int card = BindingIds.firstOptionChecked;
    public static final int cash = BindingIds.secondOptionChecked;
    public static final int check = BindingIds.thirdOptionChecked;
    public static final int initial = BindingIds.checkboxChecked;
    public static final int enabled = BindingIds.inputEnabled;
}
