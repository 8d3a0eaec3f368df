/*
 * Contract for turning a request into element names and string values; the two formats are
 * interface constants, so every implementation shares one instance of each.
 */
package cashdesk.protocol;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

/**
 * A request's values as the elements of the XML sent to the back office, one name per value.
 * The shared formats give dates as "dd.MM.yyyy" and amounts with two decimals and a point.
 */
public interface ParamSource {

    SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy", Locale.US);

    DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));

    Map<String, String> toParams();
}
