package util;

import java.math.BigDecimal;
import java.math.RoundingMode;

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
}
