/*
 * Chooses the kind of logger: file, logcat or java.util.logging.
 */
package loggers;

/**
 * Where the logger made by logging.LoggerFactory writes.
 */
public enum LogFormatter {
    FILE,
    LOGCAT,
    JAVA
}
