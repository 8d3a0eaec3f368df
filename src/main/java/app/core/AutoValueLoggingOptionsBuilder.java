/*
 * Collects the three logging options and builds AutoValueLoggingOptions only once all three are
 * set. The fields are boxed so that null marks a property that was never set, and setLibraryName
 * rejects null at once.
 */
package app.core;

/**
 * The generated builder of AutoValueLoggingOptions, written by hand in the form of its siblings.
 */
final class AutoValueLoggingOptionsBuilder extends LoggingOptionsBuilder {

  private String libraryName;
  private Boolean enableFirelog;
  private Integer firelogEventType;

  LoggingOptionsBuilder setLibraryName(String value) {
    if (value == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = value;
    return this;
  }

  @Override
  public LoggingOptionsBuilder setEnableFirelog(boolean value) {
    this.enableFirelog = value;
    return this;
  }

  @Override
  public LoggingOptionsBuilder setFirelogEventType(int value) {
    this.firelogEventType = value;
    return this;
  }

  @Override
  public LoggingOptions build() {
    // For example, setting only the library name and the firelog flag leaves the event type null,
    // so build throws.
    if (libraryName == null || enableFirelog == null || firelogEventType == null) {
      throw new IllegalStateException("Missing required properties");
    }
    return new AutoValueLoggingOptions(libraryName, enableFirelog, firelogEventType);
  }
}
