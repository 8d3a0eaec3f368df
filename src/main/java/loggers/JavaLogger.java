/*
 * Forwards each call to the java.util.logging logger named "casnik", with the tag prefixed to the
 * message. Where the output goes depends on the handlers set up for that logger.
 */
package loggers;

import java.util.logging.Level;

import scenario.Logger;

/**
 * Writes to java.util.logging; the files-to-keep count of the config has no meaning here.
 */
public class JavaLogger implements Logger {

    private final java.util.logging.Logger log = java.util.logging.Logger.getLogger("casnik");

    public JavaLogger(int filesToKeep) {
    }

    @Override
    public void verbose(String tag, String msg) {
        // Verbose maps to FINER and debug to FINE. Both are below the default INFO level, so they
        // are dropped unless the level is lowered.
        log.log(Level.FINER, tag + ": " + msg);
    }

    @Override
    public void debug(String tag, String msg) {
        log.log(Level.FINE, tag + ": " + msg);
    }

    @Override
    public void info(String tag, String msg) {
        log.log(Level.INFO, tag + ": " + msg);
    }

    @Override
    public void warn(String tag, String msg) {
        log.log(Level.WARNING, tag + ": " + msg);
    }

    @Override
    public void error(String tag, String msg) {
        log.log(Level.SEVERE, tag + ": " + msg);
    }

    @Override
    public void exception(Throwable e) {
        log.log(Level.SEVERE, "EXCEPTION", e);
    }
}
