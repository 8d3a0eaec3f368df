package app.encoding;

import java.io.IOException;

import encoders.DescriptionText;
import encoders.ValueEncoder;

/**
 * An encoder to use for the string
 */
final class StringEncoder implements ValueEncoder {
  private static final StringEncoder INSTANCE = new StringEncoder();

  private StringEncoder() {

  }

  public static ValueEncoder getInstance() {
    return INSTANCE;
  }

  /**
   * Expects a String value and a DescriptionText writer; other types throw ClassCastException at
   * the casts.
   */
  @Override
  public void encode(Object obj, Object encoder) throws IOException {
    ((DescriptionText)encoder).writeString((String)obj);
  }
}
