/*
 * Static access point that forwards each call to whatever ComponentFactory is stored in instance.
 * That field must be set before the first call, or a NullPointerException follows.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.listing.ListViewModelBase;
import app.result.WarningCategory;

public class ComponentLocator {

  public static ComponentFactory instance;

  public static ListViewModelBase<WarningCategory> getFactory(Context context, String db) {
    return instance.createListViewModel(context, db);
  }

  public static ViewModelProvider.Factory getViewModelFactory(Context context, String db) {
    return instance.createViewModelFactory(context, db);
  }
}
