/*
 * View and navigation ids of the fiscal layouts and navigation graph, under plain names so the
 * screens need not refer to R.id directly. A layout that lacks a given view makes findViewById
 * return null for that id.
 */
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
    /**
     * eighthButton holds the same id as paymentTab. A lookup by either name reaches the same view,
     * so a click listener set through one replaces a listener set through the other.
     */
    public static final int eighthButton = R.id.paymentTab;
    /**
     * Radio buttons and input fields of the address form.
     */
    public static final int addressRadio = R.id.addressRadio;
    public static final int noteRadio = R.id.noteRadio;
    public static final int nameInput = R.id.nameInput;
    public static final int phoneInput = R.id.phoneInput;
    public static final int countryInput = R.id.countryInput;
    public static final int zipInput = R.id.zipInput;
    public static final int streetInput = R.id.streetInput;
    public static final int cityInput = R.id.cityInput;
    /**
     * These four keep the upper-case spelling of their resource names, so each field name matches
     * its R.id name exactly.
     */
    public static final int CASH = R.id.CASH;
    public static final int CHECK = R.id.CHECK;
    public static final int HOLDER = R.id.HOLDER;
    public static final int EXPIRY = R.id.EXPIRY;
    public static final int saleIdInput = R.id.saleIdInput;
    public static final int transferIdInput = R.id.transferIdInput;
    public static final int navHostFragment = R.id.navHostFragment;
    public static final int toolbar = R.id.toolbar;
    public static final int inputText = R.id.inputText;
    public static final int paymentTab = R.id.paymentTab;
    /**
     * Tab ids. Each tab has a destination with the same stem further down: payment, withdrawal,
     * deposit, invoice, location.
     */
    public static final int withdrawalTab = R.id.withdrawalTab;
    public static final int depositTab = R.id.depositTab;
    public static final int invoiceTab = R.id.invoiceTab;
    public static final int locationTab = R.id.locationTab;
    /**
     * Buttons of the home grid.
     */
    public static final int startButton = R.id.startButton;
    public static final int resetButton = R.id.resetButton;
    public static final int textInputButton = R.id.textInputButton;
    public static final int intInputButton = R.id.intInputButton;
    public static final int clearButton = R.id.clearButton;
    public static final int reloadButton = R.id.reloadButton;
    public static final int refreshButton = R.id.refreshButton;
    public static final int posDailyButton = R.id.posDailyButton;
    public static final int posInfoButton = R.id.posInfoButton;
    /**
     * Destination ids. An id passed to NavController.navigate must belong to the graph that
     * navHostFragment shows, or navigate throws IllegalArgumentException.
     */
    public static final int withdrawalDestination = R.id.withdrawalDestination;
    public static final int depositDestination = R.id.depositDestination;
    public static final int invoiceDestination = R.id.invoiceDestination;
    public static final int locationDestination = R.id.locationDestination;
    public static final int transferFormDestination = R.id.transferFormDestination;
    /**
     * Review screen ids. The date labels and values are numbered first to seventh, but not every
     * number has both a label and a value.
     */
    public static final int captionText = R.id.captionText;
    public static final int customerCodeLabel = R.id.customerCodeLabel;
    public static final int customerCodeValue = R.id.customerCodeValue;
    public static final int fifthDateLabel = R.id.fifthDateLabel;
    public static final int fiftheDateValue = R.id.fiftheDateValue;
    public static final int firstDateLabel = R.id.firstDateLabel;
    public static final int firstDateValue = R.id.firstDateValue;
    public static final int firstHeader = R.id.firstHeader;
    public static final int footerText = R.id.footerText;
    public static final int fourthDateValue = R.id.fourthDateValue;
    public static final int guideline1 = R.id.guideline1;
    public static final int guideline2 = R.id.guideline2;
    public static final int guideline3 = R.id.guideline3;
    public static final int option_group = R.id.option_group;
    public static final int recyclerView = R.id.recyclerView;
    public static final int reviewHeader = R.id.reviewHeader;
    public static final int reviewSubheader = R.id.reviewSubheader;
    public static final int seventhDateValue = R.id.seventhDateValue;
    public static final int sixthDateLabel = R.id.sixthDateLabel;
    public static final int sixthDateValue = R.id.sixthDateValue;
    public static final int titleText = R.id.titleText;
    public static final int actionConfirm = R.id.actionConfirm;
    public static final int paymentDestination = R.id.paymentDestination;
}
