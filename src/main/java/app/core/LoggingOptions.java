/*
 * Abstract value type for logging settings. Its builder factory sets the library name and defaults
 * Firelog to enabled, with event type 1.
 */
package app.core;

public abstract class LoggingOptions  {

  public static LoggingOptionsBuilder builder(String libraryName) {
    // Callers can override the two defaults through the returned builder before calling build.
    AutoValueLoggingOptionsBuilder builder = new AutoValueLoggingOptionsBuilder();
    builder.setLibraryName(libraryName);
    builder.setEnableFirelog(true);
    builder.setFirelogEventType(1);
    return builder;
  }

  public abstract int getFirelogEventType();

  public abstract String getLibraryName();

  public abstract boolean isEnableFirelog();

}
