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
}
