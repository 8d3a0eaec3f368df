package util;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.ui.dialogs.KeyboardHelper;

/**
 * Number helpers of the app.
 */
public class MathUtils {

    /**
     * Rounds half up to the given number of decimal places.
     */
    public static double round(double value, int places) {
        return new BigDecimal(Double.toString(value))
                .setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    public static void setActionBarTitle(ActionBar actionBar, String title) {
        actionBar.setTitle(title);
    }

    public static void hideKeyboard(Context context, View view) {
        new KeyboardHelper().hideKeyboard(context, view);
    }
}
