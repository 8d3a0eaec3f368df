package numbers;

import java.math.BigDecimal;

/**
 * Converts an amount, such as rounding it for the fiscal device.
 */
public interface DecimalConverter {

    BigDecimal convert(BigDecimal input);
}
