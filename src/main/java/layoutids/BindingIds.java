/*
 * Data-binding ids. Each constant names a bindable variable or property, and layouts and
 * observables pass these numbers to say which one changed. The values run in steps of one from 0,
 * in alphabetical order of the names after _all.
 */
package layoutids;

/**
 * The fiscal module's binding variable and property ids (the data-binding BR class).
 */
public final class BindingIds {
    /**
     * Id 0 is the data-binding value for all properties: notifying with it refreshes every bound
     * expression of the object, not just one.
     */
    public static final int _all = 0;
    public static final int addressVisibility = 1;
    public static final int cashFieldValue = 2;
    public static final int checkFieldValue = 3;
    public static final int checkboxChecked = 4;
    public static final int checkboxVisibility = 5;
    public static final int city = 6;
    public static final int cityResId = 7;
    public static final int currentDayCard = 8;
    public static final int currentDayCash = 9;
    public static final int currentDayCheck = 10;
    public static final int customerCode = 11;
    public static final int email = 12;
    public static final int emailResId = 13;
    public static final int firstClickListener = 14;
    public static final int firstError = 15;
    public static final int firstOptionChecked = 16;
    public static final int firstText = 17;
    /**
     * formViewModel and viewModel are separate variables, so a layout that binds one does not see
     * a value set on the other.
     */
    public static final int formViewModel = 18;
    /**
     * An id only has meaning for a layout that declares a variable of that name; setVariable with
     * an id the layout lacks returns false.
     */
    public static final int holder = 19;
    public static final int inputEnabled = 20;
    public static final int month = 21;
    public static final int name = 22;
    public static final int nameResId = 23;
    public static final int nextDayCard = 24;
    public static final int nextDayCash = 25;
    public static final int nextDayCheck = 26;
    public static final int note = 27;
    public static final int noteResId = 28;
    public static final int noteVisibility = 29;
    public static final int number = 30;
    public static final int phone = 31;
    public static final int phoneResId = 32;
    public static final int secondClickListener = 33;
    public static final int secondError = 34;
    public static final int secondOptionChecked = 35;
    public static final int secondText = 36;
    public static final int selection = 37;
    public static final int street = 38;
    public static final int streetResId = 39;
    public static final int takingsCard = 40;
    public static final int takingsCash = 41;
    public static final int takingsCheck = 42;
    public static final int thirdOptionChecked = 43;
    public static final int viewModel = 44;
    public static final int year = 45;
    public static final int zip = 46;
    public static final int zipResId = 47;
}
