/*
 * Declares the two package-private builders that ComponentLocator calls, so any implementation
 * must live in app.di or widen them.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.listing.ListViewModelBase;
import app.result.WarningCategory;

public abstract class ComponentFactory {

  abstract ListViewModelBase<WarningCategory> createListViewModel(Context context, String db);

  abstract ViewModelProvider.Factory createViewModelFactory(Context context, String db);

}
