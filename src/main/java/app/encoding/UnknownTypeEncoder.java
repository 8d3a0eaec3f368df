package app.encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * An encoder to use for unknown objects (objects which aren't handled by any entry
 * in the objectEncoders or valueEncoders mapping)
 */
final class UnknownTypeEncoder implements ObjectEncoder {
  private static final UnknownTypeEncoder INSTANCE = new UnknownTypeEncoder();

  private UnknownTypeEncoder() {

  }

  public static ObjectEncoder getInstance() {
    return INSTANCE;
  }


  @Override
  public void encode(Object obj, Object context) {
    // Reaching this encoder means no registered encoder matched the type, so encoding stops with
    // an exception naming that type.
    throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
  }
}
