/*
 * Builds loggers from a LoggerConfig. The formatter chooses a file, logcat or Java logger, and
 * each one receives the configured log type. Named tracers wrap a newly created logger.
 */
package logging;

import android.content.Context;

import loggers.FileLogger;
import loggers.JavaLogger;
import loggers.LogcatLogger;

import tracing.Tracer;

import scenario.Logger;
import scenario.ScenarioTracer;

import usecase.Reporter;

public class LoggerFactory {
    private LoggerConfig config;

    public LoggerFactory(LoggerConfig config) {
        this.config = config;
    }

    Logger createLogger() {
        switch (config.getFormatter()) {
            case FILE:
                // The file name is fixed, and only the directory comes from the config.
                return new FileLogger(
                        config.getLogType(),
                        "network.log",
                        config.getDirectory()
                );
            case LOGCAT:
                return new LogcatLogger(config.getLogType());
            case JAVA:
                return new JavaLogger(config.getLogType());
        }
        // Reached only for a formatter constant that has no case above. A null formatter throws
        // NullPointerException at the switch instead.
        throw new AssertionError("Unknown log type passed to getLogger()");
    }

    Tracer createNamedLogger(String name) {
        // Callers must handle a null tracer when logging is disabled.
        if (!config.isEnabled())
            return null;
        return new ScenarioTracer(createLogger(), name);
    }

    Reporter createReporter(Context context) {
        return new Reporter();
    }
}
