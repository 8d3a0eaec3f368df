/*
 * Holds the values a fiscal module is built from: a nested Settings for the back-office connection
 * and the device printer, plus the terminal, printer, device-type and balance choices. The
 * constructor sets every field once and checks none of them, so null or out-of-range values reach
 * their readers unchanged.
 */
package daldenor.core;

import app.error2.AppInfoImpl;
import app.receipt.PrintMode;

/**
 * Everything DaldenorFactory builds the module from: the back-office connection, the device type
 * and address, the printer's line width and the card terminal's print mode.
 */
public class DaldenorConfig {

    /**
     * The back-office connection (host, port, database) with the device printer's line count and
     * width and the calls' timeout.
     */
    public static class Settings extends AppInfoImpl {
        private final int lineCount;
        private final int lineWidth;
        private final int timeoutMillis;

        public Settings(String host, int port, String database, int lineCount, int lineWidth, int timeoutMillis) {
            // AppInfoImpl always gets zero for its two trailing arguments; the line count and
            // width live only in this subclass's own fields.
            super(host, port, database, 0, 0);
            this.lineCount = lineCount;
            this.lineWidth = lineWidth;
            this.timeoutMillis = timeoutMillis;
        }

        public int getLineCount() {
            return lineCount;
        }

        public int getLineWidth() {
            return lineWidth;
        }

        public int getTimeoutMillis() {
            return timeoutMillis;
        }
    }

    /**
     * These fields are package-private and have no getters, so only code in daldenor.core reads
     * them. This lineWidth is separate from settings.getLineWidth(), and nothing compares the two.
     */
    final Settings settings;
    final String terminalId;
    final int lineWidth;
    final PrintMode printMode;
    final DaldenorType daldenorType;
    final long registerId;
    final BalanceMode balanceMode;
    final String hostOverride;
    final String listKey;
    /** The colour resource of the fiscal screen's navigation bar. */
    final int version;

    public DaldenorConfig(Settings settings, String terminalId, int lineWidth, PrintMode printMode, DaldenorType daldenorType,
                          long registerId, BalanceMode balanceMode, String hostOverride, String listKey, int version) {
        this.settings = settings;
        this.terminalId = terminalId;
        this.lineWidth = lineWidth;
        this.printMode = printMode;
        this.daldenorType = daldenorType;
        this.registerId = registerId;
        this.balanceMode = balanceMode;
        this.hostOverride = hostOverride;
        this.listKey = listKey;
        this.version = version;
    }
}
