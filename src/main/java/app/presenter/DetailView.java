/*
 * View contract for WarningCategory lists that adds nothing to ListSource.
 */
package app.presenter;

import app.listing.ListSource;
import app.result.WarningCategory;

public interface DetailView extends ListSource<WarningCategory> {}
