/*
 * Immutable value implementation of LoggingOptions holding a library name, a Firelog flag and an
 * event type. equals accepts any LoggingOptions and compares the three getter values, and hashCode
 * mixes the same three fields.
 */
package app.core;

final class AutoValueLoggingOptions extends LoggingOptions {

  private final String libraryName;
  private final boolean enableFirelog;
  private final int firelogEventType;

  /**
   * libraryName must not be null, because equals and hashCode call methods on it.
   */
  AutoValueLoggingOptions(String libraryName, boolean enableFirelog, int firelogEventType) {
    this.libraryName = libraryName;
    this.enableFirelog = enableFirelog;
    this.firelogEventType = firelogEventType;
  }

  @Override
  public final int getFirelogEventType() {
    return firelogEventType;
  }

  @Override
  public final String getLibraryName() {
    return libraryName;
  }

  @Override
  public final boolean isEnableFirelog() {
    return enableFirelog;
  }

  @Override
  public final String toString() {
    return "MLKitLoggingOptions{"
        + "libraryName=" + libraryName + ", "
        + "enableFirelog=" + enableFirelog + ", "
        + "firelogEventType=" + firelogEventType
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparing through the abstract type lets two different LoggingOptions subclasses with equal
    // values count as equal.
    if (o instanceof LoggingOptions) {
      LoggingOptions that = (LoggingOptions) o;
      return (this.libraryName.equals(that.getLibraryName()))
           && (this.enableFirelog == that.isEnableFirelog())
           && (this.firelogEventType == that.getFirelogEventType());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    // Each field is folded in as h = (h * 1000003) ^ field. The boolean contributes 1231 for true
    // and 1237 for false, the same values Boolean.hashCode uses.
    h$ *= 1000003;
    h$ ^= libraryName.hashCode();
    h$ *= 1000003;
    h$ ^= enableFirelog ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= firelogEventType;
    return h$;
  }

}
