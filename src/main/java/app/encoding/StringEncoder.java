package app.encoding;

import java.io.IOException;

import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.ValueEncoder;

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
   * Expects a String value and a ValueEncoderContext writer; other types throw ClassCastException at
   * the casts.
   */
  @Override
  public void encode(Object obj, Object encoder) throws IOException {
    ((ValueEncoderContext)encoder).add((String)obj);
  }
}
