/*
 * Builder for LoggingOptions that exposes only the Firelog flag, the event type and build.
 */
package app.core;

public abstract class LoggingOptionsBuilder  {

  public abstract LoggingOptionsBuilder setEnableFirelog(boolean value);

  public abstract LoggingOptionsBuilder setFirelogEventType(int value);

  public abstract LoggingOptions build();
}
