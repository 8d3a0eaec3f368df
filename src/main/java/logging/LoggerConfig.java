/*
 * Immutable holder of the formatter, log type, directory and enabled flag that LoggerFactory
 * reads. The getters are package-private, so only the logging package can read them.
 */
package logging;

import loggers.LogFormatter;

import java.io.File;

/**
 * Holds configuration data needed for creating loggers using the {@link LoggerFactory}.
 */
public class LoggerConfig {
    private final LogFormatter formatter;
    private final int logType;
    private final File directory;
    /**
     * In LoggerFactory this flag gates only createNamedLogger; createLogger ignores it.
     */
    private final boolean enabled;

    public LoggerConfig(LogFormatter formatter,
                        int logType,
                        File logDirectory,
                        boolean logEnabled) {
        this.formatter = formatter;
        this.logType = logType;
        this.directory = logDirectory;
        this.enabled = logEnabled;
    }

    File getDirectory() {
        return directory;
    }

    int getLogType() {
        return logType;
    }

    LogFormatter getFormatter() {
        return formatter;
    }

    boolean isEnabled() {
        return enabled;
    }
}
