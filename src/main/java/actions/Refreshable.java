package actions;

/**
 * A list that can be refreshed (ReportPresenter).
 */
public interface Refreshable {
}
