/*
 * Holds the WarningCategory list view model passed to its constructor and presents it as a
 * ProviderSource.
 */
package app.storage;

import app.listing.ListViewModelBase;
import app.result.WarningCategory;

import pos.provider.ProviderSource;

public class ProviderRepository implements ProviderSource {

    private final ListViewModelBase<WarningCategory> provider;

    public ProviderRepository(ListViewModelBase<WarningCategory> provider) {
        this.provider = provider;
    }
}
