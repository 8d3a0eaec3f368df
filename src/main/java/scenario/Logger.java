/*
 * Logging sink with one method per severity, each taking a tag and a message, plus one for
 * exceptions.
 */
package scenario;

public interface Logger {
    void verbose(String tag, String msg);

    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg);

    void error(String tag, String msg);

    void exception(Throwable e);
}
