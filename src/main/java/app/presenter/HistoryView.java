/*
 * View contract for StatusCategory lists that adds nothing to ListSource.
 */
package app.presenter;

import app.listing.ListSource;
import app.result.StatusCategory;

public interface HistoryView extends ListSource<StatusCategory> {}
