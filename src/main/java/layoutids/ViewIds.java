package layoutids;

import sk.belvifen.casnik.R;

/**
 * The fiscal module's view and navigation ids.
 */
public final class ViewIds {
    public static final int transferFormFragment = R.id.transferFormFragment;
    public static final int firstLabel = R.id.firstLabel;
    public static final int secondLabel = R.id.secondLabel;
    public static final int thirdLabel = R.id.thirdLabel;
    public static final int firstDivider = R.id.firstDivider;
    public static final int secondDivider = R.id.secondDivider;
    public static final int thirdDivider = R.id.thirdDivider;
    public static final int fourthDivider = R.id.fourthDivider;
    public static final int eighthButton = R.id.paymentTab;
    public static final int addressRadio = R.id.addressRadio;
    public static final int noteRadio = R.id.noteRadio;
    public static final int nameInput = R.id.nameInput;
    public static final int phoneInput = R.id.phoneInput;
    public static final int countryInput = R.id.countryInput;
    public static final int zipInput = R.id.zipInput;
    public static final int streetInput = R.id.streetInput;
    public static final int cityInput = R.id.cityInput;
    public static final int CASH = R.id.CASH;
    public static final int CHECK = R.id.CHECK;
    public static final int HOLDER = R.id.HOLDER;
    public static final int EXPIRY = R.id.EXPIRY;
    public static final int saleIdInput = R.id.saleIdInput;
    public static final int transferIdInput = R.id.transferIdInput;

    // the fiscal form screens
    public static final int option_group = R.id.option_group;
    public static final int firstDateLabel = R.id.firstDateLabel;
    public static final int reviewHeader = R.id.reviewHeader;
    public static final int customerCodeLabel = R.id.customerCodeLabel;
    public static final int firstDateValue = R.id.firstDateValue;
    public static final int reviewSubheader = R.id.reviewSubheader;
    public static final int fifthDateLabel = R.id.fifthDateLabel;
    public static final int customerCodeValue = R.id.customerCodeValue;
    public static final int fiftheDateValue = R.id.fiftheDateValue;
    public static final int fourthDateValue = R.id.fourthDateValue;
    public static final int firstHeader = R.id.firstHeader;
    public static final int sixthDateLabel = R.id.sixthDateLabel;
    public static final int sixthDateValue = R.id.sixthDateValue;
    public static final int seventhDateValue = R.id.seventhDateValue;
    public static final int guideline1 = R.id.guideline1;
    public static final int guideline2 = R.id.guideline2;
    public static final int guideline3 = R.id.guideline3;
    public static final int actionConfirm = R.id.actionConfirm;
}
