package daldenor.report;

/**
 * Supplies the title that BalanceReport.info() uppercases and centers as its first line.
 */
public interface TitleSource {

    String title();
}
