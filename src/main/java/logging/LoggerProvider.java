package logging;

import android.content.Context;

import tracing.Tracer;

import scenario.Logger;

import usecase.Reporter;

/**
 * Static methods which can be used by the entire application to get an instance of a logger
 * or a tracer.
 */
public class LoggerProvider {
    /**
     * Must be assigned before any getter is used, or the calls throw NullPointerException.
     */
    public static LoggerFactory factory;

    public static Logger getLogger() {
        return factory.createLogger();
    }

    /**
     * May return null when the factory's config has logging disabled.
     */
    public static Tracer getNamedLogger(String name) {
        return factory.createNamedLogger(name);
    }

    public static Reporter createReporter(Context context) {
        return factory.createReporter(context);
    }
}
