package actions;

/**
 * A list that can be exported (HistoryPresenter).
 */
public interface Exportable {
}
