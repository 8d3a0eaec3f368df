/*
 * View contract for ErrorCategory lists that adds nothing to ListSource.
 */
package app.presenter;

import app.listing.ListSource;
import app.result.ErrorCategory;

public interface ItemListView extends ListSource<ErrorCategory> {}
