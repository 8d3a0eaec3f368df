/*
 * Reuses one Logger. The first createLogger call builds it through LoggerFactory, and every later
 * call returns that same instance.
 */
package logging;

import scenario.Logger;

/**
 * Logger factory which caches log instances.
 */
public class CachedLoggerFactory extends LoggerFactory {
    private Logger cachedLogger;

    public CachedLoggerFactory(LoggerConfig config) {
        super(config);
    }

    @Override
    Logger createLogger() {
        if (cachedLogger == null)
            cachedLogger = super.createLogger();
        return cachedLogger;
    }
}
