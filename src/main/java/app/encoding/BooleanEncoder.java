package app.encoding;

import java.io.IOException;

import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.ValueEncoder;

/**
 * An encoder to use for the boolean types
 */
final class BooleanEncoder implements ValueEncoder {
  private static final BooleanEncoder INSTANCE = new BooleanEncoder();

  private BooleanEncoder() {

  }

  public static ValueEncoder getInstance() {
    return INSTANCE;
  }

  /**
   * The value must be a Boolean and the writer a ValueEncoderContext; anything else throws
   * ClassCastException.
   */
  @Override
  public void encode(Object obj, Object encoder) throws IOException {
    ((ValueEncoderContext)encoder).add((Boolean)obj);
  }
}
