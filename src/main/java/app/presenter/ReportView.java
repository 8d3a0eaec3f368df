/*
 * View contract for ResultCategory lists that adds nothing to ListSource.
 */
package app.presenter;

import app.listing.ListSource;
import app.result.ResultCategory;

public interface ReportView extends ListSource<ResultCategory> {}
